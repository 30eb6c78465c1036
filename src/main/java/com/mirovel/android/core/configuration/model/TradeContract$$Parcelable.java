/*
 * Flattens a TradeContract into an Android Parcel and rebuilds it from one, in Parceler's wrapper
 * style. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read methods. Those two methods must visit fields in exactly the same order,
 * because the parcel stores no field names. The identity table lets an instance that appears more
 * than once in a parcel be written once and then referred to by number. getParcel returns the
 * wrapped contract after a round trip.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.shared.core.util.date.CalendarDate;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeContract$$Parcelable implements Parcelable, ParcelWrapper<TradeContract> {
  /**
   * Android calls this to rebuild the wrapper. Each parcel gets its own identity table, so ids
   * never carry over from one parcel to another.
   */
  public static final Parcelable.Creator<TradeContract$$Parcelable> CREATOR = new Creator<TradeContract$$Parcelable>() {


    public TradeContract$$Parcelable createFromParcel(Parcel parcel) {
      return new TradeContract$$Parcelable(TradeContract$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public TradeContract$$Parcelable[] newArray(int size) {
      return new TradeContract$$Parcelable[size];
    }
  };
  /**
   * The wrapped contract. Only the constructor sets it, and getParcel returns it unchanged.
   */
  private TradeContract tradeContract;

  public TradeContract$$Parcelable(TradeContract contract) {
    tradeContract = contract;
  }

  public int describeContents() { return 0; }

  public void writeToParcel(Parcel parcel, int flags) {
    write(tradeContract, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes an int id first. A contract already in context gets only its id; otherwise put assigns
   * a new id, which is written before all the fields. Any field added, removed or moved here must
   * change at the same place in read.
   */
  public static void write(TradeContract contract, Parcel parcel, int flags, IdentityCollection context) {
    int identity = context.getKey(contract);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(context.put(contract));
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(contract.isFreeMargin ?1:0);
      parcel.writeString(contract.underlyingSecurity);
      parcel.writeString(contract.futureOpsiyonType);
      parcel.writeParcelable(contract.expireDate, flags);
      parcel.writeString(contract.type);
      parcel.writeString(contract.board);
      parcel.writeString(contract.putCall);
      // A nullable boxed number gets a marker int: -1 for null, or 1 followed by the value. A
      // strike of 12.5 is written as 1 then 12.5; a null strike is written as -1 alone, and read
      // turns it back into null.
      if (contract.strikePrice == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(contract.strikePrice);
      }
      parcel.writeString(contract.code);
      parcel.writeString(contract.riskLevel);
      parcel.writeString(contract.historicalCode);
      parcel.writeString(contract.groupId);
      parcel.writeString(contract.description);
      parcel.writeString(contract.serialCode);
      parcel.writeString(contract.searchDescription);
      parcel.writeString(contract.issuer);
      parcel.writeString(contract.cloudCode);
      parcel.writeString(contract.displayDesc);
      parcel.writeString(contract.fcmNewsAlarmCode);
      parcel.writeString(contract.mobileCode);
      parcel.writeString(contract.displayCode);
      parcel.writeString(contract.symbolLastPrice);
      parcel.writeString(contract.symbolDailyDifferencePercentage);
      parcel.writeString(contract.searchCode);
      parcel.writeString(contract.searchDisplayCode);
      parcel.writeString(contract.putOrCall);
      // Symbol's own field, hidden by the one in TradeContract
      parcel.writeString(((Symbol) contract).underlyingSecurity);
      parcel.writeString(contract.continuousCode);
      parcel.writeString(contract.priceAlarmCode);
      parcel.writeString(contract.searchDisplayDescription);
      if (contract.digitCount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(contract.digitCount);
      }
      parcel.writeString(contract.searchMarketId);
      // Symbol's own field, hidden by the one in TradeContract
      parcel.writeString(((Symbol) contract).board);
      parcel.writeString(contract.newsAlarmCode);
    }
  }

  /**
   * Reads the id that write put first. A known id means this instance was already rebuilt from
   * this parcel, so the same object is returned. A known id that is still reserved means the
   * object is still being built, and that is reported as a loop.
   */
  public static TradeContract read(Parcel parcel, IdentityCollection context) {
    int identity = parcel.readInt();
    if (context.containsKey(identity)) {
      if (context.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TradeContract) context.get(identity);
    }
    // The new object is stored under a reserved id before its fields are read, so a nested
    // reference back to it can find it.
    int nextIdentity = context.reserve();
    TradeContract contract;
    // The no-arg constructor sets empty-string and NaN defaults, and every one of them is
    // overwritten below.
    contract = new TradeContract();
    context.put(nextIdentity, contract);
    contract.isFreeMargin = parcel.readInt() == 1;
    contract.underlyingSecurity = parcel.readString();
    contract.futureOpsiyonType = parcel.readString();
    contract.expireDate = (CalendarDate) parcel.readParcelable(TradeContract$$Parcelable.class.getClassLoader());
    contract.type = parcel.readString();
    contract.board = parcel.readString();
    contract.putCall = parcel.readString();
    // Any negative marker means null; write only uses -1 and 1. A NaN strike was written with
    // marker 1, so it comes back as NaN, not null.
    contract.strikePrice = parcel.readInt() < 0 ?null:parcel.readDouble();
    contract.code = parcel.readString();
    contract.riskLevel = parcel.readString();
    contract.historicalCode = parcel.readString();
    contract.groupId = parcel.readString();
    contract.description = parcel.readString();
    contract.serialCode = parcel.readString();
    contract.searchDescription = parcel.readString();
    contract.issuer = parcel.readString();
    contract.cloudCode = parcel.readString();
    contract.displayDesc = parcel.readString();
    contract.fcmNewsAlarmCode = parcel.readString();
    contract.mobileCode = parcel.readString();
    contract.displayCode = parcel.readString();
    contract.symbolLastPrice = parcel.readString();
    contract.symbolDailyDifferencePercentage = parcel.readString();
    contract.searchCode = parcel.readString();
    contract.searchDisplayCode = parcel.readString();
    contract.putOrCall = parcel.readString();
    // Symbol's own field, hidden by the one in TradeContract
    ((Symbol) contract).underlyingSecurity = parcel.readString();
    contract.continuousCode = parcel.readString();
    contract.priceAlarmCode = parcel.readString();
    contract.searchDisplayDescription = parcel.readString();
    contract.digitCount = parcel.readInt() < 0 ?null:parcel.readInt();
    contract.searchMarketId = parcel.readString();
    // Symbol's own field, hidden by the one in TradeContract
    ((Symbol) contract).board = parcel.readString();
    contract.newsAlarmCode = parcel.readString();
    // Registers the finished object under the id read from the parcel, so later references with
    // that id get this same instance.
    context.put(identity, contract);
    return contract;
  }

  public TradeContract getParcel() {
    return tradeContract;
  }
}
