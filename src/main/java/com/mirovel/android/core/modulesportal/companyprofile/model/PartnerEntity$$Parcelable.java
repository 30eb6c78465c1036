/*
 * Writes a PartnerEntity's three string fields into an Android Parcel and reads them back, either
 * on their own or nested inside CompanyEntity$$Parcelable. The record is an identity int followed,
 * on first occurrence only, by amount, percentage and name. Later occurrences in the same
 * IdentityCollection are written as the identity alone and read back as the same instance.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code do not modify
 */

public class PartnerEntity$$Parcelable implements  Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity>
{
    
    private PartnerEntity partnerEntity;

    public PartnerEntity$$Parcelable(PartnerEntity var) {
        this.partnerEntity = var;
    }

    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write starts a new IdentityCollection; CompanyEntity$$Parcelable instead
        // calls the static write with its shared collection.
        write(partnerEntity, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity getParcel() {
        return partnerEntity;
    }

    /**
     * Static CREATOR that Android uses to rebuild the wrapper from a parcel.
     */
    public static final Parcelable.Creator<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable>() {
        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new  com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable[] newArray(int size) {
            return new  com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable[size];
        }

    };

    /**
     * Uses the collection for the whole parcel. A reserved identity means an object is being read
     * inside its own construction, which is reported as an error instead of recursing.
     */
    public static com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity read(Parcel input, IdentityCollection parcelContext) {
        int identity = input.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity) parcelContext.get(identity);
            }
        } else {
            // The entity is registered before its fields are read and again under the writer's
            // identity at the end, so later references to that identity return this object.
            int localId = parcelContext.reserve();
            com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity partnerEntity = new com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity();
            parcelContext.put(localId, partnerEntity);
            // The read order amount, percentage, name must match write, or the strings land in the
            // wrong fields.
            partnerEntity.amount = input.readString();
            partnerEntity.percentage = input.readString();
            partnerEntity.name = input.readString();
            parcelContext.put(identity, partnerEntity);
            return partnerEntity;
        }
    }

    public static void write(com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity partnerEntity, Parcel output, int flags, IdentityCollection parcelContext) {
        // -1 means this partner has not yet been written in this parcel.
        int identity = parcelContext.getKey(partnerEntity);
        if (identity != -1) {
            output.writeInt(identity);
        } else {
            // put returns the new identity, which is written ahead of the fields.
            output.writeInt(parcelContext.put(partnerEntity));
            output.writeString(((String)partnerEntity.amount));
            output.writeString(((String)partnerEntity.percentage));
            output.writeString(((String)partnerEntity.name));
        }
    }
}
