/*
 * Wraps a NewsTypesCallback so that NewsPresenterFactory can take it as a builder input.
 */
package app.news.types;

public class CallbackHolder {
    private NewsTypesCallback callback;

    public CallbackHolder(NewsTypesCallback callback) {
        this.callback = callback;
    }

    public NewsTypesCallback getCallback() {
        return callback;
    }
}
