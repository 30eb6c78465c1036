/*
 * Copies a TradeContractDetail into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand it to the static write and read. Those
 * methods pass it on to the nested TradePrice, PriceSteps, SeldaLixLevel and ModulePermission
 * writers and readers, so within one parcel an object written once is later written only as its
 * identity number. read must take values in exactly the order write produced them. Adding,
 * removing or reordering a field therefore means changing both methods together. Nullable numbers
 * and the level list are preceded by a marker int.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel$$Parcelable;
import com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import app.logging.CompareResult;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one TradeContractDetail so it can cross a Parcel boundary; getParcel hands back the
 * instance given to the constructor or rebuilt by createFromParcel.
 */
public class TradeContractDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.TradeContractDetail>
{

    private com.mirovel.android.core.configuration.model.TradeContractDetail tradeContractDetail$$0;

    public TradeContractDetail$$Parcelable(com.mirovel.android.core.configuration.model.TradeContractDetail detail)
    {
        tradeContractDetail$$0 = detail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write gets its own identity map, so identity numbers only deduplicate
        // objects within this one parcel.
        write(tradeContractDetail$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no special contents such as file descriptors are declared.
        return 0;
    }

    public static void write(com.mirovel.android.core.configuration.model.TradeContractDetail detail, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written through this map; otherwise only its
        // number is written, and the reader resolves that number to the instance it already built.
        int identity = identityMap.getKey(detail);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            // put assigns the next identity number and records detail before any field is written,
            // so a nested reference back to detail writes just that number instead of recursing.
            parcel.writeInt(identityMap.put(detail));
            parcel.writeDouble(detail.buyPrice);
            parcel.writeDouble(detail.floorPrice);
            parcel.writeDouble(detail.ceilPrice);
            parcel.writeString(detail.cashOrPhysical);
            parcel.writeInt(detail.isPermitted?1:0);
            // A null list is written as size -1, keeping it distinct from an empty list (size 0);
            // read restores null for any negative size.
            if(detail.seldaLixLevelList == null){
                parcel.writeInt(-1);
            }else {
                parcel.writeInt(detail.seldaLixLevelList.size());
                for (SeldaLixLevel level : detail.seldaLixLevelList) {
                    // Each level goes through the same identity map, so a level object that
                    // appears twice is written in full only once.
                    SeldaLixLevel$$Parcelable.write(level, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(detail.hasDepth ? 1 : 0);
            parcel.writeDouble(detail.sellPrice);
            parcel.writeDouble(detail.dailyDifference);
            TradePrice$$Parcelable.write(detail.buyTradePrice, parcel, flags, identityMap);
            TradePrice$$Parcelable.write(detail.lastTradePrice, parcel, flags, identityMap);
            parcel.writeString(detail.lastUpdate);
            parcel.writeString(detail.warning);
            ModulePermission$$Parcelable.write(detail.depthPermission, parcel, flags, identityMap);
            parcel.writeInt(detail.depthSize);
            parcel.writeDouble(detail.dailyDifferencePercentage);
            TradePrice$$Parcelable.write(detail.sellTradePrice, parcel, flags, identityMap);
            PriceSteps$$Parcelable.write(detail.priceSteps, parcel, flags, identityMap);
            // The enum is stored by its constant name; at read time a name unknown to
            // CompareResult makes Enum.valueOf throw IllegalArgumentException.
            parcel.writeString(detail.dailyChangeDirection == null?null:detail.dailyChangeDirection.name());
            parcel.writeDouble(detail.lastPrice);
            parcel.writeInt(detail.isFreeMargin ? 1 : 0);
            parcel.writeString(detail.underlyingSecurity);
            parcel.writeString(detail.futureOpsiyonType);
            // writeParcelable records the value's class name along with its data; read looks that
            // class up through this class's loader.
            parcel.writeParcelable(detail.expireDate, flags);
            parcel.writeString(detail.type);
            parcel.writeString(detail.board);
            parcel.writeString(detail.putCall);
            // Nullable Double scheme: -1 alone means null, while 1 is followed by the value. For
            // example, a strikePrice of 12.5 writes 1 then 12.5, and null writes only -1.
            if(detail.strikePrice == null){
               parcel.writeInt(-1);
            }else {
                parcel.writeInt(1);
                parcel.writeDouble(detail.strikePrice);
            }
            parcel.writeString(detail.code);
            parcel.writeString(detail.riskLevel);
            parcel.writeString(detail.historicalCode);
            parcel.writeString(detail.groupId);
            parcel.writeString(detail.description);
            parcel.writeString(detail.serialCode);
            parcel.writeString(detail.searchDescription);
            parcel.writeString(detail.issuer);
            parcel.writeString(detail.cloudCode);
            parcel.writeString(detail.displayDesc);
            parcel.writeString(detail.fcmNewsAlarmCode);
            parcel.writeString(detail.mobileCode);
            parcel.writeString(detail.displayCode);
            parcel.writeString(detail.symbolLastPrice);
            parcel.writeString(detail.symbolDailyDifferencePercentage);
            parcel.writeString(detail.searchCode);
            parcel.writeString(detail.searchDisplayCode);
            parcel.writeString(detail.putOrCall);
            // Symbol's own field, hidden by TradeContract's field of the same name
            parcel.writeString(((Symbol) detail).underlyingSecurity);
            parcel.writeString(detail.continuousCode);
            parcel.writeString(detail.priceAlarmCode);
            parcel.writeString(detail.searchDisplayDescription);
            // Same marker scheme as strikePrice: null becomes a lone -1, and a value of 4 becomes
            // 1 followed by 4.
            if(detail.digitCount == null){
                parcel.writeInt(-1);
            }else {
                parcel.writeInt(1);
                parcel.writeInt(detail.digitCount);
            }
            parcel.writeString(detail.searchMarketId);
            // As with underlyingSecurity, the cast reaches Symbol's board, which is a different
            // field from the detail.board written earlier.
            parcel.writeString(((Symbol) detail).board);
            parcel.writeString(detail.newsAlarmCode);
        }
    }

    public static com.mirovel.android.core.configuration.model.TradeContractDetail read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is always the identity number the writer assigned, whether or not the full
        // object follows.
        int identity = parcel.readInt();
        // A number seen earlier in this parcel means the object is already built, so no further
        // bytes are read for it.
        if (identityMap.containsKey(identity))
        {
            // A reserved key with no finished object means construction has looped back on itself,
            // and reading cannot go on.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.TradeContractDetail)identityMap.get(identity);
        }
        com.mirovel.android.core.configuration.model.TradeContractDetail detail;
        detail = new com.mirovel.android.core.configuration.model.TradeContractDetail();
        // The instance is stored under a fresh reservation before its fields are read, so nested
        // references to it resolve to this partly filled object.
        int reservation = identityMap.reserve();
        identityMap.put(reservation, detail);
        detail.buyPrice = parcel.readDouble();
        detail.floorPrice = parcel.readDouble();
        detail.ceilPrice = parcel.readDouble();
        detail.cashOrPhysical = parcel.readString();
        detail.isPermitted = parcel.readInt()==1;
        ArrayList<SeldaLixLevel> seldaLixLevelList;
        int seldaLixLevelListSize = parcel.readInt();
        if (seldaLixLevelListSize < 0) {
            seldaLixLevelList = null;
        } else {
            // The list is sized from the count just read; each element is read with the shared
            // identity map, so repeated levels come back as the same object.
            seldaLixLevelList = new ArrayList<SeldaLixLevel>(seldaLixLevelListSize);
            for (int seldaLixLevelListIndex = 0; seldaLixLevelListIndex < seldaLixLevelListSize; seldaLixLevelListIndex++) {
                seldaLixLevelList.add(SeldaLixLevel$$Parcelable.read(parcel, identityMap));
            }
        }
        detail.seldaLixLevelList = seldaLixLevelList;
        detail.hasDepth = parcel.readInt() == 1;
        detail.sellPrice = parcel.readDouble();
        detail.dailyDifference = parcel.readDouble();
        detail.buyTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        detail.lastTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        detail.lastUpdate = parcel.readString();
        detail.warning = parcel.readString();
        detail.depthPermission = ModulePermission$$Parcelable.read(parcel, identityMap);
        detail.depthSize = parcel.readInt();
        detail.dailyDifferencePercentage = parcel.readDouble();
        detail.sellTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        detail.priceSteps = PriceSteps$$Parcelable.read(parcel, identityMap);

        String dailyChangeDirectionName = parcel.readString();
        // A null name restores null; otherwise the name must match a CompareResult constant.
        detail.dailyChangeDirection = dailyChangeDirectionName == null?null:Enum.valueOf(CompareResult.class, dailyChangeDirectionName);
        detail.lastPrice = parcel.readDouble();
        detail.isFreeMargin = parcel.readInt() == 1;
        detail.underlyingSecurity = parcel.readString();
        detail.futureOpsiyonType = parcel.readString();
        // Uses this class's loader to resolve the class name that writeParcelable stored.
        detail.expireDate = parcel.readParcelable(TradeContractDetail$$Parcelable.class.getClassLoader());
        detail.type = parcel.readString();
        detail.board = parcel.readString();
        detail.putCall = parcel.readString();
        int strikePriceFlag = parcel.readInt();
        // A negative flag means null was written and no double follows; any other flag means the
        // double comes next.
        detail.strikePrice = strikePriceFlag < 0?null:parcel.readDouble();
        detail.code = parcel.readString();
        detail.riskLevel = parcel.readString();
        detail.historicalCode = parcel.readString();
        detail.groupId = parcel.readString();
        detail.description = parcel.readString();
        detail.serialCode = parcel.readString();
        detail.searchDescription = parcel.readString();
        detail.issuer = parcel.readString();
        detail.cloudCode = parcel.readString();
        detail.displayDesc = parcel.readString();
        detail.fcmNewsAlarmCode = parcel.readString();
        detail.mobileCode = parcel.readString();
        detail.displayCode = parcel.readString();
        detail.symbolLastPrice = parcel.readString();
        detail.symbolDailyDifferencePercentage = parcel.readString();
        detail.searchCode = parcel.readString();
        detail.searchDisplayCode = parcel.readString();
        detail.putOrCall = parcel.readString();
        // Symbol's own field, hidden by TradeContract's field of the same name
        ((Symbol) detail).underlyingSecurity = parcel.readString();
        detail.continuousCode = parcel.readString();
        detail.priceAlarmCode = parcel.readString();
        detail.searchDisplayDescription = parcel.readString();
        int digitCountFlag = parcel.readInt();
        // A negative flag restores null; otherwise the int that follows is unboxed into
        // digitCount.
        detail.digitCount = digitCountFlag < 0?null:parcel.readInt();
        detail.searchMarketId = parcel.readString();
        ((Symbol) detail).board = parcel.readString();
        detail.newsAlarmCode = parcel.readString();
        // Records the finished object under the number read from the parcel, so later occurrences
        // of that number return this instance.
        identityMap.put(identity, detail);
        return detail;
    }

    @Override
    public com.mirovel.android.core.configuration.model.TradeContractDetail getParcel()
    {
        return tradeContractDetail$$0;
    }

    /**
     * Android finds this creator by its field name; createFromParcel reads with a fresh identity
     * map, matching the one writeToParcel starts.
     */
    public static final Parcelable.Creator<com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable>()
        {
            @Override
            public com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable[] newArray(int size)
            {
                // Returns an empty array of the given size, as the Parcelable.Creator contract
                // requires.
                return new com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable[size];
            }

            @Override
            public com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable createFromParcel(Parcel parcel)
            {
                return new com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable(com.mirovel.android.core.configuration.model.TradeContractDetail$$Parcelable.read(parcel, new IdentityCollection()));
            }
        }
;
}
