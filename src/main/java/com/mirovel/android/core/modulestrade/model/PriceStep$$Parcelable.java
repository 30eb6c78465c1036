/*
 * Writes a PriceStep to an Android Parcel and reads it back through the Parceler library's
 * IdentityCollection. That collection maps each instance to an int key, so an object written twice
 * in one context is stored once and read back as one shared instance. write and read must handle
 * the same fields in the same order.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceStep$$Parcelable
    implements Parcelable, ParcelWrapper<PriceStep>
{

    private PriceStep priceStep$$0;
    /**
     * Android uses this to rebuild the wrapper. Each createFromParcel starts a fresh
     * IdentityCollection, so instance sharing spans a single read only.
     */
    public final static Parcelable.Creator<PriceStep$$Parcelable> CREATOR = new Creator<PriceStep$$Parcelable>() {


        @Override
        public PriceStep$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new PriceStep$$Parcelable(PriceStep$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public PriceStep$$Parcelable[] newArray(int size) {
            return new PriceStep$$Parcelable[size] ;
        }

    }
    ;

    public PriceStep$$Parcelable(PriceStep priceStep$$2) {
        priceStep$$0 = priceStep$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(priceStep$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PriceStep priceStep$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        // A known instance is written as its key alone. A new one is written as the key returned
        // by put, followed by ceiling, step and floor as serializable values.
        int identity$$1 = parcelContext$$1 .getKey(priceStep$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(parcelContext$$1 .put(priceStep$$1));
            parcel$$1 .writeSerializable(priceStep$$1 .ceiling);
            parcel$$1 .writeSerializable(priceStep$$1 .step);
            parcel$$1 .writeSerializable(priceStep$$1 .floor);
        }
    }

    public static PriceStep read(Parcel parcel$$2, IdentityCollection parcelContext$$2) {
        int identity$$2 = parcel$$2 .readInt();
        // A key already present returns the stored instance, unless it is still only reserved;
        // that means the object is being read inside its own read, and an exception is thrown.
        if (parcelContext$$2 .containsKey(identity$$2)) {
            if (parcelContext$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PriceStep) parcelContext$$2 .get(identity$$2));
        }
        // The key is reserved and bound to the empty instance before any field is read. Once the
        // fields are set, the instance is stored again under the key read from the parcel.
        int key$$0 = parcelContext$$2 .reserve();
        PriceStep priceStep$$3 = (new PriceStep());
        parcelContext$$2 .put(key$$0, priceStep$$3);
        priceStep$$3 .ceiling = ((BigDecimal) parcel$$2 .readSerializable());
        priceStep$$3 .step = ((BigDecimal) parcel$$2 .readSerializable());
        priceStep$$3 .floor = ((BigDecimal) parcel$$2 .readSerializable());
        parcelContext$$2 .put(identity$$2, priceStep$$3);
        return priceStep$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PriceStep getParcel() {
        return priceStep$$0;
    }

}
