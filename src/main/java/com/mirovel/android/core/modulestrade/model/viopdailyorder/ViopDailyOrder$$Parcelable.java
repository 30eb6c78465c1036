/*
 * Converts a ViopDailyOrder to and from an Android Parcel so the order can be passed wherever the
 * platform expects a Parcelable. The wrapper holds one order. writeToParcel calls the static write
 * with a fresh IdentityCollection, and CREATOR.createFromParcel calls the static read with its own
 * fresh collection and wraps the result. write and read walk the fields in one fixed order. Nested
 * Symbol, TradePrice and Viop type objects go to their own wrappers, which receive the same
 * collection. An order seen twice within one parcel is written once and read back as a single
 * instance.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopDailyOrder$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder>
{

  /**
   * The wrapped order; getParcel hands back this same reference, and it is what writeToParcel
   * serialises.
   */
  private com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$0;

  public ViopDailyOrder$$Parcelable(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$2)
  {
    viopDailyOrder$$0 = viopDailyOrder$$2;
  }

  @Override
  public int describeContents()
  {
    // Zero tells the platform that no file descriptors are among the flattened contents.
    return ((int) (0L));
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // Identity keys are scoped to this one top-level write, so a new collection is created per
    // parcel rather than reused.
    write(viopDailyOrder$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$1, android.os.Parcel parcel$$1, int parcelableFlags$$0, org.parceler.IdentityCollection parcelContext$$0)
  {
    // getKey gives -1 for an order not yet written in this parcel; any other value means it was
    // already written earlier.
    int identity$$0 = parcelContext$$0.getKey(viopDailyOrder$$1);
    if ((identity$$0) != -1) {
      // A back-reference: only the existing key is written, and read resolves it to the instance
      // it built the first time.
      parcel$$1.writeInt(identity$$0);
      return;
    }
    // put registers the order and returns its new key, written ahead of the fields so read can
    // register the instance before reading nested objects. From here on, the call order is the
    // wire format: any added, removed or reordered field must be mirrored in read, or every later
    // value is misread.
    parcel$$1.writeInt(parcelContext$$0.put(viopDailyOrder$$1));
    com.mirovel.android.core.configuration.model.Symbol$$Parcelable.write(viopDailyOrder$$1.symbol, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeString(viopDailyOrder$$1.refNo);
    parcel$$1.writeString(viopDailyOrder$$1.note);
    com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType$$Parcelable.write(viopDailyOrder$$1.orderType, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeString(viopDailyOrder$$1.orderAccountNo);
    parcel$$1.writeString(viopDailyOrder$$1.brokerStatusCode);
    parcel$$1.writeString(viopDailyOrder$$1.code);
    parcel$$1.writeString(viopDailyOrder$$1.cancelNote);
    parcel$$1.writeString(viopDailyOrder$$1.executedPrice);
    parcel$$1.writeString(viopDailyOrder$$1.refText);
    parcel$$1.writeString(viopDailyOrder$$1.dealerCode);
    // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
    parcel$$1.writeInt(viopDailyOrder$$1.isAfterHourSession ? 1 : 0);
    parcel$$1.writeString(viopDailyOrder$$1.displayName);
    parcel$$1.writeString(viopDailyOrder$$1.unitNumber);
    com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(viopDailyOrder$$1.conditionPrice, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeInt(viopDailyOrder$$1.canModify ? 1 : 0);
    parcel$$1.writeString(viopDailyOrder$$1.ownerChannelCode);
    parcel$$1.writeInt(viopDailyOrder$$1.remainingAmount);
    // CalendarDate goes through its own Parcelable implementation; writeParcelable also records
    // the class so readParcelable can recreate it, and accepts null.
    parcel$$1.writeParcelable(viopDailyOrder$$1.orderTime, parcelableFlags$$0);
    com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(viopDailyOrder$$1.price, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeInt(viopDailyOrder$$1.canDelete ? 1 : 0);
    parcel$$1.writeString(viopDailyOrder$$1.channelCode);
    parcel$$1.writeInt(viopDailyOrder$$1.amount);
    parcel$$1.writeString(viopDailyOrder$$1.orderNo);
    parcel$$1.writeDouble(viopDailyOrder$$1.cost);
    // The enum is stored by constant name, with null kept as a null string. Read restores it with
    // Enum.valueOf, which throws IllegalArgumentException for a name OrderAction no longer has.
    parcel$$1.writeString(viopDailyOrder$$1.buySellType == null ? null : viopDailyOrder$$1.buySellType.name());
    parcel$$1.writeString(viopDailyOrder$$1.conditionContractSerialCode);
    parcel$$1.writeString(viopDailyOrder$$1.focRefText);
    com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType$$Parcelable.write(viopDailyOrder$$1.priceType, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeInt(viopDailyOrder$$1.pClose ? 1 : 0);
    parcel$$1.writeString(viopDailyOrder$$1.executedCommissionAmount);
    parcel$$1.writeParcelable(viopDailyOrder$$1.orderTransactionDate, parcelableFlags$$0);
    parcel$$1.writeString(viopDailyOrder$$1.executedAmount);
    parcel$$1.writeString(viopDailyOrder$$1.customerName);
    parcel$$1.writeString(viopDailyOrder$$1.lastProcessDate);
    parcel$$1.writeString(viopDailyOrder$$1.buySellTypeKey);
    // -1 marks a null map so it stays distinct from an empty one (size 0); otherwise the size is
    // followed by key and value strings pair by pair, in entry-set order.
    if (viopDailyOrder$$1.displayValues == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(viopDailyOrder$$1.displayValues.size());
      for (java.util.Map.Entry<java.lang.String, java.lang.String> map$$0 : viopDailyOrder$$1.displayValues.entrySet()) {
        parcel$$1.writeString(map$$0.getKey());
        parcel$$1.writeString(map$$0.getValue());
      }
    }
    com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType$$Parcelable.write(viopDailyOrder$$1.validityType, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeParcelable(viopDailyOrder$$1.transactionEndDate, parcelableFlags$$0);
    com.mirovel.android.core.configuration.model.Symbol$$Parcelable.write(viopDailyOrder$$1.conditionSymbol, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeString(viopDailyOrder$$1.investmentUnitNumber);
    com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType$$Parcelable.write(viopDailyOrder$$1.conditionType, parcel$$1, parcelableFlags$$0, parcelContext$$0);
    parcel$$1.writeString(viopDailyOrder$$1.board);
    parcel$$1.writeString(viopDailyOrder$$1.account);
    parcel$$1.writeString(viopDailyOrder$$1.conditionContract);
    parcel$$1.writeString(viopDailyOrder$$1.statusCode);
    parcel$$1.writeString(viopDailyOrder$$1.status);
  }

  @Override
  public com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder getParcel()
  {
    return viopDailyOrder$$0;
  }

  public static final android.os.Parcelable.Creator<ViopDailyOrder$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ViopDailyOrder$$Parcelable>()
  {


    @Override
    public ViopDailyOrder$$Parcelable[] newArray(int size)
    {
      return new ViopDailyOrder$$Parcelable[size];
    }

    @Override
    public ViopDailyOrder$$Parcelable createFromParcel(android.os.Parcel parcel$$2)
    {
      // Each top-level read gets a new collection, matching the per-parcel keys produced by
      // writeToParcel.
      return new ViopDailyOrder$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }
  };

  public static com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$1)
  {
    // The first int is the identity key that write emitted, either a new key or a back-reference.
    int identity$$1 = parcel$$3.readInt();
    com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$3;
    // A known key returns the instance already built for it. A key that is only reserved has no
    // finished instance yet, so deserialisation stops with an exception instead of looping.
    if (parcelContext$$1.containsKey(identity$$1)) {
      if (parcelContext$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder) parcelContext$$1.get(identity$$1);
    }
    // A slot is reserved and the empty order stored in it before any field is read, so nested
    // reads that point back to this order receive this object rather than recursing.
    int identity$$2 = parcelContext$$1.reserve();
    viopDailyOrder$$3 = new com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder();
    parcelContext$$1.put(identity$$2, viopDailyOrder$$3);
    viopDailyOrder$$3.symbol = com.mirovel.android.core.configuration.model.Symbol$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.refNo = parcel$$3.readString();
    viopDailyOrder$$3.note = parcel$$3.readString();
    viopDailyOrder$$3.orderType = com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.orderAccountNo = parcel$$3.readString();
    viopDailyOrder$$3.brokerStatusCode = parcel$$3.readString();
    viopDailyOrder$$3.code = parcel$$3.readString();
    viopDailyOrder$$3.cancelNote = parcel$$3.readString();
    viopDailyOrder$$3.executedPrice = parcel$$3.readString();
    viopDailyOrder$$3.refText = parcel$$3.readString();
    viopDailyOrder$$3.dealerCode = parcel$$3.readString();
    viopDailyOrder$$3.isAfterHourSession = parcel$$3.readInt() == 1;
    viopDailyOrder$$3.displayName = parcel$$3.readString();
    viopDailyOrder$$3.unitNumber = parcel$$3.readString();
    viopDailyOrder$$3.conditionPrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.canModify = parcel$$3.readInt() == 1;
    viopDailyOrder$$3.ownerChannelCode = parcel$$3.readString();
    viopDailyOrder$$3.remainingAmount = parcel$$3.readInt();
    // This class's class loader is used to resolve the CalendarDate class that writeParcelable
    // recorded.
    viopDailyOrder$$3.orderTime = ((app.client.shared.core.util.date.CalendarDate) parcel$$3.readParcelable(ViopDailyOrder$$Parcelable.class.getClassLoader()));
    viopDailyOrder$$3.price = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.canDelete = parcel$$3.readInt() == 1;
    viopDailyOrder$$3.channelCode = parcel$$3.readString();
    viopDailyOrder$$3.amount = parcel$$3.readInt();
    viopDailyOrder$$3.orderNo = parcel$$3.readString();
    viopDailyOrder$$3.cost = parcel$$3.readDouble();
    // A null string restores a null buySellType; any other string must match an OrderAction
    // constant name exactly.
    String enum$$0 = parcel$$3.readString();
    viopDailyOrder$$3.buySellType = enum$$0 == null ? null : (com.mirovel.android.core.modulestrade.model.OrderAction) Enum.valueOf(com.mirovel.android.core.modulestrade.model.OrderAction.class, enum$$0);
    viopDailyOrder$$3.conditionContractSerialCode = parcel$$3.readString();
    viopDailyOrder$$3.focRefText = parcel$$3.readString();
    viopDailyOrder$$3.priceType = com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.pClose = parcel$$3.readInt() == 1;
    viopDailyOrder$$3.executedCommissionAmount = parcel$$3.readString();
    viopDailyOrder$$3.orderTransactionDate = ((app.client.shared.core.util.date.CalendarDate) parcel$$3.readParcelable(ViopDailyOrder$$Parcelable.class.getClassLoader()));
    viopDailyOrder$$3.executedAmount = parcel$$3.readString();
    viopDailyOrder$$3.customerName = parcel$$3.readString();
    viopDailyOrder$$3.lastProcessDate = parcel$$3.readString();
    viopDailyOrder$$3.buySellTypeKey = parcel$$3.readString();
    // The count read here decides the map: -1 gives null, 0 gives an empty HashMap, and 2 reads
    // two key and value pairs.
    int int$$0 = parcel$$3.readInt();
    java.util.Map<java.lang.String, java.lang.String> map$$1;
    if (int$$0 < 0) {
      map$$1 = null;
    } else {
      // The HashMap is pre-sized from the entry count through MapsUtil before the pairs are read.
      map$$1 = new java.util.HashMap<java.lang.String, java.lang.String>(org.parceler.MapsUtil.initialHashMapCapacity(int$$0));
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        java.lang.String key$$0;
        java.lang.String value$$0;
        key$$0 = parcel$$3.readString();
        value$$0 = parcel$$3.readString();
        map$$1.put(key$$0, value$$0);
      }
    }
    viopDailyOrder$$3.displayValues = map$$1;
    viopDailyOrder$$3.validityType = com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.transactionEndDate = ((app.client.shared.core.util.date.CalendarDate) parcel$$3.readParcelable(ViopDailyOrder$$Parcelable.class.getClassLoader()));
    viopDailyOrder$$3.conditionSymbol = com.mirovel.android.core.configuration.model.Symbol$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.investmentUnitNumber = parcel$$3.readString();
    viopDailyOrder$$3.conditionType = com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType$$Parcelable.read(parcel$$3, parcelContext$$1);
    viopDailyOrder$$3.board = parcel$$3.readString();
    viopDailyOrder$$3.account = parcel$$3.readString();
    viopDailyOrder$$3.conditionContract = parcel$$3.readString();
    viopDailyOrder$$3.statusCode = parcel$$3.readString();
    viopDailyOrder$$3.status = parcel$$3.readString();
    // The order is also registered under the key read at the start, so later back-references
    // carrying that key resolve to this instance.
    parcelContext$$1.put(identity$$1, viopDailyOrder$$3);
    return viopDailyOrder$$3;
  }
}
