/*
 * Writes a CompanyEntity into an Android Parcel and reads it back, so it can travel in Intents or
 * Bundles. Each object is written as an identity int followed by its fields in a fixed order, and
 * the fields are written only the first time. read consumes the same order. Partner and
 * shareholder entries go through their own wrapper classes with one shared IdentityCollection, so
 * a shared instance is written once and comes back as one object. Lists are written as a count and
 * then the items, with -1 marking null.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.shared.core.util.date.CalendarDate;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code do not modify
 */

public class CompanyEntity$$Parcelable implements  Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity>
{
    
    /**
     * The wrapped entity: getParcel returns it and writeToParcel writes it.
     */
    private CompanyEntity companyEntity;

    public CompanyEntity$$Parcelable(CompanyEntity var) {
        this.companyEntity = var;
    }

    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection for each top-level write makes identities start anew in each
        // parcel.
        write(companyEntity, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity getParcel() {
        return companyEntity;
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; each createFromParcel uses its
     * own IdentityCollection, matching writeToParcel.
     */
    public static final Parcelable.Creator<com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable>() {
        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new  com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable[] newArray(int size) {
            return new  com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable[size];
        }

    };

    /**
     * The identity comes first. A known, finished identity returns the object already built, so
     * two references to one instance come back as one. A reserved identity means that object is
     * still being built, and the loop is reported as an error instead of recursing.
     */
    public static com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity read(Parcel input, IdentityCollection parcelContext) {
        int identity = input.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity) parcelContext.get(identity);
            }
        } else {
            // The new entity is registered under a reserved local key before its fields are read,
            // and under the writer's identity at the end, so later references to that identity
            // return this object.
            int localId = parcelContext.reserve();
            com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity companyEntity = new com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity();
            parcelContext.put(localId, companyEntity);
            // Field order here must match write exactly; changing one without the other shifts
            // every later value.
            companyEntity.address = input.readString();
            // A count of -1 restores null and 0 an empty list; 2 followed by two strings gives a
            // two-item list.
            int i = input.readInt();
            ArrayList<String> list1 = null;
            if (i < 0) {
                list1 = null;
            } else {
                list1 = new ArrayList<String>(i);
                for (int i_0 = 0; i_0 < i; i_0++) {
                    list1.add((String)input.readString());
                }
            }
            companyEntity.boardMemberList = list1;
            // CalendarDate is read through its own Parcelable creator, loaded with this class's
            // class loader.
            companyEntity.establishmentDate = ((CalendarDate)input.readParcelable(com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable.class.getClassLoader()));
            companyEntity.generalManager = input.readString();
            int size = input.readInt();
            ArrayList<PartnerEntity> list = null;
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<PartnerEntity>(size);
                for (int i_0 = 0; i_0 < size; i_0++) {
                    // Nested reads share parcelContext, so a partner already seen earlier in the
                    // parcel returns as the same instance.
                    list.add((PartnerEntity)com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable.read(input, parcelContext));
                }
            }
            companyEntity.partnerEntityList = list;
            companyEntity.employeeUnion = input.readString();
            companyEntity.numberOfEmployee = input.readInt();
            companyEntity.employerUnion = input.readString();
            companyEntity.webSite = input.readString();
            companyEntity.fieldOfActivity = input.readString();
            companyEntity.firstTransactionDate = ((CalendarDate)input.readParcelable(com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable.class.getClassLoader()));
            companyEntity.phoneNumber = input.readString();
            int size_0 = input.readInt();
            ArrayList<ShareHolderEntity> list_0 = null;
            if (size_0 < 0) {
                list_0 = null;
            } else {
                list_0 = new ArrayList<ShareHolderEntity>(size_0);
                for (int i_1 = 0; i_1 < size_0; i_1++) {
                    list_0.add((ShareHolderEntity)com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable.read(input, parcelContext));
                }
            }
            companyEntity.shareHolderEntityList = list_0;
            companyEntity.bistCode = input.readString();
            companyEntity.registeredCapital = input.readDouble();
            companyEntity.name = input.readString();
            companyEntity.faxNumber = input.readString();
            companyEntity.ipoDate = ((CalendarDate)input.readParcelable(com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable.class.getClassLoader()));
            parcelContext.put(identity, companyEntity);
            return companyEntity;
        }
    }

    /**
     * getKey returns -1 for an object not yet written in this parcel; otherwise only its identity
     * is written, and read returns the earlier instance.
     */
    public static void write(com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity companyEntity, Parcel output, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(companyEntity);
        if (identity != -1) {
            output.writeInt(identity);
        } else {
            // put assigns the new identity and returns it, and the identity goes ahead of the
            // fields.
            output.writeInt(parcelContext.put(companyEntity));
            output.writeString(((String)companyEntity.address));
            // A null list is written as -1, otherwise as size then items: ["A", "B"] becomes 2,
            // "A", "B".
            if (((List<String>)companyEntity.boardMemberList) == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(((List<String>)companyEntity.boardMemberList).size());
                for (String item : ((List<String>)companyEntity.boardMemberList)) {
                    output.writeString(item);
                }
            }
            // flags are passed on so CalendarDate writes itself with the same parcelable flags.
            output.writeParcelable(((CalendarDate)companyEntity.establishmentDate), flags);
            output.writeString(((String)companyEntity.generalManager));
            if (((List<PartnerEntity>)companyEntity.partnerEntityList) == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(((List<PartnerEntity>)companyEntity.partnerEntityList).size());
                for (PartnerEntity item1 : ((List<PartnerEntity>)companyEntity.partnerEntityList)) {
                    // Partner entries use the same parcelContext, so an instance that appears
                    // twice is written in full once and then only as its identity.
                    com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable.write(item1, output, flags, parcelContext);
                }
            }
            output.writeString(((String)companyEntity.employeeUnion));
            output.writeInt(((int) companyEntity.numberOfEmployee));
            output.writeString(((String)companyEntity.employerUnion));
            output.writeString(((String)companyEntity.webSite));
            output.writeString(((String)companyEntity.fieldOfActivity));
            output.writeParcelable(((CalendarDate)companyEntity.firstTransactionDate), flags);
            output.writeString(((String)companyEntity.phoneNumber));
            if (((List<ShareHolderEntity>)companyEntity.shareHolderEntityList) == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(((List<ShareHolderEntity>)companyEntity.shareHolderEntityList).size());
                for (ShareHolderEntity item2 : ((List<ShareHolderEntity>)companyEntity.shareHolderEntityList)) {
                    com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable.write(item2, output, flags, parcelContext);
                }
            }
            // These closing fields must stay in the order read expects: bistCode,
            // registeredCapital, name, faxNumber, ipoDate.
            output.writeString(((String)companyEntity.bistCode));
            output.writeDouble(((double) companyEntity.registeredCapital));
            output.writeString(((String)companyEntity.name));
            output.writeString(((String)companyEntity.faxNumber));
            output.writeParcelable(((CalendarDate)companyEntity.ipoDate), flags);
        }
    }
}
