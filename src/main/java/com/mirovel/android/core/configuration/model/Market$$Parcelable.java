/*
 * Flattens a Market and all its sub-markets into an Android Parcel and rebuilds them, and wraps
 * one Market so it can travel as a Parcelable. write emits an identity int and then the fields in
 * a fixed order, recursing into each sub-market. read consumes them in exactly that order, so the
 * two must change together. One IdentityCollection is shared across a whole pass, so an instance
 * that is already written is sent as its identity alone and is read back as the same object.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Market$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.Market>
{

  /**
   * The wrapped Market; writeToParcel serializes it and getParcel hands it back after
   * createFromParcel.
   */
  private com.mirovel.android.core.configuration.model.Market market$$0;

  public Market$$Parcelable(com.mirovel.android.core.configuration.model.Market market$$2) {
    market$$0 = market$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identities never carry over
    // between separate parcels.
    write(market$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * If getKey finds the Market already in this pass (not -1), only its identity int is written.
   * Otherwise put registers it before any field is written, so a sub-market that points back to it
   * also shrinks to one int. Example: a list holding the same child twice writes the child in full
   * once, then only its identity.
   */
  public static void write(com.mirovel.android.core.configuration.model.Market market$$3, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection context$$1) {
    int identity$$0 = context$$1.getKey(market$$3);
    if (identity$$0 != -1) {
      parcel$$4.writeInt(identity$$0);
    } else {
      identity$$0 = context$$1.put(market$$3);
      java.util.List<com.mirovel.android.core.configuration.model.Market> list$$0;
      java.util.Iterator iterator$$0;
      parcel$$4.writeInt(identity$$0);
      parcel$$4.writeString(market$$3.textId);
      // A null list is written as -1 so read restores null. An empty list is written as 0 and
      // reads back as an empty ArrayList.
      if (market$$3.subMarketList == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(market$$3.subMarketList.size());
        list$$0 = market$$3.subMarketList;
        {
          for (iterator$$0 = list$$0.iterator(); iterator$$0.hasNext();) {
            com.mirovel.android.core.configuration.model.Market market$inner$$0 = (com.mirovel.android.core.configuration.model.Market) iterator$$0.next();
            Market$$Parcelable.write(market$inner$$0, parcel$$4, flags$$0, context$$1);
          }
        }
      }
      // Booleans go out as 1 or 0; read treats only 1 as true.
      parcel$$4.writeInt(market$$3.showInList ? 1 : 0);
      parcel$$4.writeString(market$$3.name);
      parcel$$4.writeInt(market$$3.showDesc ? 1 : 0);
      parcel$$4.writeString(market$$3.shortDesc);
      parcel$$4.writeString(market$$3.id);
      parcel$$4.writeInt(market$$3.overrideSymbols ? 1 : 0);
      parcel$$4.writeString(market$$3.longDesc);
    }
  }

  @Override
  public com.mirovel.android.core.configuration.model.Market getParcel() {
    return market$$0;
  }

  public static final Parcelable.Creator<Market$$Parcelable> CREATOR = new Creator<Market$$Parcelable>() {
    public Market$$Parcelable[] newArray(int size) {
      return new Market$$Parcelable[size];
    }

    public Market$$Parcelable createFromParcel(android.os.Parcel p$$2) {
      // read gets a fresh IdentityCollection, matching the fresh one writeToParcel uses, so
      // identities line up within this one parcel.
      return new Market$$Parcelable(Market$$Parcelable.read(p$$2, new IdentityCollection()));
    }
  };

  /**
   * Reads the identity first; an identity seen earlier in this parcel returns the instance already
   * built. Otherwise the fields are read in the same order write emitted them.
   */
  public static com.mirovel.android.core.configuration.model.Market read(android.os.Parcel parcel$$5, IdentityCollection context$$2) {
    int identity$$1 = parcel$$5.readInt();
    if (context$$2.containsKey(identity$$1)) {
      if (context$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("" +
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
            "This error is most likely due to using @ParcelConstructor or @ParcelFactory." +
            "");
      }
      return (com.mirovel.android.core.configuration.model.Market) context$$2.get(identity$$1);
    }
    com.mirovel.android.core.configuration.model.Market market$$4;
    // The new instance is registered under a reserved slot before its fields are read, so a nested
    // back-reference resolves to it instead of recursing without end.
    int identity$$2 = context$$2.reserve();
    market$$4 = new com.mirovel.android.core.configuration.model.Market();
    context$$2.put(identity$$2, market$$4);
    market$$4.textId = parcel$$5.readString();
    int length$$0 = parcel$$5.readInt();
    if (length$$0 < 0) {
      market$$4.subMarketList = null;
    } else {
      java.util.ArrayList<com.mirovel.android.core.configuration.model.Market> list$$1 = new java.util.ArrayList<com.mirovel.android.core.configuration.model.Market>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        list$$1.add(Market$$Parcelable.read(parcel$$5, context$$2));
      }
      market$$4.subMarketList = list$$1;
    }
    market$$4.showInList = parcel$$5.readInt()==1;
    market$$4.name = parcel$$5.readString();
    market$$4.showDesc = parcel$$5.readInt()==1;
    market$$4.shortDesc = parcel$$5.readString();
    market$$4.id = parcel$$5.readString();
    market$$4.overrideSymbols = parcel$$5.readInt()==1;
    market$$4.longDesc = parcel$$5.readString();
    com.mirovel.android.core.configuration.model.Market market$$1 = market$$4;
    // Also stored under the identity read from the parcel, so a later reference to that identity
    // returns this instance.
    context$$2.put(identity$$1, market$$1);
    return market$$1;
  }
}
