/*
 * Supplies the string key under which IndexedItemList stores and looks up an item.
 */
package app.client.shared.core.util.collection;

public interface Indexed {
    public String getIndex();
}
