/*
 * Wraps a SymbolNewsType so it can travel in an Android Parcel, using one fixed order: instance
 * key, postParameters length and entries, count, id. An IdentityCollection passed through each
 * write or read maps objects to integer keys, so an object met twice is written once, later only
 * as its key, and comes back as the same instance. NameValue entries use the same context, so they
 * share one numbering.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolNewsType$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.ralrira.model.SymbolNewsType> {

    /**
     * Each top-level read starts a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<SymbolNewsType$$Parcelable> CREATOR = new Parcelable.Creator<SymbolNewsType$$Parcelable>() {
        @Override
        public SymbolNewsType$$Parcelable createFromParcel(
                android.os.Parcel parcel) {
            return new SymbolNewsType$$Parcelable(SymbolNewsType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolNewsType$$Parcelable[] newArray(int size) {
            return new SymbolNewsType$$Parcelable[size];
        }
    };

    private SymbolNewsType symbolNewsType$$0;

    public SymbolNewsType$$Parcelable(SymbolNewsType symbolNewsType$$2) {
        symbolNewsType$$0 = symbolNewsType$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(symbolNewsType$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If the object already has a key in this context, only that key is written; otherwise put
     * assigns a new key, written before the fields. The field order must match read exactly, or
     * every later value lands in the wrong field.
     */
    public static void write(SymbolNewsType symbolNewsType$$1, android.os.Parcel parcel, int i, IdentityCollection parcelContext) {
        int key = parcelContext.getKey(symbolNewsType$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelContext.put(symbolNewsType$$1));
            if (symbolNewsType$$1.postParameters == null) {
                // -1 marks a null list, so after reading, an empty list (length 0) stays distinct
                // from null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(symbolNewsType$$1.postParameters.size());
                for (com.mirovel.android.core.utilities.model.NameValue nameValue : symbolNewsType$$1.postParameters) {
                    NameValue$$Parcelable.write(nameValue, parcel, i, parcelContext);
                }
            }
            parcel.writeInt(symbolNewsType$$1.count);
            parcel.writeString(symbolNewsType$$1.id);
        }
    }

    /**
     * A key already in the context returns the object built earlier; a key that is only reserved
     * means that object is still being built, which is reported as a loop.
     */
    public static SymbolNewsType read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        List<com.mirovel.android.core.utilities.model.NameValue> arrayList;
        int i = parcel.readInt();
        if (parcelContext.containsKey(i)) {
            if (parcelContext.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolNewsType) parcelContext.get(i);
        }
        // The new object is registered before its list is read, so any nested reference back to it
        // resolves to this same instance.
        int reservation = parcelContext.reserve();
        SymbolNewsType symbolNewsType$$2 = new SymbolNewsType();
        parcelContext.put(reservation, symbolNewsType$$2);
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>(readInt);
            for (int i2 = 0; i2 < readInt; i2++) {
                arrayList.add(NameValue$$Parcelable.read(parcel, parcelContext));
            }
        }
        // The list read here, or null for a -1 length, replaces the list set by the no-argument
        // constructor.
        symbolNewsType$$2.postParameters = arrayList;
        symbolNewsType$$2.count = parcel.readInt();
        symbolNewsType$$2.id = parcel.readString();
        parcelContext.put(i, symbolNewsType$$2);
        return symbolNewsType$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SymbolNewsType getParcel() {
        return symbolNewsType$$0;
    }
}
