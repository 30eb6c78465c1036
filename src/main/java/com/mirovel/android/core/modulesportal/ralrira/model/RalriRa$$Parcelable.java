/*
 * Flattens a RalriRa into an Android Parcel and rebuilds it from one, so the detail can be passed
 * between Android components. CREATOR and writeToParcel each start a fresh IdentityCollection and
 * hand off to the static write and read. Those methods walk the object's own fields, then the
 * Symbol-level values through SymbolAccessors, and pass nested objects to the matching
 * $$Parcelable classes with the same collection. Sharing that collection means an object reached
 * twice in one parcel is written once and comes back as one shared instance.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable;
import com.mirovel.android.core.configuration.model.SymbolAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for RalriRa. write and read must keep exactly the same field order,
 * because the parcel holds only the values in sequence with no field names.
 */
public class RalriRa$$Parcelable
    implements Parcelable, ParcelWrapper<RalriRa>
{

  /**
   * The wrapped detail: writeToParcel serializes it and getParcel hands it back.
   */
  private RalriRa ralriRa;

  public static final Parcelable.Creator<RalriRa$$Parcelable> CREATOR = new Parcelable.Creator<RalriRa$$Parcelable>() {
    @Override
    public RalriRa$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own IdentityCollection, so instance sharing is resolved
      // only inside one parcel and never across separate ones.
      return new RalriRa$$Parcelable(RalriRa$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RalriRa$$Parcelable[] newArray(int size) {
      return new RalriRa$$Parcelable[size] ;
    }
  };

  public RalriRa$$Parcelable(RalriRa detail) {
    ralriRa = detail;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Mirrors createFromParcel: a fresh collection for each top-level write makes identity keys
    // start over for every parcel.
    write(ralriRa, parcel, flags, new IdentityCollection());
  }

  public static void write(RalriRa ralriRa, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // An object already written in this parcel is found here, and only its key is emitted. Read
    // resolves that key back to the same instance instead of reading fields.
    int identity = identityCollection.getKey(ralriRa);
    if (identity != -1){
      parcel.writeInt(identity);
    } else {
      // On first sighting the new key goes out ahead of the fields, so read sees a key it does not
      // know yet and builds a new object.
      parcel.writeInt(identityCollection.put(ralriRa));
      RalriRaBasicData$$Parcelable.write(ralriRa.ralriRaBasicData, parcel, flags, identityCollection);
      // Lists are written as a size followed by each element. -1 marks null so read can tell a
      // null list from an empty one, which is written as 0 with no elements after it.
      if (ralriRa.symbolNewsTypeList == null){
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ralriRa.symbolNewsTypeList.size());
        for (SymbolNewsType symbolNewsType : ralriRa.symbolNewsTypeList){
          SymbolNewsType$$Parcelable.write(symbolNewsType, parcel, flags, identityCollection);
        }
      }
      parcel.writeString(ralriRa.underlyingSecurityDesc);
      parcel.writeString(ralriRa.color);
      // Booleans travel as the ints 1 or 0, and read turns exactly 1 back into true.
      parcel.writeInt(ralriRa.hasGraph ? 1 : 0);
      parcel.writeInt(ralriRa.showColor ? 1 : 0);
      parcel.writeInt(ralriRa.isRealTime ? 1 : 0);
      ModulePermissionMap$$Parcelable.write(ralriRa.modulePermissionMap, parcel, flags, identityCollection);
      RalriRaData$$Parcelable.write(ralriRa.belowGraphData, parcel, flags, identityCollection);
      parcel.writeInt(ralriRa.hasNews ? 1 : 0);
      parcel.writeString(ralriRa.licenseDesc);
      parcel.writeInt(ralriRa.isGraphDelayed ? 1 : 0);
      parcel.writeInt(ralriRa.hasAnalysis ? 1 : 0);
      parcel.writeString(ralriRa.percentageDailyDifferenceLabel);
      // Example: a map {"a":"1","b":"2"} writes 2, then a, 1, b, 2 in entry order, while a null
      // map writes -1 alone.
      if (ralriRa.dataMap == null){
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ralriRa.dataMap.size());
        for (Map.Entry<String, String> stringStringEntry : ralriRa.dataMap.entrySet()){
          parcel.writeString(stringStringEntry.getKey());
          parcel.writeString(stringStringEntry.getValue());
        }
      }
      if (ralriRa.ralriRaDataList == null){
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ralriRa.ralriRaDataList.size());
        for (RalriRaData ralriRaData : ralriRa.ralriRaDataList){
          RalriRaData$$Parcelable.write(ralriRaData, parcel, flags, identityCollection);
        }
      }
      // From here on the values belong to the Symbol base type and go through SymbolAccessors.
      // Moving any of these writes without moving the matching setter in read would shift every
      // later value.
      parcel.writeString(SymbolAccessors.getCode(ralriRa));
      parcel.writeString(SymbolAccessors.getRiskLevel(ralriRa));
      parcel.writeString(SymbolAccessors.getHistoricalCode(ralriRa));
      parcel.writeString(SymbolAccessors.getGroupId(ralriRa));
      parcel.writeString(SymbolAccessors.getDescription(ralriRa));
      parcel.writeString(SymbolAccessors.getSerialCode(ralriRa));
      parcel.writeString(SymbolAccessors.getSearchDescription(ralriRa));
      parcel.writeString(SymbolAccessors.getIssuer(ralriRa));
      parcel.writeString(SymbolAccessors.getCloudCode(ralriRa));
      parcel.writeString(SymbolAccessors.getDisplayDesc(ralriRa));
      parcel.writeString(SymbolAccessors.getFcmNewsAlarmCode(ralriRa));
      parcel.writeString(SymbolAccessors.getMobileCode(ralriRa));
      parcel.writeString(SymbolAccessors.getDisplayCode(ralriRa));
      parcel.writeString(SymbolAccessors.getSymbolLastPrice(ralriRa));
      parcel.writeString(SymbolAccessors.getSymbolDailyDifferencePercentage(ralriRa));
      parcel.writeString(SymbolAccessors.getSearchCode(ralriRa));
      parcel.writeString(SymbolAccessors.getSearchDisplayCode(ralriRa));
      parcel.writeString(SymbolAccessors.getPutOrCall(ralriRa));
      parcel.writeString(SymbolAccessors.getUnderlyingSecurity(ralriRa));
      parcel.writeString(SymbolAccessors.getContinuousCode(ralriRa));
      parcel.writeString(SymbolAccessors.getPriceAlarmCode(ralriRa));
      parcel.writeString(SymbolAccessors.getSearchDisplayDescription(ralriRa));
      // Nullable Integer: -1 alone stands for null, otherwise a 1 marker is followed by the value,
      // so a count of 4 writes 1, 4.
      if (SymbolAccessors.getDigitCount(ralriRa) == null){
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(SymbolAccessors.getDigitCount(ralriRa));
      }
      parcel.writeString(SymbolAccessors.getSearchMarketId(ralriRa));
      parcel.writeString(SymbolAccessors.getBoard(ralriRa));
      parcel.writeString(SymbolAccessors.getNewsAlarmCode(ralriRa));
    }
  }

  public static RalriRa read(Parcel parcel, IdentityCollection identityCollection) {
    // Matches the key that write emitted first: either a reference to an object already built or a
    // fresh key followed by fields.
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)){
      // A slot that is reserved but still unfilled has no stored instance to return, so reading
      // stops with an exception.
      if (identityCollection.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RalriRa) identityCollection.get(identity);
    }
    com.mirovel.android.core.modulesportal.ralrira.model.RalriRa ralriRa;
    // The empty instance is stored under the reserved slot before any field is read. A nested
    // value that points back to this detail therefore gets this same object rather than the loop
    // exception.
    int reservedId = identityCollection.reserve();
    ralriRa = new com.mirovel.android.core.modulesportal.ralrira.model.RalriRa();
    identityCollection.put(reservedId, ralriRa);

    ralriRa.ralriRaBasicData = RalriRaBasicData$$Parcelable.read(parcel, identityCollection);
    int simpleListSize = parcel.readInt();
    java.util.List<SymbolNewsType> list;
    // Any negative size, not only -1, reads back as null.
    if (simpleListSize < 0){
      list = null;
    } else {
      list = new ArrayList<>(simpleListSize);
      for (int i = 0; i < simpleListSize; i++) {
        list.add(SymbolNewsType$$Parcelable.read(parcel, identityCollection));
      }
    }
    ralriRa.symbolNewsTypeList = list;
    ralriRa.underlyingSecurityDesc = parcel.readString();
    ralriRa.color = parcel.readString();
    ralriRa.hasGraph = parcel.readInt() == 1;
    ralriRa.showColor = parcel.readInt() == 1;
    ralriRa.isRealTime = parcel.readInt() == 1;
    ralriRa.modulePermissionMap = ModulePermissionMap$$Parcelable.read(parcel, identityCollection);
    ralriRa.belowGraphData = RalriRaData$$Parcelable.read(parcel, identityCollection);
    ralriRa.hasNews = parcel.readInt() == 1;
    ralriRa.licenseDesc = parcel.readString();
    ralriRa.isGraphDelayed = parcel.readInt() == 1;
    ralriRa.hasAnalysis = parcel.readInt() == 1;
    ralriRa.percentageDailyDifferenceLabel = parcel.readString();
    int mapSize = parcel.readInt();
    java.util.Map<String, String> map;
    if (mapSize < 0){
      map = null;
    } else {
      // MapsUtil sizes the capacity from the entry count; if the parcel repeats a key, the later
      // value is kept.
      map = new HashMap<>(MapsUtil.initialHashMapCapacity(mapSize));
      for (int i = 0; i < mapSize; i++) {
        String key = parcel.readString();
        map.put(key, parcel.readString());
      }
    }
    ralriRa.dataMap = map;
    int dataListSize = parcel.readInt();
    java.util.List<RalriRaData> dataList;
    if (dataListSize < 0){
      dataList = null;
    } else {
      dataList = new ArrayList<>(dataListSize);
      for (int i = 0; i < dataListSize; i++) {
        dataList.add(RalriRaData$$Parcelable.read(parcel, identityCollection));
      }
    }
    ralriRa.ralriRaDataList = dataList;
    SymbolAccessors.setCode(ralriRa, parcel.readString());
    SymbolAccessors.setRiskLevel(ralriRa, parcel.readString());
    SymbolAccessors.setHistoricalCode(ralriRa, parcel.readString());
    SymbolAccessors.setGroupId(ralriRa, parcel.readString());
    SymbolAccessors.setDescription(ralriRa, parcel.readString());
    SymbolAccessors.setSerialCode(ralriRa, parcel.readString());
    SymbolAccessors.setSearchDescription(ralriRa, parcel.readString());
    SymbolAccessors.setIssuer(ralriRa, parcel.readString());
    SymbolAccessors.setCloudCode(ralriRa, parcel.readString());
    SymbolAccessors.setDisplayDesc(ralriRa, parcel.readString());
    SymbolAccessors.setFcmNewsAlarmCode(ralriRa, parcel.readString());
    SymbolAccessors.setMobileCode(ralriRa, parcel.readString());
    SymbolAccessors.setDisplayCode(ralriRa, parcel.readString());
    SymbolAccessors.setSymbolLastPrice(ralriRa, parcel.readString());
    SymbolAccessors.setSymbolDailyDifferencePercentage(ralriRa, parcel.readString());
    SymbolAccessors.setSearchCode(ralriRa, parcel.readString());
    SymbolAccessors.setSearchDisplayCode(ralriRa, parcel.readString());
    SymbolAccessors.setPutOrCall(ralriRa, parcel.readString());
    SymbolAccessors.setUnderlyingSecurity(ralriRa, parcel.readString());
    SymbolAccessors.setContinuousCode(ralriRa, parcel.readString());
    SymbolAccessors.setPriceAlarmCode(ralriRa, parcel.readString());
    SymbolAccessors.setSearchDisplayDescription(ralriRa, parcel.readString());
    // Only the sign of the marker is checked, so write's 1, or any other non-negative marker,
    // means an int value follows.
    Integer digitCount = null;
    if (parcel.readInt() >= 0){
      digitCount = parcel.readInt();
    }
    SymbolAccessors.setDigitCount(ralriRa, digitCount);
    SymbolAccessors.setSearchMarketId(ralriRa, parcel.readString());
    SymbolAccessors.setBoard(ralriRa, parcel.readString());
    SymbolAccessors.setNewsAlarmCode(ralriRa, parcel.readString());
    // Registers the finished object under the key read at the start, so later references to it in
    // this parcel return this instance.
    identityCollection.put(identity, ralriRa);
    return ralriRa;
  }

  @Override
  public RalriRa getParcel() {
    return ralriRa;
  }

}
