/*
 * Moves a FinancialStatementEntity through an Android Parcel using Parceler's IdentityCollection.
 * write sends an identity int followed by description and value, or only the identity if the same
 * object was already written in this context. read mirrors that order and hands back the earlier
 * instance for a repeated identity. CREATOR rebuilds the wrapper from a parcel, and getParcel
 * unwraps the entity.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FinancialStatementEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity>
{

    private com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity entity$$0;

    public FinancialStatementEntity$$Parcelable(com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity entity$$2) {
        entity$$0 = entity$$2;
    }

    public void writeToParcel(Parcel p0, int p1) {
        // Each top-level write starts a new IdentityCollection, so a shared object is only
        // detected within one writeToParcel call.
        write(entity$$0, p0, p1, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity object$$1, Parcel parcel$$4, int parcelableFlags$$2, IdentityCollection context$$2) {
        int identity$$2 = context$$2 .getKey(object$$1);
        // A key of -1 means the object has not yet been seen in this context.
        if (identity$$2 != -1) {
            parcel$$4 .writeInt(identity$$2);
        } else {
            // The identity is written before the fields so read can register the object under the
            // same key. The two strings must stay in this order to match read.
            int identity$$3 = context$$2 .put(object$$1);
            parcel$$4 .writeInt(identity$$3);
            parcel$$4 .writeString(object$$1.description);
            parcel$$4 .writeString(object$$1.value);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity getParcel() {
        return entity$$0;
    }

    public static final android.os.Parcelable.Creator<FinancialStatementEntity$$Parcelable> CREATOR = new Creator<FinancialStatementEntity$$Parcelable>() {


        public FinancialStatementEntity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new FinancialStatementEntity$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public FinancialStatementEntity$$Parcelable[] newArray(int size) {
            return new FinancialStatementEntity$$Parcelable[size];
        }
    };

    public static com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity read(Parcel parcel$$1, IdentityCollection context$$1) {
        int identity$$0 = parcel$$1.readInt();
        com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity object$$0;
        if (context$$1 .containsKey(identity$$0)) {
            // A reserved identity belongs to an object that is still being built, so meeting it
            // again is a loop and deserialization stops with ParcelerRuntimeException.
            if (context$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object$$0 = ((com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity) context$$1 .get(identity$$0));
        } else {
            // A slot is reserved and filled with the new object before its fields are read. Once
            // both strings are read, the object is stored again under the identity taken from the
            // parcel.
            int this$0$$5 = context$$1 .reserve();
            object$$0 = new com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity();
            context$$1 .put(this$0$$5, object$$0);
            object$$0.description = parcel$$1.readString();
            object$$0.value = parcel$$1.readString();
            context$$1 .put(identity$$0, object$$0);
        }
        return object$$0;
    }

}
