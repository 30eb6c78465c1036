/*
 * Sends a ViopOrderType through Android parcels using the Parceler runtime. CREATOR and
 * writeToParcel each open a new IdentityCollection around the static read and write, which trade
 * an integer identity and then name, id and key. Repeats within one pass travel as just the key
 * and come back as the same object. The wrapper touches the type's fields directly.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopOrderType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopOrderType>
{

    /**
     * The static field Android looks up by this exact name to rebuild the wrapper; each rebuild
     * starts its own identity table.
     */
    public static final android.os.Parcelable.Creator<ViopOrderType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ViopOrderType$$Parcelable>() {

        @Override
        public ViopOrderType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ViopOrderType$$Parcelable(ViopOrderType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopOrderType$$Parcelable[] newArray(int i)
        {
            return new ViopOrderType$$Parcelable[i];
        }

    };
    /**
     * Wrapped instance, set by the constructor and handed out by getParcel.
     */
    private ViopOrderType viopOrderType$$0;


    public static ViopOrderType read(Parcel parcel, IdentityCollection context)
    {
        // Either a key written earlier in this parcel or a newly assigned one.
        int identity = parcel.readInt();
        if(context.containsKey(identity))
        {
            // A reserved, unfilled key means the object is still being built, so this throws
            // instead of returning it half-read.
            if(context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ViopOrderType)context.get(identity);
        } else
        {
            // Reserving before reading marks the slot as in progress; the later put under the
            // parcel key lets repeated keys return this object.
            int reservation = context.reserve();
            ViopOrderType viopordertype$$0 = new ViopOrderType();
            context.put(reservation, viopordertype$$0);
            // Field order mirrors write: name, id, key.
            viopordertype$$0.name = parcel.readString();
            viopordertype$$0.id = parcel.readString();
            viopordertype$$0.key = parcel.readString();
            context.put(identity, viopordertype$$0);
            return viopordertype$$0;
        }
    }

    public static void write(ViopOrderType viopordertype, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // -1 means the object is new here; a known one is written as its key only.
        int j = parcelcontext.getKey(viopordertype);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(parcelcontext.put(viopordertype));
            parcel.writeString(viopordertype.name);
            parcel.writeString(viopordertype.id);
            parcel.writeString(viopordertype.key);
        }
    }

    @Override
    public int describeContents()
    {
        // 0 declares no file descriptors or other special objects in the parcel.
        return 0;
    }

    @Override
    public ViopOrderType getParcel()
    {
        return viopOrderType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(viopOrderType$$0, parcel, i, new IdentityCollection());
    }

    public ViopOrderType$$Parcelable(ViopOrderType viopordertype)
    {
        viopOrderType$$0 = viopordertype;
    }
}
