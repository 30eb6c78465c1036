/*
 * Moves a Symbol through an Android Parcel. write puts an identity number and then every field in
 * a fixed order, and read consumes them in the same order to rebuild the instance. An
 * IdentityCollection records the instances already handled; a fresh one is made for each top-level
 * write or createFromParcel. When a Symbol is met twice in one write, the second time sends only
 * its identity, and read hands back the same object. Search fields travel as stored and are not
 * recomputed.
 */
package com.mirovel.android.core.configuration.model;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for class {@link Symbol}; the fields go in the same order as in the wrappers of
 * its subclasses.
 */
public class Symbol$$Parcelable implements android.os.Parcelable, ParcelWrapper<Symbol> {

    /**
     * The wrapped instance, which getParcel returns unchanged.
     */
    private Symbol symbol;

    public Symbol$$Parcelable(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(symbol, parcel, flags, new IdentityCollection());
    }

    public static void write(Symbol symbol, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this instance was already written in this pass, so only that
        // number goes out.
        int identity = identityCollection.getKey(symbol);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity is written before the fields so that read can register the instance
            // under it.
            parcel.writeInt(identityCollection.put(symbol));
            // read takes the fields back in exactly this sequence. Adding, removing or moving one
            // here without the same change in read shifts every later value.
            parcel.writeString(symbol.code);
            parcel.writeString(symbol.riskLevel);
            parcel.writeString(symbol.historicalCode);
            parcel.writeString(symbol.groupId);
            parcel.writeString(symbol.description);
            parcel.writeString(symbol.serialCode);
            parcel.writeString(symbol.searchDescription);
            parcel.writeString(symbol.issuer);
            parcel.writeString(symbol.cloudCode);
            parcel.writeString(symbol.displayDesc);
            parcel.writeString(symbol.fcmNewsAlarmCode);
            parcel.writeString(symbol.mobileCode);
            parcel.writeString(symbol.displayCode);
            parcel.writeString(symbol.symbolLastPrice);
            parcel.writeString(symbol.symbolDailyDifferencePercentage);
            parcel.writeString(symbol.searchCode);
            parcel.writeString(symbol.searchDisplayCode);
            parcel.writeString(symbol.putOrCall);
            parcel.writeString(symbol.underlyingSecurity);
            parcel.writeString(symbol.continuousCode);
            parcel.writeString(symbol.priceAlarmCode);
            parcel.writeString(symbol.searchDisplayDescription);
            // digitCount is a nullable Integer, so a marker goes first: null writes -1 alone, and
            // 3 writes 1 then 3.
            if (symbol.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((int) symbol.digitCount);
            }
            parcel.writeString(symbol.searchMarketId);
            parcel.writeString(symbol.board);
            parcel.writeString(symbol.newsAlarmCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Symbol getParcel() {
        return symbol;
    }

    public static final android.os.Parcelable.Creator<Symbol$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Symbol$$Parcelable>() {
        @Override
        public Symbol$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Symbol$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Symbol$$Parcelable[] newArray(int size) {
            return new Symbol$$Parcelable[size];
        }
    };

    public static Symbol read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity is a back-reference. A reserved identity belongs to an instance whose
        // read has not finished, so it cannot be returned.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Symbol) identityCollection.get(identity);
        }
        int temp;
        // The reservation is filled with the new instance before its fields are read.
        int reservation = identityCollection.reserve();
        Symbol symbol = new Symbol();
        identityCollection.put(reservation, symbol);
        symbol.code = parcel.readString();
        symbol.riskLevel = parcel.readString();
        symbol.historicalCode = parcel.readString();
        symbol.groupId = parcel.readString();
        symbol.description = parcel.readString();
        symbol.serialCode = parcel.readString();
        symbol.searchDescription = parcel.readString();
        symbol.issuer = parcel.readString();
        symbol.cloudCode = parcel.readString();
        symbol.displayDesc = parcel.readString();
        symbol.fcmNewsAlarmCode = parcel.readString();
        symbol.mobileCode = parcel.readString();
        symbol.displayCode = parcel.readString();
        symbol.symbolLastPrice = parcel.readString();
        symbol.symbolDailyDifferencePercentage = parcel.readString();
        symbol.searchCode = parcel.readString();
        symbol.searchDisplayCode = parcel.readString();
        symbol.putOrCall = parcel.readString();
        symbol.underlyingSecurity = parcel.readString();
        symbol.continuousCode = parcel.readString();
        symbol.priceAlarmCode = parcel.readString();
        symbol.searchDisplayDescription = parcel.readString();
        temp = parcel.readInt();
        // Mirrors write: a negative marker means null and no value follows; otherwise the next int
        // is the digit count.
        symbol.digitCount = (temp < 0 ? null : parcel.readInt());
        symbol.searchMarketId = parcel.readString();
        symbol.board = parcel.readString();
        symbol.newsAlarmCode = parcel.readString();
        // Registered under the identity from the parcel so that later back-references in the same
        // read resolve to this object.
        identityCollection.put(identity, symbol);
        return symbol;
    }
}
