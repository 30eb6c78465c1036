/*
 * Writes a Varant into a Parcel and reads it back for Parceler. It tracks identities so that an
 * instance seen twice in one pass is written once and afterwards referenced by its key. write
 * emits an identity int and, on a first sighting, marketKey, symbolListKey, name and id in that
 * order. read must consume the values in that same order. CREATOR rebuilds the wrapper from a
 * parcel.
 */
package com.mirovel.android.vakifbank.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Varant$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.vakifbank.model.configuration.Varant>
{

  private com.mirovel.android.vakifbank.model.configuration.Varant varant;


  public Varant$$Parcelable(com.mirovel.android.vakifbank.model.configuration.Varant varant) {
      this.varant = varant;
  }


  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      write(varant, parcel, flags, new IdentityCollection());
  }


  public static void write(com.mirovel.android.vakifbank.model.configuration.Varant varant, Parcel parcel, int flags, IdentityCollection identityMap) {
      // getKey returns -1 for an instance not yet written in this pass.
      int identity = identityMap.getKey(varant);

      if (identity != -1) {
          // A repeat occurrence writes only its key, and read resolves it from the identity map.
          parcel.writeInt(identity);
      } else {
          parcel.writeInt(identityMap.put(varant));
          // Field order here must match the reads in read. It differs from the order in Varant's
          // own writeToParcel, so the two parcel formats cannot be mixed.
          parcel.writeString(varant.marketKey);
          parcel.writeString(varant.symbolListKey);
          parcel.writeString(varant.name);
          parcel.writeString(varant.id);
      }
  }

  @Override
  public com.mirovel.android.vakifbank.model.configuration.Varant getParcel(){
      return varant;
  }

  public static com.mirovel.android.vakifbank.model.configuration.Varant read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
          // A reserved key means the object is still being built higher up in the same read, which
          // indicates a reference loop.
          if (identityMap.isReserved(identity)) {
              throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
          }
          return (com.mirovel.android.vakifbank.model.configuration.Varant) identityMap.get(identity);
      }
      // The slot is reserved before the fields are read, so a nested reference to this key is
      // recognised as still in progress.
      int reservation = identityMap.reserve();
      Varant varant = new Varant();
      identityMap.put(reservation, varant);
      varant.marketKey = parcel.readString();
      varant.symbolListKey = parcel.readString();
      varant.name = parcel.readString();
      varant.id = parcel.readString();
      // Maps the written identity to the finished object, so later references in the same parcel
      // resolve to it.
      identityMap.put(identity, varant);
      return varant;
  }

  
  public static final Parcelable.Creator<Varant$$Parcelable> CREATOR = new Parcelable.Creator<Varant$$Parcelable>() {


              @Override
              public com.mirovel.android.vakifbank.model.configuration.Varant$$Parcelable createFromParcel(Parcel parcel) {
                  // Each top-level read starts with a fresh identity map, so identities never
                  // carry across parcels.
                  return new com.mirovel.android.vakifbank.model.configuration.Varant$$Parcelable(read(parcel, new IdentityCollection()));
              }

              @Override
              public com.mirovel.android.vakifbank.model.configuration.Varant$$Parcelable[] newArray(int size) {
                  return new com.mirovel.android.vakifbank.model.configuration.Varant$$Parcelable[size];
              }
          };

  @Override
  public int describeContents() {
      return 0;
  }

}
