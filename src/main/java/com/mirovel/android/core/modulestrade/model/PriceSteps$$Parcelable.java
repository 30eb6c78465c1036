/*
 * Writes a PriceSteps, including its nested lists of PriceStep and TradePrice, to an Android
 * Parcel and reads it back through the Parceler library's IdentityCollection. The same context is
 * passed down to PriceStep$$Parcelable and TradePrice$$Parcelable, so an instance appearing more
 * than once anywhere in the graph is written once and afterwards referenced by key. The order of
 * calls in write fixes the parcel layout, and read consumes values in exactly that order. Adding
 * or moving a field means changing both methods together.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceSteps$$Parcelable
    implements Parcelable, ParcelWrapper<PriceSteps>
{

    private PriceSteps priceSteps$$0;
    /**
     * Each createFromParcel starts a new IdentityCollection, so shared instances are recognised
     * only within one parcel.
     */
    public final static Parcelable.Creator<PriceSteps$$Parcelable> CREATOR = new Creator<PriceSteps$$Parcelable>() {


        @Override
        public PriceSteps$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new PriceSteps$$Parcelable(PriceSteps$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public PriceSteps$$Parcelable[] newArray(int size) {
            return new PriceSteps$$Parcelable[size] ;
        }

    }
    ;

    public PriceSteps$$Parcelable(PriceSteps priceSteps$$2) {
        priceSteps$$0 = priceSteps$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(priceSteps$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PriceSteps priceSteps$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        // getKey returns -1 for an instance not yet written; an instance already written is
        // emitted as its key alone.
        int identity$$1 = parcelContext$$1 .getKey(priceSteps$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // The new key comes first, followed by the scalars and the three lists, interleaved in
            // the order below.
            parcel$$1 .writeInt(parcelContext$$1 .put(priceSteps$$1));
            parcel$$1 .writeDouble(priceSteps$$1 .buyPrice);
            parcel$$1 .writeDouble(priceSteps$$1 .floorPrice);
            parcel$$1 .writeDouble(priceSteps$$1 .ceilPrice);
            parcel$$1 .writeDouble(priceSteps$$1 .sellPrice);
            // A null list is written as size -1 and an empty one as size 0, so read can restore
            // null and empty lists differently.
            if (priceSteps$$1 .priceStepList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(priceSteps$$1 .priceStepList.size());
                for (PriceStep priceStep$$3 : priceSteps$$1 .priceStepList) {
                    PriceStep$$Parcelable.write(priceStep$$3, parcel$$1, flags, parcelContext$$1);
                }
            }
            if (priceSteps$$1 .tradePriceList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(priceSteps$$1 .tradePriceList.size());
                for (TradePrice tradePrice$$3 : priceSteps$$1 .tradePriceList) {
                    TradePrice$$Parcelable.write(tradePrice$$3, parcel$$1, flags, parcelContext$$1);
                }
            }
            // middlePrice and dailyPercentage sit between the trade price list and the partial
            // list, and read must take them at the same point.
            parcel$$1 .writeDouble(priceSteps$$1 .middlePrice);
            parcel$$1 .writeDouble(priceSteps$$1 .dailyPercentage);
            if (priceSteps$$1 .tradePricePartialList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(priceSteps$$1 .tradePricePartialList.size());
                for (TradePrice tradePrice$$4 : priceSteps$$1 .tradePricePartialList) {
                    TradePrice$$Parcelable.write(tradePrice$$4, parcel$$1, flags, parcelContext$$1);
                }
            }
            // Parcel.writeString accepts null, so a null priceStepsString comes back as null from
            // readString.
            parcel$$1 .writeString(priceSteps$$1 .priceStepsString);
            parcel$$1 .writeInt(priceSteps$$1 .digitCount);
            parcel$$1 .writeDouble(priceSteps$$1 .lastPrice);
            parcel$$1 .writeDouble(priceSteps$$1 .minPriceStep);
        }
    }

    public static PriceSteps read(Parcel parcel$$2, IdentityCollection parcelContext$$2) {
        int identity$$2 = parcel$$2 .readInt();
        // A key already in the context returns the stored instance. A key that is only reserved
        // means the object is referenced while it is still being built, and an exception is
        // thrown.
        if (parcelContext$$2 .containsKey(identity$$2)) {
            if (parcelContext$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PriceSteps) parcelContext$$2 .get(identity$$2));
        }
        // The reserved key is bound to the empty instance before any field is read. Once all
        // fields are set, the instance is stored again under the key from the parcel.
        int key$$0 = parcelContext$$2 .reserve();
        PriceSteps priceSteps$$3 = (new PriceSteps());
        parcelContext$$2 .put(key$$0, priceSteps$$3);
        priceSteps$$3 .buyPrice = parcel$$2 .readDouble();
        priceSteps$$3 .floorPrice = parcel$$2 .readDouble();
        priceSteps$$3 .ceilPrice = parcel$$2 .readDouble();
        priceSteps$$3 .sellPrice = parcel$$2 .readDouble();
        // A negative size restores the list as null. Otherwise an ArrayList of that size is filled
        // by the element reader, which shares this context.
        int size$$4 = parcel$$2 .readInt();
        ArrayList<PriceStep> list$$3;
        if (size$$4 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<PriceStep>(size$$4);
            for (int i$$4 = 0; (i$$4 <size$$4); i$$4 ++) {
                list$$3 .add(PriceStep$$Parcelable.read(parcel$$2, parcelContext$$2));
            }
        }
        priceSteps$$3 .priceStepList = list$$3;
        int size$$5 = parcel$$2 .readInt();
        ArrayList<TradePrice> list$$4;
        if (size$$5 < 0) {
            list$$4 = null;
        } else {
            list$$4 = new ArrayList<TradePrice>(size$$5);
            for (int i$$5 = 0; (i$$5 <size$$5); i$$5 ++) {
                list$$4 .add(TradePrice$$Parcelable.read(parcel$$2, parcelContext$$2));
            }
        }
        priceSteps$$3 .tradePriceList = list$$4;
        priceSteps$$3 .middlePrice = parcel$$2 .readDouble();
        priceSteps$$3 .dailyPercentage = parcel$$2 .readDouble();
        int size$$6 = parcel$$2 .readInt();
        ArrayList<TradePrice> list$$5;
        if (size$$6 < 0) {
            list$$5 = null;
        } else {
            list$$5 = new ArrayList<TradePrice>(size$$6);
            for (int i$$6 = 0; (i$$6 <size$$6); i$$6 ++) {
                list$$5 .add(TradePrice$$Parcelable.read(parcel$$2, parcelContext$$2));
            }
        }
        priceSteps$$3 .tradePricePartialList = list$$5;
        priceSteps$$3 .priceStepsString = parcel$$2 .readString();
        // digitCount is the only int field, and it sits between priceStepsString and lastPrice in
        // the parcel.
        priceSteps$$3 .digitCount = parcel$$2 .readInt();
        priceSteps$$3 .lastPrice = parcel$$2 .readDouble();
        priceSteps$$3 .minPriceStep = parcel$$2 .readDouble();
        parcelContext$$2 .put(identity$$2, priceSteps$$3);
        return priceSteps$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PriceSteps getParcel() {
        return priceSteps$$0;
    }

}
