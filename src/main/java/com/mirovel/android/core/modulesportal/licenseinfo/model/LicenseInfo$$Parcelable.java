/*
 * Writes a LicenseInfo into an Android Parcel and rebuilds it, as a Parceler ParcelWrapper. write
 * and read handle the same fields in exactly the same order and form: strings as they are, the two
 * enums by constant name or null, the two dates through writeParcelable and readParcelable, and
 * order as an int. Each object is preceded by an integer identity kept in an IdentityCollection,
 * so an instance met twice in one pass is written once and later only referenced. CREATOR and
 * writeToParcel each start a new collection, so this sharing never spans separate parcel
 * operations.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LicenseInfo$$Parcelable implements Parcelable, ParcelWrapper<LicenseInfo> {

    /**
     * Android calls this to rebuild the wrapper; each rebuild reads through read with its own
     * empty IdentityCollection.
     */
    public static final Parcelable.Creator<LicenseInfo$$Parcelable> CREATOR = new Parcelable.Creator<LicenseInfo$$Parcelable>() {
        @Override
        public LicenseInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new LicenseInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LicenseInfo$$Parcelable[] newArray(int size) {
            return new LicenseInfo$$Parcelable[size];
        }
    };
    private LicenseInfo licenseInfo;

    public LicenseInfo$$Parcelable(LicenseInfo licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    /**
     * The identity is read first: a known identity returns the instance already built, so shared
     * references come back as one object, and only an unknown identity reads the fields that
     * follow.
     */
    public static LicenseInfo read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                // A reserved identity belongs to an object whose reading has not finished, so
                // reaching it means the data refers back into an object still being built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LicenseInfo) context.get(identity);
        } else {
            // The empty instance is registered under a reserved slot before its fields are read,
            // so a nested reference to it during reading can be detected.
            LicenseInfo licenseInfo = new LicenseInfo();
            int reservedIdentity = context.reserve();
            context.put(reservedIdentity, licenseInfo);
            String buttonName = parcel.readString();
            // A null name restores null; a name matching no constant makes Enum.valueOf throw
            // IllegalArgumentException.
            licenseInfo.button = buttonName == null ? null : Enum.valueOf(LicenseAction.class, buttonName);
            licenseInfo.endDateDisplay = parcel.readString();
            licenseInfo.licenseLevelLabel = parcel.readString();
            licenseInfo.levelLabel = parcel.readString();
            licenseInfo.licenceLevel = parcel.readString();
            licenseInfo.level = parcel.readString();
            // readParcelable needs a class loader to find the date class, and this wrapper's
            // loader is used for it.
            licenseInfo.endDate = parcel.readParcelable(LicenseInfo$$Parcelable.class.getClassLoader());
            licenseInfo.startDateDisplay = parcel.readString();
            licenseInfo.startDate = parcel.readParcelable(LicenseInfo$$Parcelable.class.getClassLoader());
            licenseInfo.order = parcel.readInt();
            String statusName = parcel.readString();
            licenseInfo.status = statusName != null ? Enum.valueOf(LicenseStatus.class, statusName) : null;
            // Registering under the identity that write put in the parcel lets later references to
            // this object resolve to this instance.
            context.put(identity, licenseInfo);
            return licenseInfo;
        }
    }

    /**
     * getKey gives -1 for an instance not yet written; put then assigns it a new identity, which
     * is written ahead of the fields so read can key the object by it, while a repeat only writes
     * the existing identity.
     */
    public static void write(LicenseInfo licenseInfo, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(licenseInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(licenseInfo));
            LicenseAction button = licenseInfo.button;
            parcel.writeString(button == null ? null : button.name());
            parcel.writeString(licenseInfo.endDateDisplay);
            parcel.writeString(licenseInfo.licenseLevelLabel);
            parcel.writeString(licenseInfo.levelLabel);
            parcel.writeString(licenseInfo.licenceLevel);
            parcel.writeString(licenseInfo.level);
            parcel.writeParcelable(licenseInfo.endDate, flags);
            parcel.writeString(licenseInfo.startDateDisplay);
            parcel.writeParcelable(licenseInfo.startDate, flags);
            parcel.writeInt(licenseInfo.order);
            LicenseStatus status = licenseInfo.status;
            parcel.writeString(status != null ? status.name() : null);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call limits identity sharing to the object graph written by this
        // one call.
        write(licenseInfo, parcel, flags, new IdentityCollection());
    }

    @Override
    public LicenseInfo getParcel() {
        return licenseInfo;
    }
}
