/*
 * Wraps a PortfolioSubItem so it can travel in an Android Parcel through the Parceler library.
 * write and read must keep the same field order: valueEur, valueUsd, name, type, value. An
 * IdentityCollection per pass lets an instance already written be sent as just its id and read
 * back as the same object.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PortfolioSubItem$$Parcelable implements Parcelable, ParcelWrapper<PortfolioSubItem> {

  /**
   * CREATOR rebuilds the wrapper by reading one sub item with a fresh identity context.
   */
  public static final PortfolioSubItem$$Parcelable.Creator<PortfolioSubItem$$Parcelable> CREATOR
      = new Creator<PortfolioSubItem$$Parcelable>() {
    @Override
    public PortfolioSubItem$$Parcelable createFromParcel(Parcel parcel) {
      return new PortfolioSubItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PortfolioSubItem$$Parcelable[] newArray(int size) {
      return new PortfolioSubItem$$Parcelable[size];
    }
  };

  private PortfolioSubItem portfolioSubItem$$0;

  public PortfolioSubItem$$Parcelable(PortfolioSubItem portfolioSubItem$$2) {
    this.portfolioSubItem$$0 = portfolioSubItem$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(portfolioSubItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(PortfolioSubItem portfolioSubItem$$1, Parcel parcel, int flags,
      IdentityCollection parcelContext) {
    // getKey gives -1 for an instance not seen in this pass. In that case its fields follow the
    // new id; otherwise only the earlier id is written.
    int identity = parcelContext.getKey(portfolioSubItem$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(portfolioSubItem$$1);
      parcel.writeInt(identity);
      parcel.writeString(portfolioSubItem$$1.valueEur);
      parcel.writeString(portfolioSubItem$$1.valueUsd);
      parcel.writeString(portfolioSubItem$$1.name);
      parcel.writeInt(portfolioSubItem$$1.type);
      parcel.writeString(portfolioSubItem$$1.value);
    }
  }

  public static PortfolioSubItem read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known id means the object was already read. If that id is only reserved, the object is
    // still being built and reading would loop, so this throws.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PortfolioSubItem) parcelContext.get(identity));
    }
    // The id is reserved and the empty item registered before its fields are filled, so nested
    // references can resolve to it. The final put also files it under the id read from the parcel.
    int assignedId = parcelContext.reserve();
    PortfolioSubItem portfolioSubItem = new PortfolioSubItem();
    parcelContext.put(assignedId, portfolioSubItem);
    portfolioSubItem.valueEur = parcel.readString();
    portfolioSubItem.valueUsd = parcel.readString();
    portfolioSubItem.name = parcel.readString();
    portfolioSubItem.type = parcel.readInt();
    portfolioSubItem.value = parcel.readString();
    parcelContext.put(identity, portfolioSubItem);
    return portfolioSubItem;
  }

  @Override public PortfolioSubItem getParcel() {
    return portfolioSubItem$$0;
  }
}
