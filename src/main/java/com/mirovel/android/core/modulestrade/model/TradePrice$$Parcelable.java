/*
 * Wraps a TradePrice for Android Parcel transport through Parceler. write and read must handle the
 * fields in the same order: display, value, then digitCount. An IdentityCollection makes each
 * instance be written once and later references be written as its key. On reading, those keys
 * resolve back to one shared object.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradePrice$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulestrade.model.TradePrice> {

  private com.mirovel.android.core.modulestrade.model.TradePrice tradePrice;

  public TradePrice$$Parcelable(com.mirovel.android.core.modulestrade.model.TradePrice tradePrice) {
    this.tradePrice = tradePrice;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    TradePrice$$Parcelable.write(tradePrice, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already seen in this IdentityCollection is written as its key alone. Otherwise a
   * new key is written, followed by the three fields.
   */
  public static void write(com.mirovel.android.core.modulestrade.model.TradePrice price,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(price);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(price));
      parcel.writeString(price.display);
      parcel.writeDouble(price.value);
      parcel.writeInt(price.digitCount);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.mirovel.android.core.modulestrade.model.TradePrice getParcel() {
    return tradePrice;
  }

  public static final Parcelable.Creator<TradePrice$$Parcelable> CREATOR = new Parcelable.Creator<TradePrice$$Parcelable>() {
    public TradePrice$$Parcelable createFromParcel(Parcel parcel) {
      return new TradePrice$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public TradePrice$$Parcelable[] newArray(int size) {
      return new TradePrice$$Parcelable[size];
    }
  };

  /**
   * A known key returns the instance already built, which keeps shared references shared.
   */
  public static com.mirovel.android.core.modulestrade.model.TradePrice read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is still reserved means the object is being read inside its own construction.
      // Reading cannot go on, so an exception is thrown.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulestrade.model.TradePrice) identityMap.get(identity);
    }
    // The slot is reserved before the fields are read, so a loop back to this object is detected
    // instead of recursing without end.
    int reservation = identityMap.reserve();
    com.mirovel.android.core.modulestrade.model.TradePrice price = new com.mirovel.android.core.modulestrade.model.TradePrice();
    identityMap.put(reservation, price);
    price.display = parcel.readString();
    price.value = parcel.readDouble();
    price.digitCount = parcel.readInt();
    // The finished instance is stored under the key read from the parcel, so later references with
    // that key return this same object.
    identityMap.put(identity, price);
    return price;
  }
}
