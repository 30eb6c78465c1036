/*
 * Flattens a TradeStock into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance already written in the same pass is stored as just its
 * integer key. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and call the static write and read, which can also be called with a shared collection when a
 * TradeStock sits inside another parceled object. read must consume values in exactly the order
 * write emits them: boolean flags as ints, a parcelable date, strings and marker-prefixed nullable
 * numbers. Adding, removing or reordering a field means changing both methods in step.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeStock$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.TradeStock> {
    /**
     * Held for getParcel and serialized again on each writeToParcel call.
     */
    private com.mirovel.android.core.configuration.model.TradeStock tradeStock;

    public TradeStock$$Parcelable(com.mirovel.android.core.configuration.model.TradeStock stock) {
        tradeStock = stock;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per call keeps identity keys local to this one parcel write.
        com.mirovel.android.core.configuration.model.TradeStock$$Parcelable.write(tradeStock, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.configuration.model.TradeStock stock, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 when this instance has not been written yet in this pass; otherwise
        // only its key is written, and read resolves that key to the object it built earlier.
        int identity = identityCollection.getKey(stock);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key written ahead of the fields; read later registers the rebuilt
            // object under it.
            parcel.writeInt(identityCollection.put(stock));
            // Booleans are stored as the ints 1 or 0 and read back as true only for exactly 1.
            parcel.writeInt((stock.isFreeMargin) ? 1 : 0);
            // The date is written with its class name so readParcelable can recreate it; read
            // casts it back to CalendarDate.
            parcel.writeParcelable(stock.expireDate, flags);
            parcel.writeString(stock.type);
            parcel.writeInt((stock.isGrossSettl) ? 1 : 0);
            parcel.writeString(stock.putCall);
            // Nullable boxed numbers get a marker int first: -1 for null, or 1 followed by the
            // value. For example a strike price of 12.5 writes 1 then 12.5, while null writes only
            // -1 and read skips the double.
            if (stock.strikePrice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble((double)stock.strikePrice);
            }
            parcel.writeString(stock.code);
            parcel.writeString(stock.riskLevel);
            parcel.writeString(stock.historicalCode);
            parcel.writeString(stock.groupId);
            parcel.writeString(stock.description);
            parcel.writeString(stock.serialCode);
            parcel.writeString(stock.searchDescription);
            parcel.writeString(stock.issuer);
            parcel.writeString(stock.cloudCode);
            parcel.writeString(stock.displayDesc);
            parcel.writeString(stock.fcmNewsAlarmCode);
            parcel.writeString(stock.mobileCode);
            parcel.writeString(stock.displayCode);
            parcel.writeString(stock.symbolLastPrice);
            parcel.writeString(stock.symbolDailyDifferencePercentage);
            parcel.writeString(stock.searchCode);
            parcel.writeString(stock.searchDisplayCode);
            parcel.writeString(stock.putOrCall);
            parcel.writeString(stock.underlyingSecurity);
            parcel.writeString(stock.continuousCode);
            parcel.writeString(stock.priceAlarmCode);
            parcel.writeString(stock.searchDisplayDescription);
            // Same null marker scheme as strikePrice, with the value written as an int.
            if (stock.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((int)stock.digitCount);
            }
            parcel.writeString(stock.searchMarketId);
            parcel.writeString(stock.board);
            parcel.writeString(stock.newsAlarmCode);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.mirovel.android.core.configuration.model.TradeStock getParcel() {
        return tradeStock;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel TradeStock$$Parcelable
     * instances.
     */
    public static final android.os.Parcelable.Creator<TradeStock$$Parcelable> CREATOR = new android.os.Parcelable.Creator<TradeStock$$Parcelable>() {
        @Override
        public TradeStock$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh IdentityCollection mirrors writeToParcel, so keys written in that pass
            // resolve here.
            return new TradeStock$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TradeStock$$Parcelable[] newArray(int size) {
            return new TradeStock$$Parcelable[size];
        }
    };

    public static com.mirovel.android.core.configuration.model.TradeStock read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        // The first int is always the identity key written by write, whether or not fields follow
        // it.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means the object for it is still being built further up the call
            // stack, so it cannot be handed out yet.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.TradeStock) identityCollection.get(identity);
        }
        int temp;
        Double strikePriceValue;
        Integer digitCountValue;
        // The new object is registered under a reserved key before any field is read, and under
        // the key from the parcel once reading finishes.
        int reservation = identityCollection.reserve();
        com.mirovel.android.core.configuration.model.TradeStock stock = new com.mirovel.android.core.configuration.model.TradeStock();
        identityCollection.put(reservation, stock);
        stock.isFreeMargin = (parcel.readInt() == 1);
        // This class's class loader is passed so the date's class can be resolved.
        stock.expireDate = (app.client.shared.core.util.date.CalendarDate) parcel.readParcelable(TradeStock$$Parcelable.class.getClassLoader());
        stock.type = parcel.readString();
        stock.isGrossSettl = (parcel.readInt() == 1);
        stock.putCall = parcel.readString();
        temp = parcel.readInt();
        // A negative marker yields null without consuming a double, matching the -1 written for a
        // null strike price.
        strikePriceValue = (temp < 0 ? null : parcel.readDouble());
        stock.strikePrice = strikePriceValue;
        stock.code = parcel.readString();
        stock.riskLevel = parcel.readString();
        stock.historicalCode = parcel.readString();
        stock.groupId = parcel.readString();
        stock.description = parcel.readString();
        stock.serialCode = parcel.readString();
        stock.searchDescription = parcel.readString();
        stock.issuer = parcel.readString();
        stock.cloudCode = parcel.readString();
        stock.displayDesc = parcel.readString();
        stock.fcmNewsAlarmCode = parcel.readString();
        stock.mobileCode = parcel.readString();
        stock.displayCode = parcel.readString();
        stock.symbolLastPrice = parcel.readString();
        stock.symbolDailyDifferencePercentage = parcel.readString();
        stock.searchCode = parcel.readString();
        stock.searchDisplayCode = parcel.readString();
        stock.putOrCall = parcel.readString();
        stock.underlyingSecurity = parcel.readString();
        stock.continuousCode = parcel.readString();
        stock.priceAlarmCode = parcel.readString();
        stock.searchDisplayDescription = parcel.readString();
        temp = parcel.readInt();
        digitCountValue = (temp < 0 ? null : parcel.readInt());
        stock.digitCount = digitCountValue;
        stock.searchMarketId = parcel.readString();
        stock.board = parcel.readString();
        stock.newsAlarmCode = parcel.readString();
        identityCollection.put(identity, stock);
        return stock;
    }
}
