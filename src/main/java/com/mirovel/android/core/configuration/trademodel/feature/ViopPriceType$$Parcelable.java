/*
 * Passes a ViopPriceType through Android parcels with the Parceler runtime. Each writeToParcel and
 * each CREATOR call uses a fresh IdentityCollection with the static write and read, which exchange
 * an integer identity and then name, id and key. An instance repeated in one pass is sent as its
 * key alone and read back as the same object. The wrapper handles the type's fields directly.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopPriceType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopPriceType>
{

    /**
     * Android finds this static field by its exact name when recreating the wrapper; each call
     * starts a separate identity table.
     */
    public static final android.os.Parcelable.Creator<ViopPriceType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ViopPriceType$$Parcelable>() {

        @Override
        public ViopPriceType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ViopPriceType$$Parcelable(ViopPriceType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopPriceType$$Parcelable[] newArray(int i)
        {
            return new ViopPriceType$$Parcelable[i];
        }

    };
    /**
     * The wrapped instance; assigned in the constructor and returned by getParcel.
     */
    private ViopPriceType viopPriceType$$0;


    public static ViopPriceType read(Parcel parcel, IdentityCollection context)
    {
        // The identity write produced, reused or newly assigned.
        int identity = parcel.readInt();
        if(context.containsKey(identity))
        {
            // A reserved key not yet filled belongs to an object still under construction, so it
            // is rejected rather than returned partly read.
            if(context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ViopPriceType)context.get(identity);
        } else
        {
            // Reserving first and storing under the parcel's key afterward lets later occurrences
            // of that key return this instance.
            int reservation = context.reserve();
            ViopPriceType viopprice$$0 = new ViopPriceType();
            context.put(reservation, viopprice$$0);
            // Read in write's order: name, id, key.
            viopprice$$0.name = parcel.readString();
            viopprice$$0.id = parcel.readString();
            viopprice$$0.key = parcel.readString();
            context.put(identity, viopprice$$0);
            return viopprice$$0;
        }
    }

    public static void write(ViopPriceType viopprice, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // -1 signals an unrecorded object; recorded ones are written as their key.
        int j = parcelcontext.getKey(viopprice);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(parcelcontext.put(viopprice));
            parcel.writeString(viopprice.name);
            parcel.writeString(viopprice.id);
            parcel.writeString(viopprice.key);
        }
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public ViopPriceType getParcel()
    {
        return viopPriceType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(viopPriceType$$0, parcel, i, new IdentityCollection());
    }

    public ViopPriceType$$Parcelable(ViopPriceType viopprice)
    {
        viopPriceType$$0 = viopprice;
    }
}
