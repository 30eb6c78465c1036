/*
 * Supplies the request listener and fresh helper objects that the Dagger provider factories hand
 * out.
 */
package app.http.request;

import app.http.request.body.BytesSplitter;
import app.http.request.body.JsonExtractor;

public class RequestModule {
    private RequestListener errorReporter;

    /**
     * The default listener ignores every completion callback.
     */
    public RequestModule() {
        errorReporter = new RequestListener() {
            @Override
            public void onRequestComplete(Class klass, int id, String name) {

            }
        };
    }

    /**
     * A null argument falls back to the same do-nothing listener, so getErrorReporter never
     * returns null.
     */
    public RequestModule(RequestListener errorReporter) {
        if (errorReporter != null) {
            this.errorReporter = errorReporter;
        } else {
            this.errorReporter = new RequestListener() {
                @Override
                public void onRequestComplete(Class klass, int id, String name) {

                }
            };
        }
    }

    /**
     * Each call builds a new instance, and nothing is cached.
     */
    public JsonExtractor createRequestBuilder() {
        return new JsonExtractor();
    }

    public RequestListener getErrorReporter() {
        return this.errorReporter;
    }

    public BytesSplitter createResponseParser() {
        return new BytesSplitter();
    }
}
