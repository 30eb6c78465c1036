/*
 * Carries a ViopValidityType across Android parcels using the Parceler runtime. writeToParcel and
 * CREATOR each create a new IdentityCollection for the static write and read, which must agree on
 * an integer identity followed by name, id and key. An instance met twice in one pass is written
 * once and afterward only by key, and read returns the same object for it. The wrapper accesses
 * the type's fields directly.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopValidityType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopValidityType>
{

    /**
     * Android needs a static field with this exact name to recreate the wrapper; every recreation
     * gets a fresh identity table to match writeToParcel.
     */
    public static final android.os.Parcelable.Creator<ViopValidityType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ViopValidityType$$Parcelable>() {

        @Override
        public ViopValidityType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ViopValidityType$$Parcelable(ViopValidityType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopValidityType$$Parcelable[] newArray(int i)
        {
            return new ViopValidityType$$Parcelable[i];
        }

    };
    /**
     * Instance held by the wrapper; the constructor sets it and getParcel returns it.
     */
    private ViopValidityType viopValidityType$$0;


    public static ViopValidityType read(Parcel parcel, IdentityCollection context)
    {
        // Written first by write: an existing key or a newly assigned one.
        int identity = parcel.readInt();
        if(context.containsKey(identity))
        {
            // A reserved slot without its object yet means construction is still under way, so
            // this throws instead of handing back a partial instance.
            if(context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ViopValidityType)context.get(identity);
        } else
        {
            // The slot is reserved before the fields are read and filled under the parcel key
            // afterward, so repeated keys in the same parcel resolve to this object.
            int reservation = context.reserve();
            ViopValidityType viopvaliditytype$$0 = new ViopValidityType();
            context.put(reservation, viopvaliditytype$$0);
            // Order must match write exactly: name, id, key.
            viopvaliditytype$$0.name = parcel.readString();
            viopvaliditytype$$0.id = parcel.readString();
            viopvaliditytype$$0.key = parcel.readString();
            context.put(identity, viopvaliditytype$$0);
            return viopvaliditytype$$0;
        }
    }

    public static void write(ViopValidityType viopvaliditytype, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // -1 means the context has not recorded this object; a recorded one is written as its key
        // only.
        int j = parcelcontext.getKey(viopvaliditytype);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put assigns the key that read registers the rebuilt instance under.
            parcel.writeInt(parcelcontext.put(viopvaliditytype));
            parcel.writeString(viopvaliditytype.name);
            parcel.writeString(viopvaliditytype.id);
            parcel.writeString(viopvaliditytype.key);
        }
    }

    @Override
    public int describeContents()
    {
        // 0 reports no file descriptors or other special objects in the parcel.
        return 0;
    }

    @Override
    public ViopValidityType getParcel()
    {
        return viopValidityType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(viopValidityType$$0, parcel, i, new IdentityCollection());
    }

    public ViopValidityType$$Parcelable(ViopValidityType viopvaliditytype)
    {
        viopValidityType$$0 = viopvaliditytype;
    }
}
