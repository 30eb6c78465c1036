/*
 * Writes a NewsType into an Android Parcel and rebuilds it with Parceler's IdentityCollection, so
 * an instance already written in the same pass is written again only as its integer identity.
 * writeToParcel and CREATOR each start a new IdentityCollection, while the static write and read
 * take a shared one so other wrappers can nest this type. read must consume fields in the order
 * write emits them: identity, sources count and strings, postParameters, id, category, desc.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.shared.core.util.collection.IndexedItemList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one NewsType so it can go wherever a Parcelable is needed; getParcel returns that same
 * instance.
 */
public class NewsType$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.NewsType> {

    private com.mirovel.android.core.configuration.model.NewsType newsType;

    public NewsType$$Parcelable(com.mirovel.android.core.configuration.model.NewsType newsType) {
        this.newsType = newsType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        NewsType$$Parcelable.write(newsType, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.configuration.model.NewsType newsType, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this instance has not yet been written through this collection;
        // otherwise only its identity is written, and read resolves it to the object it already
        // built.
        int identity = identityMap.getKey(newsType);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(newsType);
            parcel.writeInt(newIdentity);
            // A null list is marked with the count -1 so read can restore null instead of an empty
            // list; for example, two sources write 2 and then both strings.
            if(newsType.sources == null) {
	            parcel.writeInt(-1);
            } else {
	            parcel.writeInt(newsType.sources.size());
	            for (java.lang.String string : newsType.sources) {
	                parcel.writeString(string);
	            };
            }
            // postParameters is written through its own Parcelable implementation; read restores
            // it with this class's class loader.
            parcel.writeParcelable(newsType.postParameters, flags);
            parcel.writeString(newsType.id);
            parcel.writeString(newsType.category);
            parcel.writeString(newsType.desc);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.mirovel.android.core.configuration.model.NewsType getParcel() {
        return newsType;
    }

    public static final Parcelable.Creator<NewsType$$Parcelable> CREATOR = new Parcelable.Creator<NewsType$$Parcelable>() {
        @Override
        public NewsType$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsType$$Parcelable(NewsType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public NewsType$$Parcelable[] newArray(int size) {
            return new NewsType$$Parcelable[size];
        }
    };

    public static com.mirovel.android.core.configuration.model.NewsType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.mirovel.android.core.configuration.model.NewsType)identityMap.get(identity);
        }
        // The new empty instance is put in a reserved slot before its fields are read, and it is
        // recorded under the parcel's identity once all fields are in, so later references in the
        // same pass resolve to this object.
        int reservation = identityMap.reserve();
        com.mirovel.android.core.configuration.model.NewsType newsType;
        newsType = new com.mirovel.android.core.configuration.model.NewsType();
        identityMap.put(reservation, newsType);
        java.util.ArrayList<java.lang.String> list;
        int length = parcel.readInt();
        // A negative count, which write uses for a null list, restores sources as null.
        if(length < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<java.lang.String>(length);
            for (int i = 0; i < length; i++) {
                java.lang.String string = parcel.readString();
                list.add(string);
            }
        }
        newsType.sources = list;
        // Replaces the default IndexedItemList set by the field initializer.
        newsType.postParameters = (IndexedItemList)parcel.readParcelable(NewsType$$Parcelable.class.getClassLoader());
        newsType.id = parcel.readString();
        newsType.category = parcel.readString();
        newsType.desc = parcel.readString();
        identityMap.put(identity, newsType);
        return newsType;
    }

}
