/*
 * Writes a Group to an Android Parcel and reads it back, keeping object identity through a shared
 * IdentityCollection. write emits a key and then the fields in a fixed order, and hands the nested
 * news property to its own writer with the same context. read consumes exactly that order. An
 * object already seen in the same context is written as just its key and read back as the same
 * instance.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for class {@link Group}.
 */
public class Group$$Parcelable
    implements Parcelable, ParcelWrapper<Group>
{

  private Group group;
  public static final Parcelable.Creator<Group$$Parcelable> CREATOR = new Parcelable.Creator<Group$$Parcelable>() {


    @Override
    public Group$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh IdentityCollection, so back-references resolve only
      // within this one parcel.
      return new Group$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Group$$Parcelable[] newArray(int size) {
      return new Group$$Parcelable[size] ;
    }

  }
  ;

  public Group$$Parcelable(Group group) {
    this.group = group;
  }

  @Override
  public Group getParcel() {
    return group;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(group, parcel, flags, new IdentityCollection());
  }

  public static void write(Group group, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // A key other than -1 means this group was already written into this context, so only that
    // back-reference key goes out.
    int identity = parcelContext.getKey(group);
    if (identity!=-1) {
      parcel .writeInt(identity);
      return ;
    }
    parcel .writeInt(parcelContext.put(group));
    // Booleans are written as 1 or 0, and read treats only 1 as true.
    parcel .writeInt(((group.canBuySell)?1 :0));
    parcel .writeInt(((group.hasDetail)?1 :0));
    parcel .writeInt(((group.canAddToMyPage)?1 :0));
    Group$NewsProperty$$Parcelable.write(group.newsProperty, parcel, flags, parcelContext);
    // The enum is stored by name, with null preserved. Renaming an Exchange constant breaks
    // reading parcels written with the old name.
    parcel .writeString(((group.groupBase == null)?null :group.groupBase. name()));
    parcel .writeString(group.searchName);
    parcel .writeString(group.name);
    parcel .writeInt(((group.hasNews)?1 :0));
    parcel .writeString(group.id);
    parcel .writeInt(group.searchPriority);
  }

  public static Group read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot"+ " continue.  This error is most likely due to using @ParcelConstructor or"+ " @ParcelFactory."));
      }
      return ((Group) parcelContext.get(identity));
    }
    // The new group is registered under a reserved key before its fields are read. It is
    // registered again under the written identity at the end, so later back-references in the
    // parcel return this instance.
    int key = parcelContext.reserve();
    Group group;
    group = new Group();
    parcelContext.put(key, group);
    group.canBuySell = ((parcel.readInt()== 1));
    group.hasDetail = ((parcel.readInt()== 1));
    group.canAddToMyPage = ((parcel.readInt()== 1));
    group.newsProperty = Group$NewsProperty$$Parcelable.read(parcel, parcelContext);
    String string = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException when the stored name matches no Exchange
    // constant.
    group.groupBase = ((string == null)?null :((Exchange) Enum. valueOf(com.mirovel.android.core.configuration.model.Exchange.class, string)));
    group.searchName = parcel.readString();
    group.name = parcel.readString();
    group.hasNews = ((parcel.readInt()== 1));
    group.id = parcel.readString();
    group.searchPriority = parcel.readInt();
    parcelContext.put(identity, group);
    return group;
  }

  @Override
  public int describeContents() {
    return  0;
  }

}
