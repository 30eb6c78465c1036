/*
 * Writes a ShareHolderEntity's amount, percentage and name strings into an Android Parcel and
 * reads them back, either alone or inside CompanyEntity$$Parcelable. Each record starts with an
 * identity int. The fields follow only the first time an instance appears in an
 * IdentityCollection, and later appearances read back as that same object.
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

public class ShareHolderEntity$$Parcelable implements  Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity>
{
    
    private ShareHolderEntity shareHolderEntity;

    public ShareHolderEntity$$Parcelable(ShareHolderEntity var) {
        this.shareHolderEntity = var;
    }

    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write gets its own IdentityCollection, while the company wrapper passes its
        // shared one to the static write.
        write(shareHolderEntity, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity getParcel() {
        return shareHolderEntity;
    }

    /**
     * Static CREATOR that Android looks up to rebuild this wrapper from a parcel.
     */
    public static final Parcelable.Creator<com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable>() {
        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new  com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable[] newArray(int size) {
            return new  com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable[size];
        }

    };

    /**
     * An identity already finished returns the stored shareholder; a reserved one means a read
     * loop, which is raised as ParcelerRuntimeException.
     */
    public static com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity read(Parcel input, IdentityCollection parcelContext) {
        int identity = input.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity) parcelContext.get(identity);
            }
        } else {
            // The empty entity goes into the collection under a reserved key before its strings
            // are read, then under the writer's identity, so a later back-reference to that
            // identity gets this object.
            int localId = parcelContext.reserve();
            com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity shareHolderEntity = new com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity();
            parcelContext.put(localId, shareHolderEntity);
            // Must read amount, percentage and name in the same order write uses them.
            shareHolderEntity.amount = input.readString();
            shareHolderEntity.percentage = input.readString();
            shareHolderEntity.name = input.readString();
            parcelContext.put(identity, shareHolderEntity);
            return shareHolderEntity;
        }
    }

    public static void write(com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity shareHolderEntity, Parcel output, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for a shareholder not yet written to this parcel; any other value is
        // written alone as a back-reference.
        int identity = parcelContext.getKey(shareHolderEntity);
        if (identity != -1) {
            output.writeInt(identity);
        } else {
            // put hands out the next identity, which precedes the three strings.
            output.writeInt(parcelContext.put(shareHolderEntity));
            output.writeString(((String)shareHolderEntity.amount));
            output.writeString(((String)shareHolderEntity.percentage));
            output.writeString(((String)shareHolderEntity.name));
        }
    }
}
