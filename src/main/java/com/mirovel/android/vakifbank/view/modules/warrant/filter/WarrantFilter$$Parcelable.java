/*
 * Lets a WarrantFilter travel in a Bundle or Intent as a Parcelable. write and read keep an
 * IdentityCollection, so an instance already written to the same parcel is stored only as its
 * integer key and read back as the same object. writeToParcel and CREATOR each start with a fresh
 * collection, so this sharing only spans one top-level write or read.
 */
package com.mirovel.android.vakifbank.view.modules.warrant.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WarrantFilter$$Parcelable implements Parcelable, ParcelWrapper<WarrantFilter> {
  private WarrantFilter filter;

  public WarrantFilter$$Parcelable(WarrantFilter filter) {
    this.filter = filter;
  }

  @SuppressWarnings("unchecked")
  public static void write(WarrantFilter filter, Parcel parcel, int flags, IdentityCollection context) {
    int identity = context.getKey(filter);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(context.put(filter));
      // The four strings go out in the order putOrcall, riskLevel, issuer, base; read takes them
      // in that same order, so the two must change together.
      java.lang.String putOrcall$$1 = filter.putOrcall;
      parcel.writeString(putOrcall$$1);
      java.lang.String riskLevel$$1 = filter.riskLevel;
      parcel.writeString(riskLevel$$1);
      java.lang.String issuer$$1 = filter.issuer;
      parcel.writeString(issuer$$1);
      java.lang.String base$$1 = filter.base;
      parcel.writeString(base$$1);
    }
  }

  @SuppressWarnings("unchecked")
  public static WarrantFilter read(Parcel parcel, IdentityCollection context) {
    int identity = parcel.readInt();
    if (context.containsKey(identity)) {
      // A reserved key means that instance is still being built higher up in this read, so
      // returning it would hand back a half-filled object.
      if (context.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WarrantFilter) context.get(identity);
    }
    // The new object is registered under a reserved key before its fields are read, and under the
    // key from the parcel only once it is complete.
    int temporaryIdentity = context.reserve();
    WarrantFilter entity = new WarrantFilter();
    context.put(temporaryIdentity, entity);
    entity.putOrcall = parcel.readString();
    entity.riskLevel = parcel.readString();
    entity.issuer = parcel.readString();
    entity.base = parcel.readString();
    context.put(identity, entity);
    return entity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(filter, parcel, flags, new IdentityCollection());
  }

  @Override
  public WarrantFilter getParcel() {
    return filter;
  }

  public static final Parcelable.Creator<WarrantFilter$$Parcelable> CREATOR = new Parcelable.Creator<WarrantFilter$$Parcelable>() {
    @Override
    public WarrantFilter$$Parcelable createFromParcel(Parcel parcel) {
      return new WarrantFilter$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WarrantFilter$$Parcelable[] newArray(int size) {
      return new WarrantFilter$$Parcelable[size];
    }
  };
}
