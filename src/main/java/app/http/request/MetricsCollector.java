/*
 * A single process-wide instance forwards each reported RequestMetrics to its listener when one is
 * set; with no listener, reports are dropped.
 */
package app.http.request;

public class MetricsCollector {
    private static final MetricsCollector INSTANCE = new MetricsCollector();

    private MetricsListener listener;

    public static MetricsCollector getInstance() {
        return INSTANCE;
    }

    public void report(RequestMetrics metrics) {
        if (this.listener != null) {
            this.listener.onMetrics(metrics);
        }
    }
}
