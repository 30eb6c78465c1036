/*
 * Flattens a ModulePermission into an Android Parcel and rebuilds it, and wraps one instance as a
 * Parcelable. write emits an identity int, then the type as an enum name, the data map, the filter
 * list, isPermitted, warning, fromCloud, the params map and isShow. read consumes the values in
 * that same order. Filters and NameValue params go through their own write and read with the same
 * IdentityCollection, so an instance shared anywhere in the graph is written once and restored as
 * one object.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermission$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.ModulePermission>
{

  /**
   * The wrapped ModulePermission; writeToParcel serializes it and getParcel returns it after
   * createFromParcel.
   */
  private com.mirovel.android.core.configuration.model.ModulePermission modulePermission$$0;

  public ModulePermission$$Parcelable(com.mirovel.android.core.configuration.model.ModulePermission modulePermission$$2) {
    modulePermission$$0 = modulePermission$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // A fresh IdentityCollection per top-level write keeps identities local to one parcel.
    write(modulePermission$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * An instance this pass has already seen costs only its identity int. Otherwise put registers it
   * before its fields, so back-references from nested values shrink to one int.
   */
  public static void write(com.mirovel.android.core.configuration.model.ModulePermission modulePermission$$3, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection context$$1) {
    int identity$$0 = context$$1.getKey(modulePermission$$3);
    if (identity$$0 != -1) {
      parcel$$4.writeInt(identity$$0);
    } else {
      identity$$0 = context$$1.put(modulePermission$$3);
      java.util.List<com.mirovel.android.core.configuration.model.ModulePermissionFilter> list$$0;
      java.util.Iterator iterator$$0;
      parcel$$4.writeInt(identity$$0);
      // The type goes out as its enum constant name, or as a null string. read maps it back with
      // Enum.valueOf, which throws IllegalArgumentException for a name PanelType no longer has.
      parcel$$4.writeString((modulePermission$$3.modulePermissionType == null ? null : modulePermission$$3.modulePermissionType.name()));
      // A map is written as its size and then alternating key and value strings, with -1 for null;
      // {"a":"x"} becomes 1, "a", "x".
      if (modulePermission$$3.data == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(modulePermission$$3.data.size());
        {
          for (java.util.Iterator iterator$inner$$0 = modulePermission$$3.data.entrySet().iterator(); iterator$inner$$0.hasNext();) {
            java.util.Map.Entry<java.lang.String, java.lang.String> entry$lbl18$$0 = (java.util.Map.Entry<java.lang.String, java.lang.String>) iterator$inner$$0.next();
            parcel$$4.writeString(entry$lbl18$$0.getKey());
            parcel$$4.writeString(entry$lbl18$$0.getValue());
          }
        }
      }
      // The same -1 convention marks a null filter list, so read can tell null apart from an empty
      // list.
      if (modulePermission$$3.modulePermissionFilterList == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(modulePermission$$3.modulePermissionFilterList.size());
        list$$0 = modulePermission$$3.modulePermissionFilterList;
        {
          for (iterator$$0 = list$$0.iterator(); iterator$$0.hasNext();) {
            com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter$inner$$0 = (com.mirovel.android.core.configuration.model.ModulePermissionFilter) iterator$$0.next();
            // Each filter uses its own write with the shared context, so a filter that appears
            // twice is serialized once.
            ModulePermissionFilter$$Parcelable.write(modulePermissionFilter$inner$$0, parcel$$4, flags$$0, context$$1);
          }
        }
      }
      parcel$$4.writeInt(modulePermission$$3.isPermitted ? 1 : 0);
      parcel$$4.writeString(modulePermission$$3.warning);
      parcel$$4.writeInt(modulePermission$$3.fromCloud ? 1 : 0);
      if (modulePermission$$3.params == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(modulePermission$$3.params.size());
        {
          for (java.util.Iterator iterator$inner$$1 = modulePermission$$3.params.entrySet().iterator(); iterator$inner$$1.hasNext();) {
            java.util.Map.Entry<java.lang.String, com.mirovel.android.core.utilities.model.NameValue> entry$lbl43$$0 = (java.util.Map.Entry<java.lang.String, com.mirovel.android.core.utilities.model.NameValue>) iterator$inner$$1.next();
            parcel$$4.writeString(entry$lbl43$$0.getKey());
            // The key is a plain string; the NameValue goes through its own writer with the shared
            // context.
            NameValue$$Parcelable.write(entry$lbl43$$0.getValue(), parcel$$4, flags$$0, context$$1);
          }
        }
      }
      parcel$$4.writeInt(modulePermission$$3.isShow ? 1 : 0);
    }
  }

  @Override
  public com.mirovel.android.core.configuration.model.ModulePermission getParcel() {
    return modulePermission$$0;
  }

  public static final Parcelable.Creator<ModulePermission$$Parcelable> CREATOR = new Creator<ModulePermission$$Parcelable>() {
    public ModulePermission$$Parcelable[] newArray(int size) {
      return new ModulePermission$$Parcelable[size];
    }

    public ModulePermission$$Parcelable createFromParcel(android.os.Parcel p$$2) {
      // A fresh IdentityCollection per parcel matches the one writeToParcel starts with.
      return new ModulePermission$$Parcelable(ModulePermission$$Parcelable.read(p$$2, new IdentityCollection()));
    }
  };

  /**
   * Mirrors write: the identity first, then every field in write's order. Reordering either method
   * shifts every later read.
   */
  public static com.mirovel.android.core.configuration.model.ModulePermission read(android.os.Parcel parcel$$5, IdentityCollection context$$2) {
    int identity$$1 = parcel$$5.readInt();
    if (context$$2.containsKey(identity$$1)) {
      if (context$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("" +
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
            "This error is most likely due to using @ParcelConstructor or @ParcelFactory." +
            "");
      }
      return (com.mirovel.android.core.configuration.model.ModulePermission) context$$2.get(identity$$1);
    }
    com.mirovel.android.core.configuration.model.ModulePermission modulePermission$$4;
    // The instance is registered under a reserved slot before its fields are read, so nested
    // references back to it resolve instead of recursing.
    int identity$$2 = context$$2.reserve();
    modulePermission$$4 = new com.mirovel.android.core.configuration.model.ModulePermission();
    context$$2.put(identity$$2, modulePermission$$4);
    String name$$0 = parcel$$5.readString();
    modulePermission$$4.modulePermissionType = name$$0 == null ? null : (com.mirovel.android.core.configuration.model.PanelType) Enum.valueOf(com.mirovel.android.core.configuration.model.PanelType.class, name$$0);
    int length$$0 = parcel$$5.readInt();
    if (length$$0 < 0) {
      modulePermission$$4.data = null;
    } else {
      // The capacity from MapsUtil is sized for length$$0 entries. The result is always a HashMap,
      // whatever Map type was written.
      java.util.HashMap<java.lang.String, java.lang.String> map$$1 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(length$$0));
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        // Java evaluates arguments left to right, so the first readString is the key and the
        // second is the value, matching write's order.
        map$$1.put(parcel$$5.readString(), parcel$$5.readString());
      }
      modulePermission$$4.data = map$$1;
    }
    int length$$1 = parcel$$5.readInt();
    if (length$$1 < 0) {
      modulePermission$$4.modulePermissionFilterList = null;
    } else {
      java.util.ArrayList<com.mirovel.android.core.configuration.model.ModulePermissionFilter> list$$1 = new java.util.ArrayList<com.mirovel.android.core.configuration.model.ModulePermissionFilter>(length$$1);
      for (int i$$2 = 0; i$$2 < length$$1; i$$2++) {
        list$$1.add(ModulePermissionFilter$$Parcelable.read(parcel$$5, context$$2));
      }
      modulePermission$$4.modulePermissionFilterList = list$$1;
    }
    modulePermission$$4.isPermitted = parcel$$5.readInt()==1;
    modulePermission$$4.warning = parcel$$5.readString();
    modulePermission$$4.fromCloud = parcel$$5.readInt()==1;
    int length$$2 = parcel$$5.readInt();
    if (length$$2 < 0) {
      modulePermission$$4.params = null;
    } else {
      java.util.HashMap<java.lang.String, com.mirovel.android.core.utilities.model.NameValue> map$$3 = new java.util.HashMap<java.lang.String, com.mirovel.android.core.utilities.model.NameValue>(MapsUtil.initialHashMapCapacity(length$$2));
      for (int i$$4 = 0; i$$4 < length$$2; i$$4++) {
        // As above, the key is read before its NameValue, matching the write order.
        map$$3.put(parcel$$5.readString(), NameValue$$Parcelable.read(parcel$$5, context$$2));
      }
      modulePermission$$4.params = map$$3;
    }
    modulePermission$$4.isShow = parcel$$5.readInt()==1;
    com.mirovel.android.core.configuration.model.ModulePermission modulePermission$$1 = modulePermission$$4;
    // Stored under the parcel's identity so later references to it return this instance.
    context$$2.put(identity$$1, modulePermission$$1);
    return modulePermission$$1;
  }
}
