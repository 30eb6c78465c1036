/*
 * Parcels a VarantSymbol for Parceler. write records an identity key and, on a first sighting,
 * filter, key and the symbol list, given as a count followed by its strings, with -1 for a null
 * list. read consumes the same sequence. The shared IdentityCollection lets an instance that
 * appears twice in one pass be written once and rebuilt as a single object. Its reserved slots let
 * read detect a loop. CREATOR starts each top-level read with an empty identity map.
 */
package com.mirovel.android.vakifbank.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VarantSymbol$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.vakifbank.model.configuration.VarantSymbol>
{

  private com.mirovel.android.vakifbank.model.configuration.VarantSymbol varantSymbol;

  
  /**
   * Creator resolves to the Parcelable.Creator interface, which this class inherits by
   * implementing Parcelable.
   */
  public static final VarantSymbol$$Parcelable.Creator<VarantSymbol$$Parcelable> CREATOR = new VarantSymbol$$Parcelable.Creator<VarantSymbol$$Parcelable>() {


        @Override
        public com.mirovel.android.vakifbank.model.configuration.VarantSymbol$$Parcelable createFromParcel(Parcel parcel) {
            return new com.mirovel.android.vakifbank.model.configuration.VarantSymbol$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.vakifbank.model.configuration.VarantSymbol$$Parcelable[] newArray(int size) {
            return new com.mirovel.android.vakifbank.model.configuration.VarantSymbol$$Parcelable[size];
        }
      };
  

  public VarantSymbol$$Parcelable(com.mirovel.android.vakifbank.model.configuration.VarantSymbol varantSymbol) {
      this.varantSymbol = varantSymbol;
  }


  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      write(varantSymbol, parcel, flags, new IdentityCollection());
  }


    public static void write(com.mirovel.android.vakifbank.model.configuration.VarantSymbol varantSymbol, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not been written yet in the current pass.
        int identity = identityMap.getKey(varantSymbol);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(varantSymbol));
            parcel.writeString(varantSymbol.filter);
            parcel.writeString(varantSymbol.key);
            // The count doubles as a null marker, so read can restore a null list instead of an
            // empty one.
            if (varantSymbol.symbolList == null) {
                parcel.writeInt(-1);
            } else {
                // For example, the list [A, B] writes 2, then A, then B.
                parcel.writeInt(varantSymbol.symbolList.size());
                for (java.lang.String symbolListItem : varantSymbol.symbolList) {
                    parcel.writeString(symbolListItem);
                }
            }
        }
    }
    

  @Override
  public com.mirovel.android.vakifbank.model.configuration.VarantSymbol getParcel(){
      return varantSymbol;
  }

    public static com.mirovel.android.vakifbank.model.configuration.VarantSymbol read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key is either finished, and returned as the shared instance, or only reserved
        // and still being built, which means a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.vakifbank.model.configuration.VarantSymbol) identityMap.get(identity);
        }
        // The slot is reserved first, so any nested reference to this key during the field reads
        // is caught as a loop.
        int reservation = identityMap.reserve();
        // The no-arg constructor's empty list is replaced further down by the list read from the
        // parcel.
        VarantSymbol varantSymbol = new VarantSymbol();
        identityMap.put(reservation, varantSymbol);
        varantSymbol.filter = parcel.readString();
        varantSymbol.key = parcel.readString();
        // A negative size marks a null list
        int size = parcel.readInt();
        List<String> symbolList;
        if (size < 0) {
            symbolList = null;
        } else {
            // The list is presized to the written count; a size of 0 gives an empty, non-null
            // list.
            symbolList = new ArrayList<String>(size);
            for (int i = 0; i < size; i ++) {
                symbolList.add(parcel.readString());
            }
        }
        varantSymbol.symbolList = symbolList;
        // Records the finished object under the written identity for later back-references.
        identityMap.put(identity, varantSymbol);
        return varantSymbol;
    }

  @Override
  public int describeContents() {
      return 0;
  }

}
