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
public class SeldaLixLevelSingle$$Parcelable implements Parcelable, ParcelWrapper<SeldaLixLevelSingle> {
    /**
     * Parcel wrapper for one side; read and write must keep the same field order.
     */
    private SeldaLixLevelSingle seldaLixLevelSingle;

    public SeldaLixLevelSingle$$Parcelable(SeldaLixLevelSingle seldaLixLevelSingle) {
        this.seldaLixLevelSingle = seldaLixLevelSingle;
    }

    @Override public SeldaLixLevelSingle getParcel() { return seldaLixLevelSingle; }

    public static final Parcelable.Creator<SeldaLixLevelSingle$$Parcelable> CREATOR =
            new Parcelable.Creator<SeldaLixLevelSingle$$Parcelable>() {

        @Override public SeldaLixLevelSingle$$Parcelable createFromParcel(Parcel parcel) {
            return new SeldaLixLevelSingle$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override public SeldaLixLevelSingle$$Parcelable[] newArray(int size) {
            return new SeldaLixLevelSingle$$Parcelable[size];
        }

    };

    /**
     * Same id protocol as SeldaLixLevel: a known id returns the shared instance, and an id
     * still in progress is a reference cycle.
     */
    public static SeldaLixLevelSingle read(final Parcel parcel, IdentityCollection context) {
        // Obtain the integer ID from this instance of the Parcelable iff its reference
        // is shared (i.e. will be parceled multiple times in the same Parcel).
        int seldaLixLevelSingle$$int_id = parcel.readInt();
        // Check to see if we've already generated a SeldaLixLevelSingle object implementation
        // to hand-off to this Parcelable. If we have, hand-off the same instance and
        // discontinue.
        if (context.containsKey(seldaLixLevelSingle$$int_id)) {
            if (context.isReserved(seldaLixLevelSingle$$int_id)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  "
                        + "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                );
            } else {
                return (com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevelSingle) context.get(seldaLixLevelSingle$$int_id);
            }
        }

        int reservedId = context.reserve();
        // This SeldaLixLevelSingle hasn't been generated yet. Generate the SeldaLixLevelSingle
        // implementation and register it as in-progress.
        com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevelSingle seldaLixLevelSingle$$0;
        seldaLixLevelSingle$$0 = new com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevelSingle();
        // Registered before the fields are read so any self reference is detected as in progress.
        context.put(reservedId, seldaLixLevelSingle$$0);
        // The field order must mirror write() exactly; ints, doubles and strings are not
        // self-describing, so a mismatch silently corrupts the fields that follow.
        seldaLixLevelSingle$$0.updateTimeDelayed = parcel.readString();
                seldaLixLevelSingle$$0.isDelayed = parcel.readInt() == 1;
                seldaLixLevelSingle$$0.amount = parcel.readInt();
                seldaLixLevelSingle$$0.quantity = parcel.readInt();
                seldaLixLevelSingle$$0.priceDisplay = parcel.readString();
                seldaLixLevelSingle$$0.isUpdated = parcel.readInt() == 1;
                seldaLixLevelSingle$$0.updateTime = parcel.readString();
                seldaLixLevelSingle$$0.quantityDisplayDelayed = parcel.readString();
                seldaLixLevelSingle$$0.amountDisplayDelayed = parcel.readString();
                seldaLixLevelSingle$$0.quantityDelayed = parcel.readInt();
                // price is the only double and must be read with readDouble, matching writeDouble
                // in write().
                seldaLixLevelSingle$$0.price = parcel.readDouble();
                seldaLixLevelSingle$$0.quantityDisplay = parcel.readString();
                seldaLixLevelSingle$$0.amountDisplay = parcel.readString();
                seldaLixLevelSingle$$0.key = parcel.readString();
                seldaLixLevelSingle$$0.amountDelayed = parcel.readInt();
                // Maps the stream id to the finished instance for later references in the same
                // parcel.
                context.put(seldaLixLevelSingle$$int_id, seldaLixLevelSingle$$0);

        return seldaLixLevelSingle$$0;
    }

    /**
     * Internal implementation of writeToParcel.
     *
     * @param seldaLixLevelSingle$$0 The SeldaLixLevelSingle object to be parceled.
     * @param parcel The parcel that the SeldaLixLevelSingle object is being parceled to.
     * @param parcelFlags Parcelable flags.
     * @param context Instance handling all operational state.
     */
    public static void write(
            SeldaLixLevelSingle seldaLixLevelSingle$$0,
            final Parcel parcel,
            final int parcelFlags,
            final IdentityCollection context) {
        // An id other than -1 means this instance was already written; only a back-reference is
        // emitted.
        final int id = context.getKey(seldaLixLevelSingle$$0);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // Create an integer ID for this instance of the Parcelable iff it's reference
            // is shared (i.e. will be parceled multiple times in the same Parcel).
            parcel.writeInt(context.put(seldaLixLevelSingle$$0));
            // Null strings are allowed here; readString returns them as null, so unset delayed
            // fields stay null after a round trip.
            parcel.writeString(seldaLixLevelSingle$$0.updateTimeDelayed);
                    parcel.writeInt(seldaLixLevelSingle$$0.isDelayed ? 1 : 0);
                    parcel.writeInt(seldaLixLevelSingle$$0.amount);
                    parcel.writeInt(seldaLixLevelSingle$$0.quantity);
                    parcel.writeString(seldaLixLevelSingle$$0.priceDisplay);
                    parcel.writeInt(seldaLixLevelSingle$$0.isUpdated ? 1 : 0);
                    parcel.writeString(seldaLixLevelSingle$$0.updateTime);
                    parcel.writeString(seldaLixLevelSingle$$0.quantityDisplayDelayed);
                    parcel.writeString(seldaLixLevelSingle$$0.amountDisplayDelayed);
                    parcel.writeInt(seldaLixLevelSingle$$0.quantityDelayed);
                    parcel.writeDouble(
                            seldaLixLevelSingle$$0.price);
                    parcel.writeString(seldaLixLevelSingle$$0.quantityDisplay);
                    parcel.writeString(seldaLixLevelSingle$$0.amountDisplay);
                    parcel.writeString(seldaLixLevelSingle$$0.key);
                    parcel.writeInt(seldaLixLevelSingle$$0.amountDelayed);

        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per call, so instances are only deduplicated within this one write.
        write(seldaLixLevelSingle, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
