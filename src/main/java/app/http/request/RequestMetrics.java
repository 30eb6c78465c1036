/*
 * Value object that MetricsInterceptor passes through MetricsCollector to MetricsListener for one
 * call.
 */
package app.http.request;

public class RequestMetrics {
    public RequestMetrics(String url, String method, Long requestSizeBytes, Long responseSizeBytes,
                          Long durationMs, Integer responseCode, Boolean successful, Exception error) {
    }
}
