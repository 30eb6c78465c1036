/*
 * Keeps items in insertion order in a list and, alongside it, a map from each item's getIndex key
 * to the item, so items can be read by position or by key, with a default item returned on a miss.
 * add and addAll fill both structures, and only add records the item class that later supplies the
 * class loader. Parcelling writes an optional class, the count, each item wrapped with Parceler,
 * then an optional default item; the Parcel constructor reads them back in that same order.
 */
package app.client.shared.core.util.collection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

public class IndexedItemList<O extends Indexed> implements Parcelable {
  /**
   * With duplicate keys the list keeps every item while the map holds only the last one added.
   */
  private List<O> items = new ArrayList<O>();
  private Map<String, O> indexMap = new HashMap<String, O>();
  private O defaultItem = null;
  /**
   * Set from the default item or from the first item passed to add; the Parcel constructor takes
   * its class loader from it.
   */
  private Class<?> itemClass = null;

  public IndexedItemList() {}

  public IndexedItemList(O defaultItem) {
    this();
    this.defaultItem = defaultItem;
    this.itemClass = defaultItem != null ? defaultItem.getClass() : null;
  }

  /**
   * Leaves defaultItem and itemClass as they were.
   */
  public void clear() {
    this.items.clear();
    this.indexMap.clear();
  }

  public void addAll(Collection<? extends O> listItems) {
    this.items.addAll(listItems);
    for (O obj : listItems) {
      indexMap.put(obj.getIndex(), obj);
    }
  }

  public void add(O item) {
    if (itemClass == null) {
      itemClass = item.getClass();
    }
    items.add(item);
    indexMap.put(item.getIndex(), item);
  }

  /**
   * Reorders only the list; key lookups are unaffected.
   */
  public void sort(Comparator<O> comparator) {
    Collections.sort(items, comparator);
  }

  /**
   * Returns the live list, so edits made through it do not reach the key map.
   */
  public List<O> getItems() {
    return items;
  }

  public boolean hasKey(String key) {
    return indexMap.containsKey(key);
  }

  public O getByKey(String index) {
    return getByKeyOr(index, defaultItem);
  }

  public O getByKeyOr(String index, O def) {
    Indexed indexed = indexMap.get(index);
    return (indexed != null) ? (O) indexed : def;
  }

  public O get(int index) {
    return getAt(index);
  }

  public O getAt(int index) {
    return getAtOr(index, defaultItem);
  }

  public O getAtOr(int index, O def) {
    // Example: with three items, index 3 or -1 returns def.
    return ((index < this.items.size()) && (index >= 0)) ? (O) this.items.get(index) : def;
  }

  public int count() {
    return this.items.size();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void writeToParcel(Parcel out, int flags) {
    if (this.itemClass != null) {
      out.writeInt(1);
      out.writeSerializable(this.itemClass);
    } else {
      out.writeInt(0);
    }

    // The count goes before the items so the reader knows how many to read.
    final int count = this.items.size();
    out.writeInt(count);
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        out.writeParcelable(Parcels.wrap(this.items.get(i)), flags);
      }
    }

    if (this.defaultItem != null) {
      out.writeInt(1);
      out.writeParcelable(Parcels.wrap(this.defaultItem), flags);
    } else {
      out.writeInt(0);
    }
  }

  public static final Parcelable.Creator<IndexedItemList> CREATOR =
      new Parcelable.Creator<IndexedItemList>() {
        @SuppressWarnings("rawtypes")
        public IndexedItemList createFromParcel(Parcel in) {
          return new IndexedItemList(in);
        }

        @SuppressWarnings("rawtypes")
        public IndexedItemList[] newArray(int size) {
          return new IndexedItemList[size];
        }
      };

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected IndexedItemList(Parcel in) {
    this();
    final int hasClass = in.readInt();
    if (hasClass > 0) {
      this.itemClass = (Class) in.readSerializable();
    }

    // Without a recorded class, the loader of IndexedItemList itself resolves the wrapped items.
    final Class<?> c = (this.itemClass == null ? IndexedItemList.class : this.itemClass);
    ClassLoader classLoader = c.getClassLoader();

    final int count = in.readInt();
    if (count > 0) {
      O item;
      Parcelable parcelObject;
      for (int i = 0; i < count; i++) {
        parcelObject = in.readParcelable(classLoader);
        // Null or non-ParcelWrapper entries are skipped, so the rebuilt list can be shorter than
        // count.
        if (parcelObject != null) {
          if (parcelObject instanceof ParcelWrapper) {
            item = (O) Parcels.unwrap(parcelObject);
            this.items.add(item);
            this.indexMap.put(item.getIndex(), item);
          }
        }
      }
    }

    final int hasDef = in.readInt();
    if (hasDef > 0) {
      Parcelable obj = in.readParcelable(classLoader);
      this.defaultItem = (O) Parcels.unwrap(obj);
    }
  }
}
