/*
 * Carries a RalriRaDataItem through an Android Parcel as an identity key followed by name,
 * priority, value and key. The static write and read methods share an IdentityCollection, so an
 * item met twice in one operation is written once and read back as the same object. writeToParcel
 * and the CREATOR each start a fresh collection.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RalriRaDataItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.ralrira.model.RalriRaDataItem>
{

    /**
     * The wrapped item; writeToParcel serializes it and getParcel returns it unchanged.
     */
    private RalriRaDataItem ralriRaDataItem$$0;
    public static final Parcelable.Creator<RalriRaDataItem$$Parcelable> CREATOR = new Parcelable.Creator<RalriRaDataItem$$Parcelable>() {


        public RalriRaDataItem$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new RalriRaDataItem$$Parcelable(RalriRaDataItem$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public RalriRaDataItem$$Parcelable[] newArray(int size) {
            return new RalriRaDataItem$$Parcelable[size] ;
        }

    }
    ;

    public RalriRaDataItem$$Parcelable(RalriRaDataItem ralriRaDataItem$$2) {
        ralriRaDataItem$$0 = ralriRaDataItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(ralriRaDataItem$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Emits only the identity key for an item already in the context. Otherwise it writes a new
     * key and then the four fields, in the exact order read consumes them.
     */
    public static void write(RalriRaDataItem ralriRaDataItem$$1, Parcel parcel$$2, int flags$$0, IdentityCollection parcelableContext$$1) {
        int identity$$1 = parcelableContext$$1 .getKey(ralriRaDataItem$$1);
        if (identity$$1 !=  -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            parcel$$2 .writeInt(parcelableContext$$1 .put(ralriRaDataItem$$1));
            parcel$$2 .writeString(ralriRaDataItem$$1 .name);
            parcel$$2 .writeInt(ralriRaDataItem$$1 .priority);
            parcel$$2 .writeString(ralriRaDataItem$$1 .value);
            parcel$$2 .writeString(ralriRaDataItem$$1 .key);
        }
    }

    /**
     * Returns the cached item for a repeated key. Otherwise it builds and registers a new item,
     * reads the fields in write's order and stores the item under the parcel's key.
     */
    public static RalriRaDataItem read(Parcel parcel$$3, IdentityCollection parcelableContext$$2) {
        int identity$$2 = parcel$$3 .readInt();
        if (parcelableContext$$2 .containsKey(identity$$2)) {
            // A reserved key without a finished item means an item was requested while still under
            // construction, so reading stops with an exception.
            if (parcelableContext$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RalriRaDataItem) parcelableContext$$2 .get(identity$$2);
            }
        } else {
            int identity$$3 = parcelableContext$$2 .reserve();
            // The item is built with the no-argument constructor and registered before its fields
            // are read, so the parcel values replace its defaults.
            RalriRaDataItem ralriRaDataItem$$3 = new com.mirovel.android.core.modulesportal.ralrira.model.RalriRaDataItem();
            parcelableContext$$2 .put(identity$$3, ralriRaDataItem$$3);
            ralriRaDataItem$$3 .name = parcel$$3 .readString();
            ralriRaDataItem$$3 .priority = parcel$$3 .readInt();
            ralriRaDataItem$$3 .value = parcel$$3 .readString();
            ralriRaDataItem$$3 .key = parcel$$3 .readString();
            // Maps the parcel's key to this item, so later references to that key resolve to the
            // same object.
            parcelableContext$$2 .put(identity$$2, ralriRaDataItem$$3);
            return ralriRaDataItem$$3;
        }
    }

    public RalriRaDataItem getParcel() {
        return ralriRaDataItem$$0;
    }

}
