/*
 * Writes a Group.NewsProperty to a Parcel and reads it back, using the same back-reference scheme
 * as the Group wrapper: a key, then the sources list, then the count. It is used on its own
 * through CREATOR and writeToParcel. It is also used nested inside a Group through the static
 * write and read, which share the Group's IdentityCollection.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for class {@link Group.NewsProperty}.
 */
public class Group$NewsProperty$$Parcelable
    implements Parcelable, ParcelWrapper<Group.NewsProperty>
{

  private Group.NewsProperty newsProperty;
  public static final Parcelable.Creator<Group$NewsProperty$$Parcelable> CREATOR = new Parcelable.Creator<Group$NewsProperty$$Parcelable>() {


    @Override
    public Group$NewsProperty$$Parcelable createFromParcel(Parcel parcel) {
      return new Group$NewsProperty$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Group$NewsProperty$$Parcelable[] newArray(int size) {
      return new Group$NewsProperty$$Parcelable[size] ;
    }

  }
  ;

  public Group$NewsProperty$$Parcelable(Group.NewsProperty newsProperty) {
    this.newsProperty = newsProperty;
  }

  @Override
  public Group.NewsProperty getParcel() {
    return newsProperty;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so back-references reach only
    // objects written in this one call.
    write(newsProperty, parcel, flags, new IdentityCollection());
  }

  public static void write(Group.NewsProperty newsProperty, Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(newsProperty);
    if (identity!=-1) {
      parcel .writeInt(identity);
      return ;
    }
    parcel .writeInt(parcelContext.put(newsProperty));
    // The list length doubles as a null marker: -1 means null, otherwise the size is followed by
    // each string. Example: ["a", "b"] writes 2, "a", "b". An empty list writes 0 and reads back
    // as an empty list, not as null.
    if (newsProperty.sources == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(newsProperty.sources.size());
      for (String string: newsProperty.sources) {
        parcel .writeString(string);
      }
    }
    parcel .writeInt(newsProperty.count);
  }

  public static Group.NewsProperty read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot"+ " continue.  This error is most likely due to using @ParcelConstructor or"+ " @ParcelFactory."));
      }
      return ((Group.NewsProperty) parcelContext.get(identity));
    }
    int key = parcelContext.reserve();
    Group.NewsProperty groupNewsProperty;
    groupNewsProperty = new Group.NewsProperty();
    parcelContext.put(key, groupNewsProperty);
    int size = parcel.readInt();
    ArrayList<String> list;
    // Any negative size restores null, though the writer only ever emits -1.
    if (size < 0 ) {
      list = null;
    } else {
      list = new ArrayList<String>(size);
      for (int index = 0; index<size; index = (index + 1)) {
        list.add( parcel.readString());
      }
    }
    groupNewsProperty.sources = list;
    // The count follows the list, matching the write order, so the two methods must change
    // together.
    groupNewsProperty.count = parcel.readInt();
    parcelContext.put(identity, groupNewsProperty);
    return groupNewsProperty;
  }

  @Override
  public int describeContents() {
    return  0;
  }

}
