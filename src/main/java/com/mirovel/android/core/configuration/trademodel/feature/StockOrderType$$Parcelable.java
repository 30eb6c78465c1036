/*
 * Moves a StockOrderType across Android parcels using the Parceler runtime. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write or read, which
 * must handle the name, id and key strings in the same order. An instance already seen in the same
 * pass is sent as just its integer key. The wrapper sets and reads the type's fields directly.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockOrderType$$Parcelable
    implements Parcelable, ParcelWrapper<StockOrderType>
{

    /**
     * Android rebuilds the wrapper through a static field that must be named CREATOR; each call
     * starts a new identity table, matching the fresh one writeToParcel uses.
     */
    public static final android.os.Parcelable.Creator<StockOrderType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<StockOrderType$$Parcelable>() {

        @Override
        public StockOrderType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StockOrderType$$Parcelable(StockOrderType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StockOrderType$$Parcelable[] newArray(int i)
        {
            return new StockOrderType$$Parcelable[i];
        }

    };
    /**
     * The wrapped instance that getParcel hands out; only the constructor sets it.
     */
    private StockOrderType stockOrderType$$0;


    public static StockOrderType read(Parcel parcel, IdentityCollection context)
    {
        // The integer that write put first, either a key already registered or a newly assigned
        // one.
        int identity = parcel.readInt();
        if(context.containsKey(identity))
        {
            // A key that is reserved but not yet filled belongs to an instance still being built,
            // so it is reported as a loop instead of returning a half-read object.
            if(context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (StockOrderType)context.get(identity);
        } else
        {
            // The new instance is registered under a reservation before its fields are read, then
            // stored under the key from the parcel, so later references to that key get this same
            // object.
            int reservation = context.reserve();
            StockOrderType stockordertype$$0 = new StockOrderType();
            context.put(reservation, stockordertype$$0);
            // Strings come back in write's order, name, id, key; changing one side alone shifts
            // every field.
            stockordertype$$0.name = parcel.readString();
            stockordertype$$0.id = parcel.readString();
            stockordertype$$0.key = parcel.readString();
            context.put(identity, stockordertype$$0);
            return stockordertype$$0;
        }
    }

    public static void write(StockOrderType stockordertype, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        int j = parcelcontext.getKey(stockordertype);
        // -1 means this context has not seen the object yet; otherwise only its key is written.
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(parcelcontext.put(stockordertype));
            parcel.writeString(stockordertype.name);
            parcel.writeString(stockordertype.id);
            parcel.writeString(stockordertype.key);
        }
    }

    @Override
    public int describeContents()
    {
        // 0 tells Android the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public StockOrderType getParcel()
    {
        return stockOrderType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(stockOrderType$$0, parcel, i, new IdentityCollection());
    }

    public StockOrderType$$Parcelable(StockOrderType stockordertype)
    {
        stockOrderType$$0 = stockordertype;
    }
}
