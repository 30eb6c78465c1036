/*
 * Defines the four-character tags that name how stored content was serialized, plus a lookup from
 * tag back to constant. The static block registers five of the six constants in BY_IDENTIFIER, and
 * fromIdentifier maps any other string to UNKNOWN.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

public class SerializerType {
    public static final SerializerType JSON_OBJECT = of("JSOB");
    public static final SerializerType JSON_ARRAY = of("JSAR");
    public static final SerializerType GSON = of("GSON");
    public static final SerializerType XML = of("XML_");
    public static final SerializerType STRING = of("STRG");
    public static final SerializerType UNKNOWN = of("____");

    /**
     * Filled only by the static block below, which runs after this map is created. UNKNOWN is
     * never registered, so its tag resolves through the fallback in fromIdentifier rather than
     * through the map.
     */
    public static final Map<String, SerializerType> BY_IDENTIFIER = new HashMap<>();

    private String identifier;

    static {
        BY_IDENTIFIER.put(JSON_OBJECT.getIdentifier(), JSON_OBJECT);
        BY_IDENTIFIER.put(JSON_ARRAY.getIdentifier(), JSON_ARRAY);
        BY_IDENTIFIER.put(GSON.getIdentifier(), GSON);
        BY_IDENTIFIER.put(XML.getIdentifier(), XML);
        BY_IDENTIFIER.put(STRING.getIdentifier(), STRING);
    }

    private SerializerType(String identifier) {
        // Tags are exactly four characters, so "XML_" carries a padding underscore. A null
        // identifier throws a NullPointerException here instead.
        if (identifier.length() != 4) {
            throw new IllegalArgumentException("Identifer must be 4 character long");
        }

        this.identifier = identifier;
    }

    public static SerializerType of(String identifier) {
        return new SerializerType(identifier);
    }

    public static SerializerType fromIdentifier(String identifier) {
        SerializerType type = BY_IDENTIFIER.get(identifier);

        // A null or unregistered identifier, including "____" itself, yields UNKNOWN, never null.
        return (type == null ? UNKNOWN : type);
    }

    public String getIdentifier() {
        return identifier;
    }
}
