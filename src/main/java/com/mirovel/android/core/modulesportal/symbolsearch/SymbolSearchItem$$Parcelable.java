/*
 * Wraps a SymbolSearchItem so it can travel in an Android Parcel. It writes the item's four own
 * fields and then the inherited Symbol fields through SymbolAccessors, and reads them back in the
 * same order. An IdentityCollection passed through each write or read maps objects to integer
 * keys: the first time an object is written it gets a new key followed by its fields, and after
 * that only the key, so shared references come back as one instance. The reader relies purely on
 * position, so the write and read field lists must stay in step.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.SymbolAccessors;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolSearchItem$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem> {

    /**
     * Each createFromParcel call starts a fresh IdentityCollection, so keys are shared only within
     * one top-level read.
     */
    public static final Parcelable.Creator<SymbolSearchItem$$Parcelable> CREATOR = new Parcelable.Creator<SymbolSearchItem$$Parcelable>() {
        @Override
        public SymbolSearchItem$$Parcelable createFromParcel(
                android.os.Parcel parcel) {
            return new SymbolSearchItem$$Parcelable(SymbolSearchItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolSearchItem$$Parcelable[] newArray(int size) {
            return new SymbolSearchItem$$Parcelable[size];
        }
    };

    /**
     * The wrapped item, returned by getParcel and written by writeToParcel.
     */
    private SymbolSearchItem symbolSearchItem$$0;

    public SymbolSearchItem$$Parcelable(SymbolSearchItem symbolSearchItem$$2) {
        symbolSearchItem$$0 = symbolSearchItem$$2;
    }

    /**
     * A new IdentityCollection per call means separate writeToParcel calls never share keys.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(symbolSearchItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SymbolSearchItem symbolSearchItem$$1, android.os.Parcel parcel, int i, IdentityCollection parcelContext) {
        // getKey returns -1 for an object not yet seen in this context; otherwise only the
        // existing key is written and the fields are skipped.
        int key = parcelContext.getKey(symbolSearchItem$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelContext.put(symbolSearchItem$$1));
            parcel.writeString(symbolSearchItem$$1.groupName);
            // Booleans are written as 1 or 0; read turns them back with == 1, so any other value
            // reads as false.
            parcel.writeInt(symbolSearchItem$$1.isSelected ? 1 : 0);
            parcel.writeInt(symbolSearchItem$$1.priority);
            parcel.writeInt(symbolSearchItem$$1.isInMyPage ? 1 : 0);
            // From here on, the inherited Symbol fields are written through SymbolAccessors, one
            // string each; adding a field means adding it at the same position in read.
            parcel.writeString(SymbolAccessors.getCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getRiskLevel(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getHistoricalCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getGroupId(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getDescription(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSerialCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSearchDescription(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getIssuer(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getCloudCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getDisplayDesc(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getFcmNewsAlarmCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getMobileCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getDisplayCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSymbolLastPrice(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSymbolDailyDifferencePercentage(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSearchCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSearchDisplayCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getPutOrCall(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getUnderlyingSecurity(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getContinuousCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getPriceAlarmCode(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getSearchDisplayDescription(symbolSearchItem$$1));
            // digitCount is a nullable Integer: null is written as the single marker -1, otherwise
            // 1 then the value, so 4 becomes the two ints 1, 4.
            if (SymbolAccessors.getDigitCount(symbolSearchItem$$1) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(SymbolAccessors.getDigitCount(symbolSearchItem$$1));
            }
            parcel.writeString(SymbolAccessors.getSearchMarketId(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getBoard(symbolSearchItem$$1));
            parcel.writeString(SymbolAccessors.getNewsAlarmCode(symbolSearchItem$$1));
        }
    }

    /**
     * Reads the key first: a key seen before returns the object already built in this context, and
     * a key that is still only reserved means an object under construction, which throws
     * ParcelerRuntimeException.
     */
    public static SymbolSearchItem read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        Integer digitCount;
        int i = parcel.readInt();
        if (parcelContext.containsKey(i)) {
            if (parcelContext.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolSearchItem) parcelContext.get(i);
        }
        // The empty item is registered under the reservation before any field is read, so a nested
        // reference to it during reading resolves to this instance.
        int reservation = parcelContext.reserve();
        SymbolSearchItem symbolSearchItem$$2 = new SymbolSearchItem();
        parcelContext.put(reservation, symbolSearchItem$$2);
        // Values are taken in exactly the order write put them; the readString calls for Symbol
        // fields are positional, not keyed.
        symbolSearchItem$$2.groupName = parcel.readString();
        symbolSearchItem$$2.isSelected = parcel.readInt() == 1;
        symbolSearchItem$$2.priority = parcel.readInt();
        symbolSearchItem$$2.isInMyPage = parcel.readInt() == 1;
        SymbolAccessors.setCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setRiskLevel(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setHistoricalCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setGroupId(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setDescription(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSerialCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSearchDescription(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setIssuer(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setCloudCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setDisplayDesc(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setFcmNewsAlarmCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setMobileCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setDisplayCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSymbolLastPrice(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSymbolDailyDifferencePercentage(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSearchCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSearchDisplayCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setPutOrCall(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setUnderlyingSecurity(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setContinuousCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setPriceAlarmCode(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setSearchDisplayDescription(symbolSearchItem$$2, parcel.readString());
        // A negative marker means null and no value follows; any other marker is followed by one
        // more int, the digit count.
        if (parcel.readInt() < 0) {
            digitCount = null;
        } else {
            digitCount = Integer.valueOf(parcel.readInt());
        }
        SymbolAccessors.setDigitCount(symbolSearchItem$$2, digitCount);
        SymbolAccessors.setSearchMarketId(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setBoard(symbolSearchItem$$2, parcel.readString());
        SymbolAccessors.setNewsAlarmCode(symbolSearchItem$$2, parcel.readString());
        // Maps the key read from the parcel to the finished item, so later occurrences of that key
        // return it.
        parcelContext.put(i, symbolSearchItem$$2);
        return symbolSearchItem$$2;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SymbolSearchItem getParcel() {
        return symbolSearchItem$$0;
    }
}
