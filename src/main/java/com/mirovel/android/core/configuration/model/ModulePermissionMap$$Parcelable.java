/*
 * Parceler-style wrapper that flattens a ModulePermissionMap into an Android Parcel and rebuilds
 * it from one. write and read must use exactly the same order: identity, allowedSize, then the
 * entry count (or -1 for a null map), then each key followed by its ModulePermission. The values
 * are handed to ModulePermission$$Parcelable with the same IdentityCollection. Sharing that
 * collection lets an instance that appears twice in one parcel be stored once and restored as the
 * same object. CREATOR is the entry point Android uses on the receiving side.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModulePermissionMap$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.configuration.model.ModulePermissionMap> {

  /**
   * The wrapped instance: writeToParcel serializes it, and getParcel hands it back unchanged.
   */
  private com.mirovel.android.core.configuration.model.ModulePermissionMap modulePermissionMap;

  public ModulePermissionMap$$Parcelable(
      com.mirovel.android.core.configuration.model.ModulePermissionMap modulePermissionMap) {
    this.modulePermissionMap = modulePermissionMap;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identity sharing only spans this
    // one parcel.
    write(modulePermissionMap, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(
      com.mirovel.android.core.configuration.model.ModulePermissionMap source,
      Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      // instance already written: only its identity is stored
      parcel.writeInt(identity);
    } else {
      // The source is registered before its fields are written, so a nested object that points
      // back to this map is written as a bare identity instead of recursing.
      int newIdentity = identityMap.put(source);
      parcel.writeInt(newIdentity);
      parcel.writeInt(source.allowedSize);
      if (source.modulePermissionMap == null) {
        // -1 marks a null map, which is distinct from 0 for an empty one; read turns -1 back into
        // null.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(source.modulePermissionMap.size());
        for (java.util.Map.Entry<String, com.mirovel.android.core.configuration.model.ModulePermission> entry : source.modulePermissionMap
            .entrySet()) {
          parcel.writeString(entry.getKey());
          // Values go through the shared identityMap. A ModulePermission stored under two keys is
          // written in full once, and as its identity the second time.
          com.mirovel.android.core.configuration.model.ModulePermission$$Parcelable
              .write(entry.getValue(), parcel, flags, identityMap);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.mirovel.android.core.configuration.model.ModulePermissionMap getParcel() {
    return modulePermissionMap;
  }

  public static final com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable.Creator<com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable> CREATOR =
      new Creator<com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable>() {
        @Override public com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable createFromParcel(
            Parcel parcel) {
          return new com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable(
              read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override public com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable[] newArray(
            int size) {
          return new com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable[size];
        }
      };

  public static com.mirovel.android.core.configuration.model.ModulePermissionMap read(
      Parcel parcel, org.parceler.IdentityCollection identityMap) {
    // The first int is always the identity written by write; if it is already known, the parcel
    // holds a back-reference here rather than a full object.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity means this object is still being built further up the call chain, so
      // it cannot be returned yet.
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.configuration.model.ModulePermissionMap) identityMap.get(identity);
    }
    // The slot is reserved and then filled with the empty result before any field is read, so
    // nested reads that refer back to it receive this object.
    int reservation = identityMap.reserve();
    com.mirovel.android.core.configuration.model.ModulePermissionMap result =
        new com.mirovel.android.core.configuration.model.ModulePermissionMap();
    identityMap.put(reservation, result);
    result.allowedSize = parcel.readInt();
    int length = parcel.readInt();
    // A DefaultHashMap, as createEmpty builds: after unparceling, get() on an absent panel gives
    // ModulePermission.EMPTY.
    java.util.HashMap<String, com.mirovel.android.core.configuration.model.ModulePermission> map =
        length < 0 ? null
            : new app.client.shared.core.util.collection.DefaultHashMap<String, com.mirovel.android.core.configuration.model.ModulePermission>(
                com.mirovel.android.core.configuration.model.ModulePermission.EMPTY);
    // When length is -1 this loop does not run, so the null map is never dereferenced.
    for (int i = 0; i < length; i++) {
      String key = parcel.readString();
      com.mirovel.android.core.configuration.model.ModulePermission value =
          com.mirovel.android.core.configuration.model.ModulePermission$$Parcelable.read(parcel,
              identityMap);
      map.put(key, value);
    }
    result.modulePermissionMap = map;
    // Registering the result under the identity taken from the parcel lets later back-references
    // in the same parcel resolve to this same object.
    identityMap.put(identity, result);
    return result;
  }
}
