/*
 * Writes a SymbolDataItem into an Android Parcel and rebuilds it, as a Parceler ParcelWrapper. The
 * item's own fields go first, directly, and the fields it inherits from Symbol follow through
 * SymbolAccessors getters and setters. read must consume values in exactly the order and form
 * write produces them: booleans as 1 or 0 ints, CompareResult values by constant name or null,
 * dataMap as a size followed by key and value pairs with -1 for null, and the digit count as a
 * marker int followed by the value when present. An IdentityCollection started anew by CREATOR and
 * by writeToParcel gives every instance an integer identity, so an item met twice in one pass is
 * written once and afterwards only referenced.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.SymbolAccessors;

import app.logging.CompareResult;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolDataItem$$Parcelable implements Parcelable, ParcelWrapper<SymbolDataItem> {

    /**
     * Android calls this to rebuild the wrapper; each rebuild reads through read with its own
     * empty IdentityCollection.
     */
    public static final Creator<SymbolDataItem$$Parcelable> CREATOR = new Creator<SymbolDataItem$$Parcelable>() {
        @Override
        public SymbolDataItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolDataItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolDataItem$$Parcelable[] newArray(int size) {
            return new SymbolDataItem$$Parcelable[size];
        }
    };
    /**
     * The wrapped item, returned unchanged by getParcel.
     */
    private SymbolDataItem symbolDataItem;

    public SymbolDataItem$$Parcelable(SymbolDataItem symbolDataItem) {
        this.symbolDataItem = symbolDataItem;
    }

    /**
     * The identity comes first: a known identity returns the instance already built, keeping
     * shared references as one object, and only an unknown identity goes on to read the fields.
     */
    public static SymbolDataItem read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                // A reserved identity belongs to an item whose reading has not finished, so the
                // data refers back into an object still being built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolDataItem) context.get(identity);
        }
        // The protected constructor sets an empty map and NEUTRAL directions, but every one of
        // those values is overwritten below, so dataMap ends up null whenever write stored -1.
        SymbolDataItem symbolDataItem = new SymbolDataItem();
        // Reserving and registering the item before any field is read makes a nested reference
        // back to it detectable.
        context.put(context.reserve(), symbolDataItem);
        symbolDataItem.dailyChange = parcel.readDouble();
        // Booleans travel as ints; 1 gives true, and any other value gives false.
        symbolDataItem.isDelayed = parcel.readInt() == 1;
        symbolDataItem.updateCount = parcel.readInt();
        symbolDataItem.last = parcel.readDouble();
        symbolDataItem.dailyChangePercentageString = parcel.readString();
        symbolDataItem.isUpdated = parcel.readInt() == 1;
        symbolDataItem.hasSignalData = parcel.readInt() == 1;
        String updateDirectionName = parcel.readString();
        // A null name restores null; a name matching no CompareResult constant makes Enum.valueOf
        // throw IllegalArgumentException.
        symbolDataItem.updateDirection = updateDirectionName == null ? null : Enum.valueOf(CompareResult.class, updateDirectionName);
        symbolDataItem.priority = parcel.readInt();
        symbolDataItem.dailyChangeString = parcel.readString();
        symbolDataItem.isUpdateStatusChanged = parcel.readInt() == 1;
        // The size decides the map: -1 gives null, 0 an empty map, and n reads n key and value
        // pairs, so a size of 2 consumes four strings.
        int mapSize = parcel.readInt();
        // MapsUtil.initialHashMapCapacity sizes the new map from the entry count so the reads
        // below fill it without resizing.
        HashMap<String, String> map = mapSize < 0 ? null : new HashMap(org.parceler.MapsUtil.initialHashMapCapacity(mapSize));
        int index = 0;
        // A negative size skips the loop, so the null map is never used here.
        while (index < mapSize) {
            // Within the call the key is read before the value, matching write, which puts each
            // key ahead of its value.
            map.put(parcel.readString(), parcel.readString());
            index++;
        }
        symbolDataItem.dataMap = map;
        symbolDataItem.percentageTier = parcel.readFloat();
        symbolDataItem.lastUpdateDisplay = parcel.readString();
        String dailyChangeDirectionName = parcel.readString();
        symbolDataItem.dailyChangeDirection = dailyChangeDirectionName == null ? null : Enum.valueOf(CompareResult.class, dailyChangeDirectionName);
        symbolDataItem.lastUpdateTime = parcel.readInt();
        symbolDataItem.percentageRate = parcel.readFloat();
        // Inherited Symbol values are restored through SymbolAccessors setters in the same
        // sequence write reads them with getters; adding or removing one means changing both lists
        // at the same position.
        SymbolAccessors.setCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setRiskLevel(symbolDataItem, parcel.readString());
        SymbolAccessors.setHistoricalCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setGroupId(symbolDataItem, parcel.readString());
        SymbolAccessors.setDescription(symbolDataItem, parcel.readString());
        SymbolAccessors.setSerialCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setSearchDescription(symbolDataItem, parcel.readString());
        SymbolAccessors.setIssuer(symbolDataItem, parcel.readString());
        SymbolAccessors.setCloudCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setDisplayDesc(symbolDataItem, parcel.readString());
        SymbolAccessors.setFcmNewsAlarmCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setMobileCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setDisplayCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setSymbolLastPrice(symbolDataItem, parcel.readString());
        SymbolAccessors.setSymbolDailyDifferencePercentage(symbolDataItem, parcel.readString());
        SymbolAccessors.setSearchCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setSearchDisplayCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setPutOrCall(symbolDataItem, parcel.readString());
        SymbolAccessors.setUnderlyingSecurity(symbolDataItem, parcel.readString());
        SymbolAccessors.setContinuousCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setPriceAlarmCode(symbolDataItem, parcel.readString());
        SymbolAccessors.setSearchDisplayDescription(symbolDataItem, parcel.readString());
        // The first int is the marker: -1 means no digit count and no second int follows, while a
        // marker of 0 or more is followed by the value, so a count of 2 is stored as 1 then 2 and
        // a missing one as a single -1.
        SymbolAccessors.setDigitCount(symbolDataItem, parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);
        SymbolAccessors.setSearchMarketId(symbolDataItem, parcel.readString());
        SymbolAccessors.setBoard(symbolDataItem, parcel.readString());
        SymbolAccessors.setNewsAlarmCode(symbolDataItem, parcel.readString());
        // Registering under the identity write put in the parcel lets later references to this
        // item resolve to this instance.
        context.put(identity, symbolDataItem);
        return symbolDataItem;
    }

    /**
     * getKey gives -1 for an item not yet written in this pass; any other result is an earlier
     * identity, and only that int is written.
     */
    public static void write(SymbolDataItem symbolDataItem, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(symbolDataItem);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new identity, written before the fields so read can register the item
        // under it.
        parcel.writeInt(context.put(symbolDataItem));
        parcel.writeDouble(symbolDataItem.dailyChange);
        parcel.writeInt(symbolDataItem.isDelayed ? 1 : 0);
        parcel.writeInt(symbolDataItem.updateCount);
        parcel.writeDouble(symbolDataItem.last);
        parcel.writeString(symbolDataItem.dailyChangePercentageString);
        parcel.writeInt(symbolDataItem.isUpdated ? 1 : 0);
        parcel.writeInt(symbolDataItem.hasSignalData ? 1 : 0);
        CompareResult updateDirection = symbolDataItem.updateDirection;
        parcel.writeString(updateDirection == null ? null : updateDirection.name());
        parcel.writeInt(symbolDataItem.priority);
        parcel.writeString(symbolDataItem.dailyChangeString);
        parcel.writeInt(symbolDataItem.isUpdateStatusChanged ? 1 : 0);
        // -1 records a null map, distinct from 0 for an empty one.
        if (symbolDataItem.dataMap == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(symbolDataItem.dataMap.size());
            // Entries go out in the map's own iteration order; read collects them into a HashMap,
            // so the contents come back but not the order.
            for (Map.Entry<String, String> entry : symbolDataItem.dataMap.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
        parcel.writeFloat(symbolDataItem.percentageTier);
        parcel.writeString(symbolDataItem.lastUpdateDisplay);
        CompareResult dailyChangeDirection = symbolDataItem.dailyChangeDirection;
        parcel.writeString(dailyChangeDirection != null ? dailyChangeDirection.name() : null);
        parcel.writeInt(symbolDataItem.lastUpdateTime);
        parcel.writeFloat(symbolDataItem.percentageRate);
        parcel.writeString(SymbolAccessors.getCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getRiskLevel(symbolDataItem));
        parcel.writeString(SymbolAccessors.getHistoricalCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getGroupId(symbolDataItem));
        parcel.writeString(SymbolAccessors.getDescription(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSerialCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSearchDescription(symbolDataItem));
        parcel.writeString(SymbolAccessors.getIssuer(symbolDataItem));
        parcel.writeString(SymbolAccessors.getCloudCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getDisplayDesc(symbolDataItem));
        parcel.writeString(SymbolAccessors.getFcmNewsAlarmCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getMobileCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getDisplayCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSymbolLastPrice(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSymbolDailyDifferencePercentage(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSearchCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSearchDisplayCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getPutOrCall(symbolDataItem));
        parcel.writeString(SymbolAccessors.getUnderlyingSecurity(symbolDataItem));
        parcel.writeString(SymbolAccessors.getContinuousCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getPriceAlarmCode(symbolDataItem));
        parcel.writeString(SymbolAccessors.getSearchDisplayDescription(symbolDataItem));
        // -1 marks a missing digit count, otherwise a marker followed by the value
        if (SymbolAccessors.getDigitCount(symbolDataItem) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The Integer is unboxed here; the null case was handled by the branch above.
            parcel.writeInt(SymbolAccessors.getDigitCount(symbolDataItem));
        }
        parcel.writeString(SymbolAccessors.getSearchMarketId(symbolDataItem));
        parcel.writeString(SymbolAccessors.getBoard(symbolDataItem));
        parcel.writeString(SymbolAccessors.getNewsAlarmCode(symbolDataItem));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call limits identity sharing to what this one call writes.
        write(symbolDataItem, parcel, flags, new IdentityCollection());
    }

    @Override
    public SymbolDataItem getParcel() {
        return symbolDataItem;
    }
}
