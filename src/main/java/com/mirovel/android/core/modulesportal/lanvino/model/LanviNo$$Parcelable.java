/*
 * Turns a LanviNo into a flat run of parcel values and back, handing each element of its prices
 * array to PriceStep$$Parcelable with the same identity context. Every object starts with an
 * integer identity: a first occurrence is followed by its fields, a repeat carries only that
 * identity, and read resolves it from the context. write and read walk the fields in one fixed
 * order, so a field that is added or moved must change in both at the same position. CREATOR and
 * writeToParcel each begin a new IdentityCollection, so sharing is tracked only within one parcel
 * operation.
 */
package com.mirovel.android.core.modulesportal.lanvino.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcelable wrapper for LanviNo. Nested PriceStep objects share the same
 * IdentityCollection, so a step referenced twice is written once.
 */
public class LanviNo$$Parcelable
    implements Parcelable, ParcelWrapper<LanviNo>
{
    private LanviNo analysis;
    public static final Creator<LanviNo$$Parcelable> CREATOR = new Creator<LanviNo$$Parcelable>() {


        @Override
        public LanviNo$$Parcelable[] newArray(int size) {
            return new LanviNo$$Parcelable[size];
        }

        @Override
        public LanviNo$$Parcelable createFromParcel(Parcel parcel) {
            // Unparcelling starts from an empty context, matching the new one that writeToParcel
            // begins with.
            return new LanviNo$$Parcelable(LanviNo$$Parcelable.read(parcel, new IdentityCollection()));
        }

    }
    ;

    public LanviNo$$Parcelable(LanviNo wrappedAnalysis) {
        analysis = wrappedAnalysis;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LanviNo$$Parcelable.write(analysis, parcel, flags, new IdentityCollection());
    }

    public static LanviNo read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        LanviNo result;
        if (context.containsKey(identity)) {
            // A key that is still reserved belongs to an instance whose fields are being read, so
            // a back-reference to it cannot be completed and reading stops.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((LanviNo) context.get(identity));
        } else {
            int reservedId = context.reserve();
            LanviNo created;
            created = new LanviNo();
            // The instance is stored under the reserved key before its fields are read, and stored
            // again under the parcel's identity once they are all in.
            context.put(reservedId, created);
            created.totalAmount = parcel.readInt();
            created.weightedAveragePrice = parcel.readDouble();
            created.bidAskRatio = parcel.readDouble();
            created.weightedAverageBidPrice = parcel.readDouble();
            created.priceStepMaxAmount = parcel.readInt();
            created.bidVolume = parcel.readInt();
            // A length of -1 rebuilds a null array, while 0 gives an empty array.
            int length = parcel.readInt();
            PriceStep[] prices;
            if (length < 0) {
                prices = null;
            } else {
                prices = new PriceStep[length];
                for (int index = 0; index < length; index++) {
                    prices[index] = PriceStep$$Parcelable.read(parcel, context);
                }
            }
            created.prices = prices;
            created.askVolume = parcel.readInt();
            created.weightedAverageAskPrice = parcel.readDouble();
            created.totalBidAmount = parcel.readInt();
            created.totalAskAmount = parcel.readInt();
            context.put(identity, created);
            result = created;
        }
        return result;
    }

    public static void write(LanviNo lanviNo, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an object not yet written under this context.
        int identity = context.getKey(lanviNo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns the identity written first; read expects the
            // fields after it in exactly this order.
            parcel.writeInt(context.put(lanviNo));
            parcel.writeInt(lanviNo.totalAmount);
            parcel.writeDouble(lanviNo.weightedAveragePrice);
            parcel.writeDouble(lanviNo.bidAskRatio);
            parcel.writeDouble(lanviNo.weightedAverageBidPrice);
            parcel.writeInt(lanviNo.priceStepMaxAmount);
            parcel.writeInt(lanviNo.bidVolume);
            if (lanviNo.prices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(lanviNo.prices.length);
                PriceStep[] steps;
                int length = (steps = lanviNo.prices).length;
                for (int i = 0; i < length; i++) {
                    PriceStep$$Parcelable.write(steps[i], parcel, flags, context);
                }
            }
            parcel.writeInt(lanviNo.askVolume);
            parcel.writeDouble(lanviNo.weightedAverageAskPrice);
            parcel.writeInt(lanviNo.totalBidAmount);
            parcel.writeInt(lanviNo.totalAskAmount);
        }
    }

    @Override
    public LanviNo getParcel() {
        return analysis;
    }
}
