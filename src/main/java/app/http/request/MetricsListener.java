/*
 * Receives each RequestMetrics that MetricsCollector reports.
 */
package app.http.request;

public interface MetricsListener {
    void onMetrics(RequestMetrics metrics);
}
