/*
 * Writes a News3Sender as an identity integer followed by its title string, and reads it back in
 * that order. The static read and write take an IdentityCollection, so a sender met twice under
 * one context is written once and restored as the same instance. CREATOR and writeToParcel each
 * begin a new context.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Sender$$Parcelable
    implements Parcelable, ParcelWrapper<News3Sender>
{
    private News3Sender sender;
    public static final Creator<News3Sender$$Parcelable> CREATOR = new Creator<News3Sender$$Parcelable>() {


        @Override
        public News3Sender$$Parcelable[] newArray(int size) {
            return new News3Sender$$Parcelable[size];
        }

        @Override
        public News3Sender$$Parcelable createFromParcel(Parcel parcel) {
            return new News3Sender$$Parcelable(News3Sender$$Parcelable.read(parcel, new IdentityCollection()));
        }

    }
    ;

    public News3Sender$$Parcelable(News3Sender wrappedSender) {
        sender = wrappedSender;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        News3Sender$$Parcelable.write(sender, parcel, flags, new IdentityCollection());
    }

    public static News3Sender read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        News3Sender result;
        if (context.containsKey(identity)) {
            // A reserved identity marks an object whose reading has not finished, so a reference
            // to it cannot be completed and unparcelling stops with an exception.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((News3Sender) context.get(identity));
        } else {
            int reservedId = context.reserve();
            News3Sender created;
            created = new News3Sender();
            context.put(reservedId, created);
            // readString mirrors writeString, which also carries a null title through the parcel.
            created.title = parcel.readString();
            context.put(identity, created);
            result = created;
        }
        return result;
    }

    public static void write(News3Sender news3Sender, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(news3Sender);
        // A known identity means this sender was already written under this context, so only its
        // number is emitted.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(news3Sender));
            parcel.writeString(news3Sender.title);
        }
    }

    @Override
    public News3Sender getParcel() {
        return sender;
    }
}
