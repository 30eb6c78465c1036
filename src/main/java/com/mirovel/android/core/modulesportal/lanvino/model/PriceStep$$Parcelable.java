/*
 * Writes a PriceStep as an identity integer followed by price, askAmountSum, bidAmountSum and
 * amountSum, and reads them back in that same order. The static read and write take an
 * IdentityCollection from the caller, so LanviNo$$Parcelable can pass its own context and a step
 * that appears twice in one parcel is emitted once and restored as the same instance. The
 * Parcelable entry points start a fresh context, which covers a step parcelled on its own.
 */
package com.mirovel.android.core.modulesportal.lanvino.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class PriceStep$$Parcelable
    implements Parcelable, ParcelWrapper<PriceStep>
{
    private PriceStep step;
    public static final Creator<PriceStep$$Parcelable> CREATOR = new Creator<PriceStep$$Parcelable>() {


        @Override
        public PriceStep$$Parcelable[] newArray(int size) {
            return new PriceStep$$Parcelable[size];
        }

        @Override
        public PriceStep$$Parcelable createFromParcel(Parcel parcel) {
            return new PriceStep$$Parcelable(PriceStep$$Parcelable.read(parcel, new IdentityCollection()));
        }

    }
    ;

    public PriceStep$$Parcelable(PriceStep wrappedStep) {
        step = wrappedStep;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PriceStep$$Parcelable.write(step, parcel, flags, new IdentityCollection());
    }

    public static PriceStep read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        PriceStep result;
        if (context.containsKey(identity)) {
            // Finding the identity still reserved means a step is being resolved while its own
            // reading is unfinished, which cannot yield a complete instance.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((PriceStep) context.get(identity));
        } else {
            int reservedId = context.reserve();
            PriceStep created;
            created = new PriceStep();
            context.put(reservedId, created);
            created.price = parcel.readDouble();
            created.askAmountSum = parcel.readInt();
            created.bidAmountSum = parcel.readInt();
            created.amountSum = parcel.readInt();
            context.put(identity, created);
            result = created;
        }
        return result;
    }

    public static void write(PriceStep priceStep, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(priceStep);
        // An identity already known in this context means the step was written earlier in the same
        // parcel, so only the identity goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(priceStep));
            parcel.writeDouble(priceStep.price);
            parcel.writeInt(priceStep.askAmountSum);
            parcel.writeInt(priceStep.bidAmountSum);
            parcel.writeInt(priceStep.amountSum);
        }
    }

    @Override
    public PriceStep getParcel() {
        return step;
    }
}
