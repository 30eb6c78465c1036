/*
 * Flattens a TradeStockDetail into an Android Parcel and rebuilds it, in the Parceler style of a
 * wrapper plus static read and write helpers. write emits an identity key and then every field in
 * a fixed sequence, and read consumes them in exactly that sequence, so any field added, removed
 * or reordered must change both methods together. An IdentityCollection, created fresh for each
 * parcel, maps keys to objects so an object reached twice is written once and comes back as one
 * shared instance. Nested types go through their own readers and writers with the same map.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.logging.CompareResult;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel$$Parcelable;
import com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import app.client.shared.core.util.date.CalendarDate;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class TradeStockDetail$$Parcelable
    implements Parcelable, ParcelWrapper<TradeStockDetail>
{

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<TradeStockDetail$$Parcelable> CREATOR = new Parcelable.Creator<TradeStockDetail$$Parcelable>() {
        @Override
        public TradeStockDetail$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts an empty IdentityCollection, so object sharing is restored only
            // within one parcel.
            return new TradeStockDetail$$Parcelable(TradeStockDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TradeStockDetail$$Parcelable[] newArray(int size) {
            return new TradeStockDetail$$Parcelable[size];
        }
    };

    private TradeStockDetail tradeStockDetail$$0;

    public TradeStockDetail$$Parcelable(TradeStockDetail tradeStockDetail$$2) {
        tradeStockDetail$$0 = tradeStockDetail$$2;
    }

    public static TradeStockDetail read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity key that write emitted for this object.
        int identity = parcel.readInt();
        // A key already in the map returns the earlier object, so an instance written twice comes
        // back as one shared instance; a key that is only reserved means the object is still being
        // built, which is a reference loop, and reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TradeStockDetail) identityMap.get(identity);
        }
        // The new object is registered before its fields are read so that nested readers sharing
        // identityMap can find it by key.
        int reservation = identityMap.reserve();
        TradeStockDetail tradeStockDetail = new TradeStockDetail();
        identityMap.put(reservation, tradeStockDetail);
        // From here the reads must match write field for field and type for type; one mismatch
        // shifts every later value.
        tradeStockDetail.buyPrice = parcel.readDouble();
        tradeStockDetail.floorPrice = parcel.readDouble();
        tradeStockDetail.ceilPrice = parcel.readDouble();
        tradeStockDetail.stockBistMarketCode = parcel.readString();
        // Booleans travel as ints; only 1 reads as true.
        tradeStockDetail.isPermitted = parcel.readInt() == 1;
        // A count of -1 stands for a null list and 0 for an empty one; e.g. count 3 is followed by
        // three SeldaLixLevel records.
        int depthLevelCount = parcel.readInt();
        ArrayList<SeldaLixLevel> depthLevels;
        if (depthLevelCount < 0) {
            depthLevels = null;
        } else {
            depthLevels = new ArrayList<>(depthLevelCount);
            for (int i = 0; i < depthLevelCount; i++) {
                depthLevels.add(SeldaLixLevel$$Parcelable.read(parcel, identityMap));
            }
        }
        // The rebuilt list is a plain ArrayList, not the DefaultArrayList the constructors create.
        tradeStockDetail.seldaLixLevelList = depthLevels;
        tradeStockDetail.hasDepth = parcel.readInt() == 1;
        tradeStockDetail.isInBist30 = parcel.readInt() == 1;
        tradeStockDetail.sellPrice = parcel.readDouble();
        tradeStockDetail.dailyDifference = parcel.readDouble();
        tradeStockDetail.stockMirovelMarketCode = parcel.readString();
        // Nested objects use their own readers with the same identityMap, so a TradePrice shared
        // by two fields is rebuilt once.
        tradeStockDetail.buyTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.lastTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.lastUpdate = parcel.readString();
        tradeStockDetail.warning = parcel.readString();
        tradeStockDetail.depthPermission = ModulePermission$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.stockGroupType = parcel.readString();
        tradeStockDetail.depthSize = parcel.readInt();
        tradeStockDetail.dailyDifferencePercentage = parcel.readDouble();
        tradeStockDetail.sellTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.priceSteps = PriceSteps$$Parcelable.read(parcel, identityMap);
        String dailyChangeDirectionName = parcel.readString();
        // Enums travel by constant name; a name unknown to CompareResult makes Enum.valueOf throw
        // IllegalArgumentException.
        tradeStockDetail.dailyChangeDirection = dailyChangeDirectionName == null ? null : Enum.valueOf(CompareResult.class, dailyChangeDirectionName);
        tradeStockDetail.lastPrice = parcel.readDouble();
        // The fields from isFreeMargin on are not declared in TradeStockDetail, so they come from
        // its supertypes; the same ordering rule still applies.
        tradeStockDetail.isFreeMargin = parcel.readInt() == 1;
        // readParcelable finds the creator from the class name that writeParcelable stored,
        // loading it through this class's loader.
        tradeStockDetail.expireDate = (CalendarDate) parcel.readParcelable(TradeStockDetail$$Parcelable.class.getClassLoader());
        tradeStockDetail.type = parcel.readString();
        tradeStockDetail.isGrossSettl = parcel.readInt() == 1;
        tradeStockDetail.putCall = parcel.readString();
        // Presence marker: write puts -1 for null, or 1 followed by the double; a negative marker
        // yields null and reads no double.
        tradeStockDetail.strikePrice = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        tradeStockDetail.code = parcel.readString();
        tradeStockDetail.riskLevel = parcel.readString();
        tradeStockDetail.historicalCode = parcel.readString();
        tradeStockDetail.groupId = parcel.readString();
        tradeStockDetail.description = parcel.readString();
        tradeStockDetail.serialCode = parcel.readString();
        tradeStockDetail.searchDescription = parcel.readString();
        tradeStockDetail.issuer = parcel.readString();
        tradeStockDetail.cloudCode = parcel.readString();
        tradeStockDetail.displayDesc = parcel.readString();
        tradeStockDetail.fcmNewsAlarmCode = parcel.readString();
        tradeStockDetail.mobileCode = parcel.readString();
        tradeStockDetail.displayCode = parcel.readString();
        tradeStockDetail.symbolLastPrice = parcel.readString();
        tradeStockDetail.symbolDailyDifferencePercentage = parcel.readString();
        tradeStockDetail.searchCode = parcel.readString();
        tradeStockDetail.searchDisplayCode = parcel.readString();
        tradeStockDetail.putOrCall = parcel.readString();
        tradeStockDetail.underlyingSecurity = parcel.readString();
        tradeStockDetail.continuousCode = parcel.readString();
        tradeStockDetail.priceAlarmCode = parcel.readString();
        tradeStockDetail.searchDisplayDescription = parcel.readString();
        // Same marker scheme as strikePrice: a non-negative marker is followed by the int value,
        // while -1 means null.
        tradeStockDetail.digitCount = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        tradeStockDetail.searchMarketId = parcel.readString();
        tradeStockDetail.board = parcel.readString();
        tradeStockDetail.newsAlarmCode = parcel.readString();
        // Stores the finished object under the key read at the start.
        identityMap.put(identity, tradeStockDetail);
        return tradeStockDetail;
    }

    public static void write(TradeStockDetail tradeStockDetail, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written into this parcel; otherwise only its key
        // is written and read returns the stored instance.
        int identity = identityMap.getKey(tradeStockDetail);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key, which is written first so read can register the object
            // before its fields.
            parcel.writeInt(identityMap.put(tradeStockDetail));
            parcel.writeDouble(tradeStockDetail.buyPrice);
            parcel.writeDouble(tradeStockDetail.floorPrice);
            parcel.writeDouble(tradeStockDetail.ceilPrice);
            parcel.writeString(tradeStockDetail.stockBistMarketCode);
            parcel.writeInt(tradeStockDetail.isPermitted ? 1 : 0);
            List<SeldaLixLevel> seldaLixLevelList = tradeStockDetail.seldaLixLevelList;
            if (seldaLixLevelList == null) {
                // -1 marks a null list so read can tell it apart from an empty one.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(seldaLixLevelList.size());
                for (SeldaLixLevel seldaLixLevel : tradeStockDetail.seldaLixLevelList) {
                    SeldaLixLevel$$Parcelable.write(seldaLixLevel, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(tradeStockDetail.hasDepth ? 1 : 0);
            parcel.writeInt(tradeStockDetail.isInBist30 ? 1 : 0);
            parcel.writeDouble(tradeStockDetail.sellPrice);
            parcel.writeDouble(tradeStockDetail.dailyDifference);
            parcel.writeString(tradeStockDetail.stockMirovelMarketCode);
            TradePrice$$Parcelable.write(tradeStockDetail.buyTradePrice, parcel, flags, identityMap);
            TradePrice$$Parcelable.write(tradeStockDetail.lastTradePrice, parcel, flags, identityMap);
            parcel.writeString(tradeStockDetail.lastUpdate);
            parcel.writeString(tradeStockDetail.warning);
            ModulePermission$$Parcelable.write(tradeStockDetail.depthPermission, parcel, flags, identityMap);
            parcel.writeString(tradeStockDetail.stockGroupType);
            parcel.writeInt(tradeStockDetail.depthSize);
            parcel.writeDouble(tradeStockDetail.dailyDifferencePercentage);
            TradePrice$$Parcelable.write(tradeStockDetail.sellTradePrice, parcel, flags, identityMap);
            PriceSteps$$Parcelable.write(tradeStockDetail.priceSteps, parcel, flags, identityMap);
            CompareResult dailyChangeDirection = tradeStockDetail.dailyChangeDirection;
            // The enum is written by name, with a null string for a null value, matching the null
            // check in read.
            parcel.writeString(dailyChangeDirection == null ? null : dailyChangeDirection.name());
            parcel.writeDouble(tradeStockDetail.lastPrice);
            parcel.writeInt(tradeStockDetail.isFreeMargin ? 1 : 0);
            // writeParcelable also writes the class name, which readParcelable needs; a null
            // expireDate is written as null.
            parcel.writeParcelable(tradeStockDetail.expireDate, flags);
            parcel.writeString(tradeStockDetail.type);
            parcel.writeInt(tradeStockDetail.isGrossSettl ? 1 : 0);
            parcel.writeString(tradeStockDetail.putCall);
            // The boxed strikePrice is unboxed only after the null check, with -1 or 1 as the
            // marker read back.
            if (tradeStockDetail.strikePrice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(tradeStockDetail.strikePrice);
            }
            parcel.writeString(tradeStockDetail.code);
            parcel.writeString(tradeStockDetail.riskLevel);
            parcel.writeString(tradeStockDetail.historicalCode);
            parcel.writeString(tradeStockDetail.groupId);
            parcel.writeString(tradeStockDetail.description);
            parcel.writeString(tradeStockDetail.serialCode);
            parcel.writeString(tradeStockDetail.searchDescription);
            parcel.writeString(tradeStockDetail.issuer);
            parcel.writeString(tradeStockDetail.cloudCode);
            parcel.writeString(tradeStockDetail.displayDesc);
            parcel.writeString(tradeStockDetail.fcmNewsAlarmCode);
            parcel.writeString(tradeStockDetail.mobileCode);
            parcel.writeString(tradeStockDetail.displayCode);
            parcel.writeString(tradeStockDetail.symbolLastPrice);
            parcel.writeString(tradeStockDetail.symbolDailyDifferencePercentage);
            parcel.writeString(tradeStockDetail.searchCode);
            parcel.writeString(tradeStockDetail.searchDisplayCode);
            parcel.writeString(tradeStockDetail.putOrCall);
            parcel.writeString(tradeStockDetail.underlyingSecurity);
            parcel.writeString(tradeStockDetail.continuousCode);
            parcel.writeString(tradeStockDetail.priceAlarmCode);
            parcel.writeString(tradeStockDetail.searchDisplayDescription);
            // digitCount uses the same -1/1 marker so a null Integer survives the round trip.
            if (tradeStockDetail.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(tradeStockDetail.digitCount);
            }
            parcel.writeString(tradeStockDetail.searchMarketId);
            parcel.writeString(tradeStockDetail.board);
            parcel.writeString(tradeStockDetail.newsAlarmCode);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per parcel keeps keys from one write out of any other.
        write(tradeStockDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public TradeStockDetail getParcel() {
        return tradeStockDetail$$0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
