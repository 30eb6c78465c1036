/*
 * Writes a SelsaNoBasic into an Android Parcel and reads it back, using Parceler's
 * IdentityCollection. write first emits an identity int; for a new instance it then emits the
 * fields, while an instance already recorded is written as that int alone. read mirrors this: a
 * known identity returns the stored instance, otherwise it builds a new one and reads the fields
 * in exactly the order write used.
 */
package com.mirovel.android.core.configuration.trademodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for SelsaNoBasic. An IdentityCollection lets an instance seen twice in
 * one parcel be written once and later referenced by its identity int.
 */
public class SelsaNoBasic$$Parcelable implements Parcelable, ParcelWrapper<SelsaNoBasic> {

    public static final Parcelable.Creator<SelsaNoBasic$$Parcelable> CREATOR = new Parcelable.Creator<SelsaNoBasic$$Parcelable>() {
        @Override
        public SelsaNoBasic$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a new identity map, so identities are matched only
            // within one parcel.
            return new SelsaNoBasic$$Parcelable(SelsaNoBasic$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SelsaNoBasic$$Parcelable[] newArray(int i) {
            return new SelsaNoBasic$$Parcelable[i];
        }
    };
    private SelsaNoBasic selsaNoBasic$$0;

    public SelsaNoBasic$$Parcelable(SelsaNoBasic selsaNoBasic$$2) {
        selsaNoBasic$$0 = selsaNoBasic$$2;
    }

    public static SelsaNoBasic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is reserved but not yet filled means the instance is still being
            // built, so resolving it again would loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SelsaNoBasic) identityMap.get(identity);
        } else {
            // The new instance is registered under a reserved identity before its fields are read,
            // and also under the parcel's identity afterwards, so later references to either int
            // find it.
            int identity2 = identityMap.reserve();
            SelsaNoBasic selsaNoBasic = new SelsaNoBasic();
            identityMap.put(identity2, selsaNoBasic);
            // Read order must match write exactly: secondaryId, name, isWebLogin, id, iconURL,
            // webLoginUrl, webLoginKey, listIconURL; swapping any pair shifts every later read.
            selsaNoBasic.secondaryId = parcel.readString();
            selsaNoBasic.name = parcel.readString();
            // The boolean is carried as an int, where 1 means true and any other value false.
            selsaNoBasic.isWebLogin = parcel.readInt() == 1;
            selsaNoBasic.id = parcel.readString();
            selsaNoBasic.iconURL = parcel.readString();
            selsaNoBasic.webLoginUrl = parcel.readString();
            selsaNoBasic.webLoginKey = parcel.readString();
            selsaNoBasic.listIconURL = parcel.readString();
            identityMap.put(identity, selsaNoBasic);
            return selsaNoBasic;
        }
    }

    public static void write(SelsaNoBasic selsaNoBasic, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(selsaNoBasic);
        // A key of -1 means the instance has not been written to this parcel yet.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put records the instance and returns its new identity, which is written ahead of the
        // fields.
        parcel.writeInt(identityMap.put(selsaNoBasic));
        parcel.writeString(selsaNoBasic.secondaryId);
        parcel.writeString(selsaNoBasic.name);
        parcel.writeInt(selsaNoBasic.isWebLogin ? 1 : 0);
        parcel.writeString(selsaNoBasic.id);
        parcel.writeString(selsaNoBasic.iconURL);
        parcel.writeString(selsaNoBasic.webLoginUrl);
        parcel.writeString(selsaNoBasic.webLoginKey);
        parcel.writeString(selsaNoBasic.listIconURL);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(selsaNoBasic$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public SelsaNoBasic getParcel() {
        return selsaNoBasic$$0;
    }
}
