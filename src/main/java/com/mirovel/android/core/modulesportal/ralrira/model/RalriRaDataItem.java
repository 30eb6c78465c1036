/*
 * Represents one labelled value made of a key, a display name, a value string and a sort priority,
 * and it exposes its key as the index through the Indexed interface. Equality and the hash code
 * use only the key and the value, so two items that differ only in name or priority are equal.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import app.client.shared.core.util.collection.Indexed;
import app.util.StringUtils;

public class RalriRaDataItem implements Indexed {
    /**
     * A shared item with an empty key, which isEmpty treats as empty just as it treats null.
     */
    public static final RalriRaDataItem EMPTY = new RalriRaDataItem();
    protected String key = "";
    protected String name = "";
    protected String value = "";
    /**
     * The default priority for items built without create; in an ascending sort it places them
     * after any item with a smaller priority.
     */
    protected int priority = 9999;

    protected RalriRaDataItem() {
    }

    protected RalriRaDataItem(String key, String name, String value, int priority) {
        this.key = key;
        this.name = name;
        this.value = value;
        this.priority = priority;
    }

    public static RalriRaDataItem create(String key, String name, String value, int priority) {
        return new RalriRaDataItem(key, name, value, priority);
    }

    public static boolean isEmpty(RalriRaDataItem obj) {
        return (obj == null) || (StringUtils.isEmpty(obj.getKey()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || RalriRaDataItem.class != o.getClass())
            return false;

        RalriRaDataItem that = (RalriRaDataItem) o;

        if (!key.equals(that.key))
            return false;
        // The value may be null, so it is compared in a null-safe way.
        return value != null ? value.equals(that.value) : that.value == null;

    }

    /**
     * The index is the item's key.
     */
    @Override
    public String getIndex() {
        return key;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is part of equals and hashCode, so changing it alters both and breaks lookups
     * while the item sits in a hash-based collection.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // Combines the key hash and the value hash with the factor 31, counting a null value as 0,
        // which keeps hashCode consistent with equals.
        int result = key.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RalriRaDataItem{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", priority=" + priority +
                '}';
    }

}
