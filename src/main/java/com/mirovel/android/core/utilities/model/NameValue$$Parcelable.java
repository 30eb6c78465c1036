/*
 * Writes a NameValue into an Android Parcel and reads it back, using an IdentityCollection so that
 * an instance is written once and any repeat becomes a back-reference. CREATOR drives reading and
 * writeToParcel drives writing, and the static write and read must keep the same order: an int
 * identity, then name, then value.
 */
package com.mirovel.android.core.utilities.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for class {@link NameValue}.
 */
public class NameValue$$Parcelable
    implements Parcelable, ParcelWrapper<NameValue>
{

  private NameValue nameValue;
  public static final Parcelable.Creator<NameValue$$Parcelable> CREATOR = new Parcelable.Creator<NameValue$$Parcelable>() {


    @Override
    public NameValue$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh identity collection.
      return new NameValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public NameValue$$Parcelable[] newArray(int size) {
      return new NameValue$$Parcelable[size] ;
    }

  }
  ;

  public NameValue$$Parcelable(NameValue nameValue) {
    this.nameValue = nameValue;
  }

  @Override
  public NameValue getParcel() {
    return nameValue;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(nameValue, parcel, flags, new IdentityCollection());
  }

  public static void write(NameValue nameValue, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // getKey gives -1 for an object not yet written; a known object writes only its identity and
    // no fields.
    int identity = parcelContext.getKey(nameValue);
    if (identity!=-1) {
      parcel .writeInt(identity);
      return ;
    }
    parcel .writeInt(parcelContext.put(nameValue));
    parcel .writeString(nameValue.name);
    parcel .writeString(nameValue.value);
  }

  public static NameValue read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // An identity already seen returns the same instance, so shared references survive the round
    // trip.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot"+ " continue.  This error is most likely due to using @ParcelConstructor or"+ " @ParcelFactory."));
      }
      return ((NameValue) parcelContext.get(identity));
    }
    // A slot is reserved before the fields are read, and the isReserved check above relies on that
    // reservation.
    int key = parcelContext.reserve();
    NameValue nameValue;
    nameValue = new NameValue();
    parcelContext.put(key, nameValue);
    nameValue.name = parcel.readString();
    nameValue.value = parcel.readString();
    // Registers the object under its written identity so later back-references resolve to it.
    parcelContext.put(identity, nameValue);
    return nameValue;
  }

  @Override
  public int describeContents() {
    return  0;
  }

}
