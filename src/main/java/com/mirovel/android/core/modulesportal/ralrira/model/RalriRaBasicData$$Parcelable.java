/*
 * Moves a RalriRaBasicData through an Android Parcel by writing its fields in one fixed order and
 * reading them back in that same order. The static write and read methods share an
 * IdentityCollection, so an instance already handled in the same pass is written as its integer
 * key alone and restored as the same object. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, so shared instances are only tracked within one parcel operation. Enum
 * fields are carried as their constant names, and a null enum is written as a null string.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.logging.CompareResult;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RalriRaBasicData$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.ralrira.model.RalriRaBasicData>
{

    /**
     * The wrapped instance; writeToParcel serializes it and getParcel returns it unchanged.
     */
    private RalriRaBasicData ralriRaBasicData$$0;
    /**
     * Android uses this to rebuild the wrapper, and each createFromParcel reads a whole object
     * graph with its own identity context.
     */
    public static final Parcelable.Creator<RalriRaBasicData$$Parcelable> CREATOR = new Parcelable.Creator<RalriRaBasicData$$Parcelable>() {


        public RalriRaBasicData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new RalriRaBasicData$$Parcelable(RalriRaBasicData$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public RalriRaBasicData$$Parcelable[] newArray(int size) {
            return new RalriRaBasicData$$Parcelable[size] ;
        }

    }
    ;

    public RalriRaBasicData$$Parcelable(RalriRaBasicData ralriRaBasicData$$2) {
        ralriRaBasicData$$0 = ralriRaBasicData$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(ralriRaBasicData$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The identity key goes first. When the instance is already in the context only that key is
     * written; otherwise put assigns a new key and the field values follow. Parcel carries no
     * field names, so this order must match read exactly, and a write moved or added without the
     * same change in read shifts every later value.
     */
    public static void write(RalriRaBasicData ralriRaBasicData$$1, Parcel parcel$$2, int flags$$0, IdentityCollection parcelableContext$$1) {
        int identity$$1 = parcelableContext$$1 .getKey(ralriRaBasicData$$1);
        if (identity$$1 !=  -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            parcel$$2 .writeInt(parcelableContext$$1 .put(ralriRaBasicData$$1));
            parcel$$2 .writeString(ralriRaBasicData$$1 .buyPrice);
            parcel$$2 .writeDouble(ralriRaBasicData$$1 .beforeLast);
            parcel$$2 .writeInt(ralriRaBasicData$$1 .beforeUpdate);
            // A boolean is sent as an int, 1 for true and 0 for false, and read restores it by
            // comparing with 1.
            parcel$$2 .writeInt(ralriRaBasicData$$1 .isUpdated?1 : 0);
            parcel$$2 .writeString(ralriRaBasicData$$1 .sellPrice);
            parcel$$2 .writeString(ralriRaBasicData$$1 .dailyDifference);
            parcel$$2 .writeString(ralriRaBasicData$$1 .time);
            parcel$$2 .writeInt(ralriRaBasicData$$1 .type);
            // The enum is stored by constant name, and a null field becomes a null string that
            // read maps back to null.
            parcel$$2 .writeString((ralriRaBasicData$$1 .updateDirection == null) ? null : ralriRaBasicData$$1 .updateDirection.name());
            parcel$$2 .writeString(ralriRaBasicData$$1 .dailyDifferencePercentage);
            parcel$$2 .writeString((ralriRaBasicData$$1 .dailyChangeDirection == null) ? null : ralriRaBasicData$$1 .dailyChangeDirection.name());
            parcel$$2 .writeString(ralriRaBasicData$$1 .lastPrice);
        }
    }

    /**
     * Reads the identity key and returns the instance already built for a repeated key. For a new
     * key it reserves a slot and registers the empty object before filling it. It then reads the
     * fields in write's order and finally stores the object under the key read from the parcel.
     */
    public static RalriRaBasicData read(Parcel parcel$$3, IdentityCollection parcelableContext$$2) {
        int identity$$2 = parcel$$3 .readInt();
        if (parcelableContext$$2 .containsKey(identity$$2)) {
            // A key that is reserved but not yet finished means an instance was asked for while it
            // was still being built, so reading stops with an exception.
            if (parcelableContext$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RalriRaBasicData) parcelableContext$$2 .get(identity$$2);
            }
        } else {
            int identity$$3 = parcelableContext$$2 .reserve();
            RalriRaBasicData ralriRaBasicData$$3 = new com.mirovel.android.core.modulesportal.ralrira.model.RalriRaBasicData();
            parcelableContext$$2 .put(identity$$3, ralriRaBasicData$$3);
            ralriRaBasicData$$3 .buyPrice = parcel$$3 .readString();
            ralriRaBasicData$$3 .beforeLast = parcel$$3 .readDouble();
            ralriRaBasicData$$3 .beforeUpdate = parcel$$3 .readInt();
            ralriRaBasicData$$3 .isUpdated = parcel$$3 .readInt() == 1;
            ralriRaBasicData$$3 .sellPrice = parcel$$3 .readString();
            ralriRaBasicData$$3 .dailyDifference = parcel$$3 .readString();
            ralriRaBasicData$$3 .time = parcel$$3 .readString();
            ralriRaBasicData$$3 .type = parcel$$3 .readInt();
            String enumName$$0 = parcel$$3 .readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name is not a
            // CompareResult constant.
            ralriRaBasicData$$3 .updateDirection = (enumName$$0 == null) ? null : (CompareResult) Enum.valueOf(CompareResult.class, enumName$$0);
            ralriRaBasicData$$3 .dailyDifferencePercentage = parcel$$3 .readString();
            String enumName$$1 = parcel$$3 .readString();
            ralriRaBasicData$$3 .dailyChangeDirection = (enumName$$1 == null) ? null : (CompareResult) Enum.valueOf(CompareResult.class, enumName$$1);
            ralriRaBasicData$$3 .lastPrice = parcel$$3 .readString();
            // Registers the finished object under the parcel's key, so later back references to
            // that key resolve to this same instance.
            parcelableContext$$2 .put(identity$$2, ralriRaBasicData$$3);
            return ralriRaBasicData$$3;
        }
    }

    public RalriRaBasicData getParcel() {
        return ralriRaBasicData$$0;
    }

}
