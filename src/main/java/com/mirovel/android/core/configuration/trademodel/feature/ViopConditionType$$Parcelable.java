/*
 * Moves a ViopConditionType through Android parcels via the Parceler runtime. writeToParcel and
 * CREATOR each use a brand-new IdentityCollection with the static write and read, which exchange
 * an integer identity followed by name, id and key. An instance met again in the same pass costs
 * only its key, and reading such a key returns the object built earlier. The wrapper reads and
 * assigns the type's fields directly.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopConditionType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopConditionType>
{

    /**
     * Android requires this static field, under this exact name, to recreate the wrapper; a fresh
     * identity table per call pairs with the one writeToParcel creates.
     */
    public static final android.os.Parcelable.Creator<ViopConditionType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ViopConditionType$$Parcelable>() {

        @Override
        public ViopConditionType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ViopConditionType$$Parcelable(ViopConditionType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopConditionType$$Parcelable[] newArray(int i)
        {
            return new ViopConditionType$$Parcelable[i];
        }

    };
    /**
     * Wrapped instance, assigned only in the constructor and returned by getParcel.
     */
    private ViopConditionType viopConditionType$$0;


    public static ViopConditionType read(Parcel parcel, IdentityCollection context)
    {
        // Identity written first by write, either reused or newly assigned.
        int identity = parcel.readInt();
        if(context.containsKey(identity))
        {
            // A reserved but unfilled key points to an object still being read, so this throws
            // rather than return something half-built.
            if(context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ViopConditionType)context.get(identity);
        } else
        {
            // The instance is stored under a reservation before its fields are filled and under
            // the parcel's key afterward, so a repeated key later in the parcel resolves to it.
            int reservation = context.reserve();
            ViopConditionType viopconditiontype$$0 = new ViopConditionType();
            context.put(reservation, viopconditiontype$$0);
            // Must stay in step with write's order: name, id, key.
            viopconditiontype$$0.name = parcel.readString();
            viopconditiontype$$0.id = parcel.readString();
            viopconditiontype$$0.key = parcel.readString();
            context.put(identity, viopconditiontype$$0);
            return viopconditiontype$$0;
        }
    }

    public static void write(ViopConditionType viopconditiontype, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // -1 marks an object this context has not recorded; for a recorded one only its key goes
        // out.
        int j = parcelcontext.getKey(viopconditiontype);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put hands out the key that read will register the rebuilt object under.
            parcel.writeInt(parcelcontext.put(viopconditiontype));
            parcel.writeString(viopconditiontype.name);
            parcel.writeString(viopconditiontype.id);
            parcel.writeString(viopconditiontype.key);
        }
    }

    @Override
    public int describeContents()
    {
        // 0 signals no file descriptors or other special objects in the parcel.
        return 0;
    }

    @Override
    public ViopConditionType getParcel()
    {
        return viopConditionType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(viopConditionType$$0, parcel, i, new IdentityCollection());
    }

    public ViopConditionType$$Parcelable(ViopConditionType viopconditiontype)
    {
        viopConditionType$$0 = viopconditiontype;
    }
}
