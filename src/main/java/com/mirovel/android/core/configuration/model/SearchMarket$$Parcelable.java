/*
 * Writes a SearchMarket into an Android Parcel and rebuilds it through Parceler's identity scheme.
 * The first time an instance appears in a pass, a new identity is written followed by name and
 * then id; each later appearance writes only the identity. writeToParcel and CREATOR start a new
 * IdentityCollection for each pass, while the static write and read take a shared one so this type
 * can be nested inside other wrappers.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchMarket$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.SearchMarket> {

    private com.mirovel.android.core.configuration.model.SearchMarket searchMarket;

    public SearchMarket$$Parcelable(com.mirovel.android.core.configuration.model.SearchMarket searchMarket) {
        this.searchMarket = searchMarket;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SearchMarket$$Parcelable.write(searchMarket, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.configuration.model.SearchMarket searchMarket, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet in this pass.
        int identity = identityMap.getKey(searchMarket);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(searchMarket);
            parcel.writeInt(newIdentity);
            parcel.writeString(searchMarket.name);
            parcel.writeString(searchMarket.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.mirovel.android.core.configuration.model.SearchMarket getParcel() {
        return searchMarket;
    }

    public static final Parcelable.Creator<SearchMarket$$Parcelable> CREATOR = new Parcelable.Creator<SearchMarket$$Parcelable>() {
        @Override
        public SearchMarket$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchMarket$$Parcelable(SearchMarket$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchMarket$$Parcelable[] newArray(int size) {
            return new SearchMarket$$Parcelable[size];
        }
    };

    public static com.mirovel.android.core.configuration.model.SearchMarket read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance that is still being built, so the read
            // stops with an exception instead of returning a partly filled object.
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.mirovel.android.core.configuration.model.SearchMarket)identityMap.get(identity);
        }
        // The blank instance is registered before its fields are read and again under the parcel's
        // identity at the end, so later references to that identity in the same pass get this same
        // object.
        int reservation = identityMap.reserve();
        com.mirovel.android.core.configuration.model.SearchMarket searchMarket;
        searchMarket = new com.mirovel.android.core.configuration.model.SearchMarket();
        identityMap.put(reservation, searchMarket);
        // Fields are read in the order write emits them: name first, then id.
        searchMarket.name = parcel.readString();
        searchMarket.id = parcel.readString();
        identityMap.put(identity, searchMarket);
        return searchMarket;
    }

}
