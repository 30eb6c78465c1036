package app.storage;

/**
 * Holds a serializer tag, a version and a content string that StorageWriter turns into a stored
 * file.
 */
public class VersionedData {
    private SerializerType type;
    private int version;
    private String content;

    private VersionedData(SerializerType type, int version, String content) {
        // Above 999 the writer's three-digit version prefix would overflow. Negative versions pass
        // this check.
        if (version > 999) {
            throw new IllegalArgumentException("Version cannot be greater than 999");
        }

        this.type = type;
        this.version = version;
        this.content = content;
    }

    public static VersionedData create(SerializerType serializerType, int version, String content) {
        return new VersionedData(serializerType, version, content);
    }

    public SerializerType getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "";
    }
}
