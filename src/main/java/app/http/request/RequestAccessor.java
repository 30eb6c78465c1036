/*
 * Sets BaseRequest's package-private collaborators from outside its constructor, for example on
 * requests made with the no-argument constructor. Each overload replaces one field, and none of
 * them checks for null.
 */
package app.http.request;

import app.http.request.body.BytesSplitter;
import app.http.request.body.JsonExtractor;

public final class RequestAccessor {

    public static void inject(BaseRequest baseRequest, HttpClientProvider clientFactory) {
        baseRequest.clientFactory = clientFactory;
    }

    public static void inject(BaseRequest baseRequest, JsonExtractor encryptor) {
        baseRequest.encryptor = encryptor;
    }

    public static void inject(BaseRequest baseRequest, BytesSplitter decoder) {
        baseRequest.decoder = decoder;
    }

    public static void inject(BaseRequest baseRequest, RequestListener listener) {
        baseRequest.listener = listener;
    }
}
