/*
 * Told about each finished request with its class, a status and its name; the status is either an
 * HTTP code or a negative local code such as -1 for a build failure.
 */
package app.http.request;

public interface RequestListener {
    void onRequestComplete(Class requestClass, int requestStatus, String request);
}
