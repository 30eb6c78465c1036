/*
 * Pairs a string key with a long time value, both fixed at construction and only read back.
 */
package app.http.request;

public class TimedValue {
    private String key;
    private long time;

    public TimedValue(String key, long time, boolean cacheOnly) {
        this.key = key;
        this.time = time;
    }


    public long getTime() {
        return time;
    }

    public String getKey() {
        return key;
    }
}
