/*
 * Parceler-style wrapper that writes a ModulePermissionTechnicalAnalysis, including the fields it
 * shares with ModulePermission, into an Android Parcel and reads it back. The layout is
 * positional: identity, panel type name, data map, filter list, isPermitted, warning, fromCloud,
 * params map, isShow. read must consume the values in that same order, or every later field is
 * misread. Filters and NameValue params are handed to their own $$Parcelable classes with the
 * shared IdentityCollection, so a repeated instance within one parcel is written once and restored
 * as one object.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

public class ModulePermissionTechnicalAnalysis$$Parcelable implements Parcelable,
    org.parceler.ParcelWrapper<com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis> {

  /**
   * The wrapped instance: writeToParcel serializes it, and getParcel returns it unchanged.
   */
  private com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis;

  public ModulePermissionTechnicalAnalysis$$Parcelable(
      com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis) {
    this.modulePermissionTechnicalAnalysis = modulePermissionTechnicalAnalysis;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write limits identity sharing to this one parcel.
    write(modulePermissionTechnicalAnalysis, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(
      com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis source,
      Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      // instance already written: only its identity is stored
      parcel.writeInt(identity);
    } else {
      // The source is registered before its fields are written, so nested references back to it
      // are written as an identity only.
      int newIdentity = identityMap.put(source);
      parcel.writeInt(newIdentity);
      PanelType panelType = source.modulePermissionType;
      // The enum travels as its name string, or null when unset; read maps it back with
      // Enum.valueOf.
      parcel.writeString(panelType == null ? null : panelType.name());
      if (source.data == null) {
        // -1 encodes a null map so read can restore null rather than an empty map; 0 means empty.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(source.data.size());
        for (java.util.Map.Entry<String, String> entry : source.data
            .entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      if (source.modulePermissionFilterList == null) {
        // The list uses the same -1 convention for null as the maps.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(source.modulePermissionFilterList.size());
        for (com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter : source.modulePermissionFilterList) {
          com.mirovel.android.core.configuration.model.ModulePermissionFilter$$Parcelable
              .write(modulePermissionFilter, parcel, flags, identityMap);
        }
      }
      // Booleans are written as 1 or 0; read treats only 1 as true.
      parcel.writeInt(source.isPermitted ? 1 : 0);
      parcel.writeString(source.warning);
      parcel.writeInt(source.fromCloud ? 1 : 0);
      if (source.params == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(source.params.size());
        for (java.util.Map.Entry<String, NameValue> entry : source.params
            .entrySet()) {
          parcel.writeString(entry.getKey());
          // Param values share the identityMap, so the same NameValue under two keys is written in
          // full only once.
          NameValue$$Parcelable.write(entry.getValue(), parcel, flags, identityMap);
        }
      }
      // isShow is written last, so read must fetch it after params.
      parcel.writeInt(source.isShow ? 1 : 0);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis getParcel() {
    return modulePermissionTechnicalAnalysis;
  }

  public static final com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis$$Parcelable.Creator<com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis$$Parcelable> CREATOR =
      new Creator<ModulePermissionTechnicalAnalysis$$Parcelable>() {
        @Override public ModulePermissionTechnicalAnalysis$$Parcelable createFromParcel(Parcel parcel) {
          return new ModulePermissionTechnicalAnalysis$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override public ModulePermissionTechnicalAnalysis$$Parcelable[] newArray(int size) {
          return new ModulePermissionTechnicalAnalysis$$Parcelable[size];
        }
      };

  public static com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis read(
      Parcel parcel, org.parceler.IdentityCollection identityMap) {
    // The first int is the identity from write; a known identity means this is a back-reference,
    // not a full object.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis) identityMap.get(identity);
    }
    // The result is reserved and registered before its fields are read, so nested reads that refer
    // back to it get this same instance.
    int reservation = identityMap.reserve();
    com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis result =
        new com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis();
    identityMap.put(reservation, result);
    String panelTypeName = parcel.readString();
    result.modulePermissionType =
        panelTypeName == null ? null : Enum.valueOf(PanelType.class, panelTypeName);
    int dataLength = parcel.readInt();
    java.util.HashMap<String, String> data =
        dataLength < 0 ? null : new java.util.HashMap<String, String>(org.parceler.MapsUtil.initialHashMapCapacity(dataLength));
    for (int i = 0; i < dataLength; i++) {
      String key = parcel.readString();
      String value = parcel.readString();
      data.put(key, value);
    }
    result.data = data;
    int filterCount = parcel.readInt();
    java.util.ArrayList<com.mirovel.android.core.configuration.model.ModulePermissionFilter> filterList =
        filterCount < 0 ? null
            : new java.util.ArrayList<com.mirovel.android.core.configuration.model.ModulePermissionFilter>(
                filterCount);
    for (int i = 0; i < filterCount; i++) {
      com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter =
          com.mirovel.android.core.configuration.model.ModulePermissionFilter$$Parcelable
              .read(parcel, identityMap);
      filterList.add(modulePermissionFilter);
    }
    result.modulePermissionFilterList = filterList;
    // Any value other than 1 reads as false.
    result.isPermitted = parcel.readInt() == 1;
    result.warning = parcel.readString();
    result.fromCloud = parcel.readInt() == 1;
    int paramsLength = parcel.readInt();
    java.util.HashMap<String, NameValue> params =
        paramsLength < 0 ? null : new java.util.HashMap<String, NameValue>(org.parceler.MapsUtil.initialHashMapCapacity(paramsLength));
    for (int i = 0; i < paramsLength; i++) {
      String key = parcel.readString();
      NameValue value = NameValue$$Parcelable.read(parcel, identityMap);
      params.put(key, value);
    }
    result.params = params;
    result.isShow = parcel.readInt() == 1;
    // Registered under the identity taken from the parcel so later back-references in the same
    // parcel resolve to this object.
    identityMap.put(identity, result);
    return result;
  }
}
