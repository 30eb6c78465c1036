/*
 * Carries the source and the key a SyvaRen is built with; createDefault passes a null source and
 * an empty key.
 */
package app.syvaren;

public class StoreParams {

    private StoreSource source;
    private String key;

    public StoreParams(StoreSource source, String key) {
        this.source = source;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public StoreSource getSource() {
        return source;
    }
}
