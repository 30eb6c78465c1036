/*
 * Flattens a ModulePermissionFilter into an Android Parcel and rebuilds it, and wraps one instance
 * as a Parcelable. write emits an identity int, then the serial-code list and then groupId, and
 * read consumes them in that order. A shared IdentityCollection lets an instance seen earlier in
 * the pass be written as its identity alone and read back as the same object.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionFilter$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.ModulePermissionFilter>
{

  /**
   * The wrapped filter; writeToParcel serializes it and getParcel returns it after
   * createFromParcel.
   */
  private com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter$$0;

  public ModulePermissionFilter$$Parcelable(com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter$$2) {
    modulePermissionFilter$$0 = modulePermissionFilter$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // A fresh IdentityCollection per top-level write keeps identities local to one parcel.
    write(modulePermissionFilter$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * Called directly by ModulePermission$$Parcelable with its own context, so a filter shared
   * between permissions is written once there. A repeat costs a single int.
   */
  public static void write(com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter$$3, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection context$$1) {
    int identity$$0 = context$$1.getKey(modulePermissionFilter$$3);
    if (identity$$0 != -1) {
      parcel$$4.writeInt(identity$$0);
    } else {
      identity$$0 = context$$1.put(modulePermissionFilter$$3);
      java.util.List<java.lang.String> list$$0;
      java.util.Iterator iterator$$0;
      parcel$$4.writeInt(identity$$0);
      // A null list is written as -1 and read back as null; an empty list is written as 0 and read
      // back as an empty ArrayList.
      if (modulePermissionFilter$$3.serialCodeList == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(modulePermissionFilter$$3.serialCodeList.size());
        list$$0 = modulePermissionFilter$$3.serialCodeList;
        {
          for (iterator$$0 = list$$0.iterator(); iterator$$0.hasNext();) {
            java.lang.String string$inner$$0 = (java.lang.String) iterator$$0.next();
            parcel$$4.writeString(string$inner$$0);
          }
        }
      }
      parcel$$4.writeString(modulePermissionFilter$$3.groupId);
    }
  }

  @Override
  public com.mirovel.android.core.configuration.model.ModulePermissionFilter getParcel() {
    return modulePermissionFilter$$0;
  }

  public static final Parcelable.Creator<ModulePermissionFilter$$Parcelable> CREATOR = new Creator<ModulePermissionFilter$$Parcelable>() {
    public ModulePermissionFilter$$Parcelable[] newArray(int size) {
      return new ModulePermissionFilter$$Parcelable[size];
    }

    public ModulePermissionFilter$$Parcelable createFromParcel(android.os.Parcel p$$2) {
      return new ModulePermissionFilter$$Parcelable(ModulePermissionFilter$$Parcelable.read(p$$2, new IdentityCollection()));
    }
  };

  /**
   * Mirrors write: the identity, then the list count and its strings, then groupId.
   */
  public static com.mirovel.android.core.configuration.model.ModulePermissionFilter read(android.os.Parcel parcel$$5, IdentityCollection context$$2) {
    int identity$$1 = parcel$$5.readInt();
    if (context$$2.containsKey(identity$$1)) {
      if (context$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("" +
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
            "This error is most likely due to using @ParcelConstructor or @ParcelFactory." +
            "");
      }
      return (com.mirovel.android.core.configuration.model.ModulePermissionFilter) context$$2.get(identity$$1);
    }
    com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter$$4;
    // The instance is registered under a reserved slot before its fields are read, matching the
    // scheme the other readers use.
    int identity$$2 = context$$2.reserve();
    modulePermissionFilter$$4 = new com.mirovel.android.core.configuration.model.ModulePermissionFilter();
    context$$2.put(identity$$2, modulePermissionFilter$$4);
    int length$$0 = parcel$$5.readInt();
    if (length$$0 < 0) {
      modulePermissionFilter$$4.serialCodeList = null;
    } else {
      java.util.ArrayList<java.lang.String> list$$1 = new java.util.ArrayList<java.lang.String>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        // Codes are read one string each, in the order write iterated them.
        list$$1.add(parcel$$5.readString());
      }
      modulePermissionFilter$$4.serialCodeList = list$$1;
    }
    modulePermissionFilter$$4.groupId = parcel$$5.readString();
    com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter$$1 = modulePermissionFilter$$4;
    // Stored under the parcel's identity so a later reference to it returns this instance.
    context$$2.put(identity$$1, modulePermissionFilter$$1);
    return modulePermissionFilter$$1;
  }
}
