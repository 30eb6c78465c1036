/*
 * Serializes a StockDailyOrder into an Android Parcel and rebuilds it from one. It uses Parceler's
 * IdentityCollection so that an order reached twice within one parcel is written once and read
 * back as the same object. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read, which other wrappers can also call
 * with a shared context. The parcel carries no field names, so write and read must visit the
 * fields in exactly the same order and encoding. Adding, removing or reordering a field on one
 * side only shifts every later read.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType$$Parcelable;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;

import app.client.shared.core.util.date.CalendarDate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockDailyOrder$$Parcelable
    implements Parcelable, ParcelWrapper<StockDailyOrder>
{

  /**
   * The wrapped order, returned unchanged by getParcel; for a wrapper built by CREATOR it is the
   * order rebuilt by read.
   */
  private StockDailyOrder stockDailyOrder$$0;
  /**
   * Android calls createFromParcel to rebuild the wrapper. Each call uses its own
   * IdentityCollection, so back-references resolve only within one parcel.
   */
  public static final Parcelable.Creator<StockDailyOrder$$Parcelable> CREATOR = new Parcelable.Creator<StockDailyOrder$$Parcelable>()
  {


    public StockDailyOrder$$Parcelable createFromParcel(Parcel parcel)
    {
      return new StockDailyOrder$$Parcelable(StockDailyOrder$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public StockDailyOrder$$Parcelable[] newArray(int size)
    {
      return new StockDailyOrder$$Parcelable[size];
    }

  }
  ;

  public StockDailyOrder$$Parcelable(StockDailyOrder stockDailyOrder$$2)
  {
    stockDailyOrder$$0 = stockDailyOrder$$2;
  }

  /**
   * 0 declares that the written contents hold no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(stockDailyOrder$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or the full order. The first value written is always an int
   * identity key, which read uses to tell the two cases apart.
   */
  public static void write(StockDailyOrder stockDailyOrder$$2, Parcel parcel, int flags, IdentityCollection parcelContext)
  {
    // getKey yields -1 for an order not yet registered in this context. Any other value means the
    // order was already written, so only its key goes out.
    int identity = parcelContext.getKey(stockDailyOrder$$2);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // The order is registered before its nested objects are written, so a nested write that
      // reaches this same order again emits only its key.
      identity = parcelContext.put(stockDailyOrder$$2);
      parcel.writeInt(identity);
      // Nested types use their own static write with the same context, so sharing is tracked
      // across all of them.
      Symbol$$Parcelable.write(stockDailyOrder$$2.symbol, parcel, flags, parcelContext);
      parcel.writeString(stockDailyOrder$$2.refNo);
      parcel.writeString(stockDailyOrder$$2.code);
      TradePrice$$Parcelable.write(stockDailyOrder$$2.executedPrice, parcel, flags, parcelContext);
      // CalendarDate values go through writeParcelable, which records the class so that read can
      // rebuild the value with this class's loader.
      parcel.writeParcelable(stockDailyOrder$$2.endDate, flags);
      parcel.writeString(stockDailyOrder$$2.displayName);
      // Booleans are stored as the ints 1 or 0, and read treats only 1 as true.
      parcel.writeInt(stockDailyOrder$$2.canModify ? 1 : 0);
      parcel.writeString(stockDailyOrder$$2.orderSellShort);
      parcel.writeInt(stockDailyOrder$$2.remainingAmount);
      parcel.writeInt(stockDailyOrder$$2.canModifyAmount ? 1 : 0);
      parcel.writeString(stockDailyOrder$$2.sellShortCover);
      parcel.writeDouble(stockDailyOrder$$2.executedVolume);
      parcel.writeString(stockDailyOrder$$2.parentCode);
      TradePrice$$Parcelable.write(stockDailyOrder$$2.price, parcel, flags, parcelContext);
      parcel.writeString(stockDailyOrder$$2.accountNo);
      parcel.writeInt(stockDailyOrder$$2.canValidityMod ? 1 : 0);
      parcel.writeInt(stockDailyOrder$$2.canDelete ? 1 : 0);
      parcel.writeString(stockDailyOrder$$2.aStatus);
      parcel.writeString(stockDailyOrder$$2.sellShortType);
      parcel.writeString(stockDailyOrder$$2.serialType);
      parcel.writeInt(stockDailyOrder$$2.amount);
      parcel.writeString(stockDailyOrder$$2.imkbRefNo);
      // The enum is stored by its constant name, and null is written as a null string. A name that
      // no longer matches an OrderAction constant cannot be read back.
      parcel.writeString(stockDailyOrder$$2.buySellType == null ? null : stockDailyOrder$$2.buySellType.name());
      parcel.writeParcelable(stockDailyOrder$$2.valor, flags);
      parcel.writeInt(stockDailyOrder$$2.visibleAmount);
      parcel.writeInt(stockDailyOrder$$2.executedAmount);
      parcel.writeString(stockDailyOrder$$2.orgRefNo);
      parcel.writeString(stockDailyOrder$$2.chainRefNo);
      parcel.writeString(stockDailyOrder$$2.chainOrgRefNo);
      parcel.writeDouble(stockDailyOrder$$2.volume);
      parcel.writeInt(stockDailyOrder$$2.isPeriodic ? 1 : 0);
      StockValidityType$$Parcelable.write(stockDailyOrder$$2.validityType, parcel, flags, parcelContext);
      // The map is framed by a count: -1 marks null; otherwise the size is followed by alternating
      // key and value strings. For example, {A=1, B=2} writes 2, A, 1, B, 2 in entry iteration
      // order.
      if (stockDailyOrder$$2.displayValues == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(stockDailyOrder$$2.displayValues.size());
        Set<Map.Entry<String, String>> set = stockDailyOrder$$2.displayValues.entrySet();
        for (Map.Entry<String, String> e : set)
        {
          parcel.writeString(e.getKey());
          parcel.writeString(e.getValue());
        }
      }
      parcel.writeInt(stockDailyOrder$$2.canModifyPrice ? 1 : 0);
      parcel.writeInt(stockDailyOrder$$2.canChain ? 1 : 0);
      StockOrderType$$Parcelable.write(stockDailyOrder$$2.stockOrderType, parcel, flags, parcelContext);
      parcel.writeString(stockDailyOrder$$2.shortName);
      parcel.writeParcelable(stockDailyOrder$$2.orderDate, flags);
      parcel.writeParcelable(stockDailyOrder$$2.startDate, flags);
      parcel.writeString(stockDailyOrder$$2.status);
      parcel.writeString(stockDailyOrder$$2.statusCode);
      parcel.writeInt(stockDailyOrder$$2.hasParent ? 1 : 0);
    }
  }

  public StockDailyOrder getParcel()
  {
    return stockDailyOrder$$0;
  }

  /**
   * Mirrors write: reads the identity key, then either returns the instance already built under it
   * or builds a new one from the fields that follow.
   */
  public static StockDailyOrder read(Parcel parcel, IdentityCollection parcelContext)
  {
    int identity = parcel.readInt();
    StockDailyOrder stockDailyOrder$$0;
    if (parcelContext.containsKey(identity))
    {
      // A reserved key means the order is still being built further up this same read. That cannot
      // be resolved, so reading stops with an exception.
      if (parcelContext.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      stockDailyOrder$$0 = (StockDailyOrder)parcelContext.get(identity);
    } else
    {
      // The fresh order is registered under a new reservation before the nested reads. It is
      // registered again under the parcel's identity once all fields are filled, so later
      // back-references with that identity return this instance.
      stockDailyOrder$$0 = new StockDailyOrder();
      int reservation = parcelContext.reserve();
      parcelContext.put(reservation, stockDailyOrder$$0);
      stockDailyOrder$$0.symbol = Symbol$$Parcelable.read(parcel, parcelContext);
      stockDailyOrder$$0.refNo = parcel.readString();
      stockDailyOrder$$0.code = parcel.readString();
      stockDailyOrder$$0.executedPrice = TradePrice$$Parcelable.read(parcel, parcelContext);
      stockDailyOrder$$0.endDate = ((CalendarDate)parcel.readParcelable((StockDailyOrder$$Parcelable.class.getClassLoader())));
      stockDailyOrder$$0.displayName = parcel.readString();
      stockDailyOrder$$0.canModify = parcel.readInt() == 1;
      stockDailyOrder$$0.orderSellShort = parcel.readString();
      stockDailyOrder$$0.remainingAmount = parcel.readInt();
      stockDailyOrder$$0.canModifyAmount = parcel.readInt() == 1;
      stockDailyOrder$$0.sellShortCover = parcel.readString();
      stockDailyOrder$$0.executedVolume = parcel.readDouble();
      stockDailyOrder$$0.parentCode = parcel.readString();
      stockDailyOrder$$0.price = TradePrice$$Parcelable.read(parcel, parcelContext);
      stockDailyOrder$$0.accountNo = parcel.readString();
      stockDailyOrder$$0.canValidityMod = parcel.readInt() == 1;
      stockDailyOrder$$0.canDelete = parcel.readInt() == 1;
      stockDailyOrder$$0.aStatus = parcel.readString();
      stockDailyOrder$$0.sellShortType = parcel.readString();
      stockDailyOrder$$0.serialType = parcel.readString();
      stockDailyOrder$$0.amount = parcel.readInt();
      stockDailyOrder$$0.imkbRefNo = parcel.readString();
      String orderAction = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException for a name with no matching OrderAction
      // constant.
      stockDailyOrder$$0.buySellType = orderAction == null ? null : (OrderAction)Enum.valueOf(OrderAction.class, orderAction);
      stockDailyOrder$$0.valor = ((CalendarDate)parcel.readParcelable((StockDailyOrder$$Parcelable.class.getClassLoader())));
      stockDailyOrder$$0.visibleAmount = parcel.readInt();
      stockDailyOrder$$0.executedAmount = parcel.readInt();
      stockDailyOrder$$0.orgRefNo = parcel.readString();
      stockDailyOrder$$0.chainRefNo = parcel.readString();
      stockDailyOrder$$0.chainOrgRefNo = parcel.readString();
      stockDailyOrder$$0.volume = parcel.readDouble();
      stockDailyOrder$$0.isPeriodic = parcel.readInt() == 1;
      stockDailyOrder$$0.validityType = StockValidityType$$Parcelable.read(parcel, parcelContext);
      int mapLength = parcel.readInt();
      Map<String, String> map = null;
      // A count of -1 restores null and 0 gives an empty map. A positive count reads that many key
      // and value pairs into a map presized by MapsUtil.
      if (mapLength >= 0)
      {
        map = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(mapLength));
        for (int mapCounter = 0; mapCounter < mapLength; ++mapCounter)
        {
          map.put(parcel.readString(), parcel.readString());
        }
      }
      stockDailyOrder$$0.displayValues = map;
      stockDailyOrder$$0.canModifyPrice = parcel.readInt() == 1;
      stockDailyOrder$$0.canChain = parcel.readInt() == 1;
      stockDailyOrder$$0.stockOrderType = StockOrderType$$Parcelable.read(parcel, parcelContext);
      stockDailyOrder$$0.shortName = parcel.readString();
      stockDailyOrder$$0.orderDate = ((CalendarDate)parcel.readParcelable((StockDailyOrder$$Parcelable.class.getClassLoader())));
      stockDailyOrder$$0.startDate = ((CalendarDate)parcel.readParcelable((StockDailyOrder$$Parcelable.class.getClassLoader())));
      stockDailyOrder$$0.status = parcel.readString();
      stockDailyOrder$$0.statusCode = parcel.readString();
      stockDailyOrder$$0.hasParent = parcel.readInt() == 1;
      parcelContext.put(identity, stockDailyOrder$$0);
    }
    return stockDailyOrder$$0;
  }

}
