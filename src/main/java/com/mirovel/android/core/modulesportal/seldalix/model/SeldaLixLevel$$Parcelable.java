package com.mirovel.android.core.modulesportal.seldalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated Wrapper Source < Parcelable
 */
@SuppressWarnings("all")
public class SeldaLixLevel$$Parcelable implements Parcelable, ParcelWrapper<SeldaLixLevel> {
    /**
     * Wrapper that lets a SeldaLixLevel cross an Android Parcel; read and write must keep
     * exactly the same field order.
     */
    private SeldaLixLevel seldaLixLevel;

    public SeldaLixLevel$$Parcelable(SeldaLixLevel seldaLixLevel) {
        this.seldaLixLevel = seldaLixLevel;
    }

    @Override public SeldaLixLevel getParcel() { return seldaLixLevel; }

    public static final Parcelable.Creator<SeldaLixLevel$$Parcelable> CREATOR =
            new Parcelable.Creator<SeldaLixLevel$$Parcelable>() {

        @Override public SeldaLixLevel$$Parcelable createFromParcel(Parcel parcel) {
            return new SeldaLixLevel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override public SeldaLixLevel$$Parcelable[] newArray(int size) {
            return new SeldaLixLevel$$Parcelable[size];
        }

    };

    /**
     * The first int is the instance id; a known id returns the instance already built, so shared
     * references stay shared within one parcel.
     */
    public static SeldaLixLevel read(final Parcel parcel, IdentityCollection context) {
        // Obtain the integer ID from this instance of the Parcelable iff its reference
        // is shared (i.e. will be parceled multiple times in the same Parcel).
        int seldaLixLevel$$int_id = parcel.readInt();
        // Check to see if we've already generated a SeldaLixLevel object implementation
        // to hand-off to this Parcelable. If we have, hand-off the same instance and
        // discontinue.
        if (context.containsKey(seldaLixLevel$$int_id)) {
            // Still in progress means the object refers back to itself while being built, which
            // cannot be resolved.
            if (context.isReserved(seldaLixLevel$$int_id)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  "
                        + "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                );
            } else {
                return (com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel) context.get(seldaLixLevel$$int_id);
            }
        }

        int reservedId = context.reserve();
        // This SeldaLixLevel hasn't been generated yet. Generate the SeldaLixLevel
        // implementation and register it as in-progress.
        com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel seldaLixLevel$$0;
        seldaLixLevel$$0 = new com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel();
        // Registered under the reserved id before the fields are read, so nested reads that meet
        // the same id see it as in progress.
        context.put(reservedId, seldaLixLevel$$0);
        // The field order here must match write() one to one; a swap would shift every later value
        // into the wrong field.
        seldaLixLevel$$0.buyHash = parcel.readLong();
                seldaLixLevel$$0.isDelayed = parcel.readInt() == 1;
                seldaLixLevel$$0.amountBuy = parcel.readString();
                seldaLixLevel$$0.lastUpdateSell = parcel.readString();
                seldaLixLevel$$0.isBuyUpdated = parcel.readInt() == 1;
                seldaLixLevel$$0.orderCountBuy = parcel.readString();
                seldaLixLevel$$0.valueBuy = parcel.readString();
                seldaLixLevel$$0.orderCountBuyDelayed = parcel.readString();
                seldaLixLevel$$0.orderCountSell = parcel.readString();
                seldaLixLevel$$0.amountBuyDelayed = parcel.readString();
                seldaLixLevel$$0.lastUpdateBuyDelayed = parcel.readString();
                seldaLixLevel$$0.orderCountSellDelayed = parcel.readString();
                seldaLixLevel$$0.valueSell = parcel.readString();
                seldaLixLevel$$0.isSellUpdated = parcel.readInt() == 1;
                seldaLixLevel$$0.lastUpdateSellDelayed = parcel.readString();
                seldaLixLevel$$0.lastUpdateBuy = parcel.readString();
                seldaLixLevel$$0.amountSellDelayed = parcel.readString();
                seldaLixLevel$$0.amountSell = parcel.readString();
                seldaLixLevel$$0.sellHash = parcel.readLong();
                // Matches write(): -1 means null; otherwise a 1 marker comes first, then the
                // value, so two ints are read.
                if (parcel.readInt() < 0) {
                    seldaLixLevel$$0.digitCount = null;
                } else {
                    seldaLixLevel$$0.digitCount = parcel.readInt();
                }
                // Re-registered under the id from the stream, so later references to that id
                // resolve to this instance.
                context.put(seldaLixLevel$$int_id, seldaLixLevel$$0);

        return seldaLixLevel$$0;
    }

    /**
     * Internal implementation of writeToParcel.
     *
     * @param seldaLixLevel$$0 The SeldaLixLevel object to be parceled.
     * @param parcel The parcel that the SeldaLixLevel object is being parceled to.
     * @param parcelFlags Parcelable flags.
     * @param context Instance handling all operational state.
     */
    public static void write(
            SeldaLixLevel seldaLixLevel$$0,
            final Parcel parcel,
            final int parcelFlags,
            final IdentityCollection context) {
        // -1 means this instance has not been written to this parcel yet; otherwise only its id is
        // written and read() resolves it back to the same instance.
        final int id = context.getKey(seldaLixLevel$$0);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // Create an integer ID for this instance of the Parcelable iff it's reference
            // is shared (i.e. will be parceled multiple times in the same Parcel).
            parcel.writeInt(context.put(seldaLixLevel$$0));
            parcel.writeLong(
                            seldaLixLevel$$0.buyHash);
                    parcel.writeInt(seldaLixLevel$$0.isDelayed ? 1 : 0);
                    parcel.writeString(seldaLixLevel$$0.amountBuy);
                    parcel.writeString(seldaLixLevel$$0.lastUpdateSell);
                    parcel.writeInt(seldaLixLevel$$0.isBuyUpdated ? 1 : 0);
                    parcel.writeString(seldaLixLevel$$0.orderCountBuy);
                    parcel.writeString(seldaLixLevel$$0.valueBuy);
                    parcel.writeString(seldaLixLevel$$0.orderCountBuyDelayed);
                    parcel.writeString(seldaLixLevel$$0.orderCountSell);
                    parcel.writeString(seldaLixLevel$$0.amountBuyDelayed);
                    parcel.writeString(seldaLixLevel$$0.lastUpdateBuyDelayed);
                    parcel.writeString(seldaLixLevel$$0.orderCountSellDelayed);
                    parcel.writeString(seldaLixLevel$$0.valueSell);
                    parcel.writeInt(seldaLixLevel$$0.isSellUpdated ? 1 : 0);
                    parcel.writeString(seldaLixLevel$$0.lastUpdateSellDelayed);
                    parcel.writeString(seldaLixLevel$$0.lastUpdateBuy);
                    parcel.writeString(seldaLixLevel$$0.amountSellDelayed);
                    parcel.writeString(seldaLixLevel$$0.amountSell);
                    // sellHash is written last among the plain fields, after amountSell, to match
                    // the order in read().
                    parcel.writeLong(
                            seldaLixLevel$$0.sellHash);
                    // Written as the -1 marker alone, or as 1 followed by the value, so read() can
                    // tell null from a number.
                    if (seldaLixLevel$$0.digitCount == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(seldaLixLevel$$0.digitCount);
                    }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh context on each call means identity sharing only holds inside one writeToParcel
        // call.
        write(seldaLixLevel, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
