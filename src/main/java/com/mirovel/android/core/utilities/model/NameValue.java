/*
 * Name/value pair that exposes its name as its index; the public no-argument constructor lets
 * parcel reading create an instance and then fill the fields directly.
 */
package com.mirovel.android.core.utilities.model;

import app.client.shared.core.util.collection.Indexed;
import org.parceler.Parcel;

/**
 * A name and its value: a header, a query or form parameter, a module permission parameter. The
 * name is the index in an IndexedItemList. c, of and create are the same factory.
 */
@Parcel
public class NameValue implements Indexed {
    public static final NameValue EMPTY = new NameValue("", "");

    protected String name;
    protected String value;

    /**
     * Leaves both fields null.
     */
    public NameValue() {
    }

    protected NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static NameValue create(String name, String value) {
        return new NameValue(name, value);
    }

    public static NameValue of(String name, String value) {
        return create(name, value);
    }

    public static NameValue c(String name, String value) {
        return create(name, value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getIndex() {
        return name;
    }
}
