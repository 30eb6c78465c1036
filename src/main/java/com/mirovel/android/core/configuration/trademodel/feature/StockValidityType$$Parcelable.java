/*
 * Carries a StockValidityType through Android parcels with the Parceler runtime. CREATOR and
 * writeToParcel each open a new IdentityCollection and call the static read or write, which must
 * agree on the order name, id, key. A repeated instance within one pass is written as only its
 * integer key and read back as the same object. The wrapper accesses the type's fields directly.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockValidityType$$Parcelable
    implements Parcelable, ParcelWrapper<StockValidityType>
{

    /**
     * Android looks up this exact static name to recreate the wrapper; each recreation gets its
     * own identity table, as writeToParcel does.
     */
    public static final android.os.Parcelable.Creator<StockValidityType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<StockValidityType$$Parcelable>() {

        @Override
        public StockValidityType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StockValidityType$$Parcelable(StockValidityType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StockValidityType$$Parcelable[] newArray(int i)
        {
            return new StockValidityType$$Parcelable[i];
        }

    };
    /**
     * The instance being wrapped; set once by the constructor and returned by getParcel.
     */
    private StockValidityType stockValidityType$$0;


    public static StockValidityType read(Parcel parcel, IdentityCollection context)
    {
        // First value write produced: a known key or a newly assigned one.
        int identity = parcel.readInt();
        if(context.containsKey(identity))
        {
            // Reserved but unfilled means the object is still mid-construction, so returning it
            // would hand back a partial instance; the loop is raised as an error instead.
            if(context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (StockValidityType)context.get(identity);
        } else
        {
            // Registering under a reservation before reading the fields lets the context know the
            // slot is in progress; the final put under the parcel key lets repeated keys resolve
            // to this object.
            int reservation = context.reserve();
            StockValidityType stockvaliditytype$$0 = new StockValidityType();
            context.put(reservation, stockvaliditytype$$0);
            // Read order must mirror write: name, id, key.
            stockvaliditytype$$0.name = parcel.readString();
            stockvaliditytype$$0.id = parcel.readString();
            stockvaliditytype$$0.key = parcel.readString();
            context.put(identity, stockvaliditytype$$0);
            return stockvaliditytype$$0;
        }
    }

    public static void write(StockValidityType stockvaliditytype, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // A key of -1 means the object is new to this context; a known object is written as its
        // key alone.
        int j = parcelcontext.getKey(stockvaliditytype);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put assigns the key that read later finds, and the three strings follow in the order
            // read expects.
            parcel.writeInt(parcelcontext.put(stockvaliditytype));
            parcel.writeString(stockvaliditytype.name);
            parcel.writeString(stockvaliditytype.id);
            parcel.writeString(stockvaliditytype.key);
        }
    }

    @Override
    public int describeContents()
    {
        // 0 means no file descriptors or other special objects are in the parcel.
        return 0;
    }

    @Override
    public StockValidityType getParcel()
    {
        return stockValidityType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(stockValidityType$$0, parcel, i, new IdentityCollection());
    }

    public StockValidityType$$Parcelable(StockValidityType stockvaliditytype)
    {
        stockValidityType$$0 = stockvaliditytype;
    }
}
