/*
 * Moves a RalriRaData through an Android Parcel by writing the subtitle, the three item lists, the
 * string map, the title and the type in a fixed order, then reading them back in that same order.
 * The static write and read methods share an IdentityCollection, so an instance already handled in
 * the same operation is written and read as a single integer key. Each item list goes through
 * writeParcelable and is read back with this class's class loader. The map is written as a size
 * followed by key and value pairs, with -1 standing for a null map.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.shared.core.util.collection.IndexedItemList;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RalriRaData$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData>
{

    /**
     * The wrapped instance; writeToParcel serializes it and getParcel returns it unchanged.
     */
    private RalriRaData ralriRaData$$0;
    /**
     * Android uses this to rebuild the wrapper, and each createFromParcel starts a fresh identity
     * context.
     */
    public static final Parcelable.Creator<RalriRaData$$Parcelable> CREATOR = new Parcelable.Creator<RalriRaData$$Parcelable>() {


        public RalriRaData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new RalriRaData$$Parcelable(RalriRaData$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public RalriRaData$$Parcelable[] newArray(int size) {
            return new RalriRaData$$Parcelable[size] ;
        }

    }
    ;

    public RalriRaData$$Parcelable(RalriRaData ralriRaData$$2) {
        ralriRaData$$0 = ralriRaData$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(ralriRaData$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first and, for an instance not seen before in this context, the
     * fields follow in exactly the order read expects.
     */
    public static void write(RalriRaData ralriRaData$$1, Parcel parcel$$2, int flags$$0, IdentityCollection parcelableContext$$1) {
        int identity$$1 = parcelableContext$$1 .getKey(ralriRaData$$1);
        if (identity$$1 !=  -1) {
            parcel$$2 .writeInt(identity$$1);
        } else {
            parcel$$2 .writeInt(parcelableContext$$1 .put(ralriRaData$$1));
            parcel$$2 .writeString(ralriRaData$$1 .subTitle);
            // writeParcelable records the list's class name before its contents, and a null list
            // is written as a marker that readParcelable returns as null.
            parcel$$2 .writeParcelable(ralriRaData$$1 .dataList, flags$$0);
            // A null map is written as size -1 so that read can tell it apart from an empty map,
            // which is written as size 0 with no entries.
            if (ralriRaData$$1 .dataMap == null) {
                parcel$$2 .writeInt( -1);
            } else {
                parcel$$2 .writeInt(ralriRaData$$1 .dataMap.size());
                for (Map.Entry<String, String> item$$1 : ralriRaData$$1 .dataMap.entrySet()) {
                    parcel$$2 .writeString(item$$1 .getKey());
                    parcel$$2 .writeString(item$$1 .getValue());
                }
            }
            parcel$$2 .writeParcelable(ralriRaData$$1 .warrantDataList, flags$$0);
            parcel$$2 .writeString(ralriRaData$$1 .title);
            parcel$$2 .writeInt(ralriRaData$$1 .type);
            parcel$$2 .writeParcelable(ralriRaData$$1 .warrantStructDataList, flags$$0);
        }
    }

    /**
     * Returns the cached instance for a repeated identity key. Otherwise it reserves a slot,
     * registers a new empty object and reads each field in write's order, rebuilding the map from
     * its size prefix.
     */
    public static RalriRaData read(Parcel parcel$$3, IdentityCollection parcelableContext$$2) {
        HashMap<String, String> map$$1$$3;
        int identity$$2 = parcel$$3 .readInt();
        if (parcelableContext$$2 .containsKey(identity$$2)) {
            if (parcelableContext$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RalriRaData) parcelableContext$$2 .get(identity$$2);
            }
        } else {
            int identity$$3 = parcelableContext$$2 .reserve();
            RalriRaData ralriRaData$$3 = new com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData();
            parcelableContext$$2 .put(identity$$3, ralriRaData$$3);
            ralriRaData$$3 .subTitle = parcel$$3 .readString();
            // The unchecked cast relies on the stored object being the IndexedItemList that write
            // put there.
            ralriRaData$$3 .dataList = (IndexedItemList<RalriRaDataItem>) parcel$$3 .readParcelable(RalriRaData$$Parcelable.class.getClassLoader());
            int size$$1 = parcel$$3 .readInt();
            Map<String, String> map$$2;
            // Any negative size restores a null map. Otherwise exactly size pairs follow, so a
            // size of 2 reads four strings: key, value, key, value.
            if (size$$1 < 0) {
                map$$1$$3 = null;
            } else {
                // The HashMap is sized from the entry count just read, through
                // MapsUtil.initialHashMapCapacity.
                map$$1$$3 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size$$1));
                map$$2 = map$$1$$3;
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                    String key$$1 = parcel$$3 .readString();
                    String value$$1 = parcel$$3 .readString();
                    map$$2 .put(key$$1, value$$1);
                }
            }
            ralriRaData$$3 .dataMap = map$$1$$3;
            ralriRaData$$3 .warrantDataList = (IndexedItemList<RalriRaDataItem>) parcel$$3 .readParcelable(RalriRaData$$Parcelable.class.getClassLoader());
            ralriRaData$$3 .title = parcel$$3 .readString();
            ralriRaData$$3 .type = parcel$$3 .readInt();
            ralriRaData$$3 .warrantStructDataList = (IndexedItemList<RalriRaDataItem>) parcel$$3 .readParcelable(RalriRaData$$Parcelable.class.getClassLoader());
            // Registers the finished object under the parcel's key, so later references to that
            // key resolve to this instance.
            parcelableContext$$2 .put(identity$$2, ralriRaData$$3);
            return ralriRaData$$3;
        }
    }

    public RalriRaData getParcel() {
        return ralriRaData$$0;
    }

}
