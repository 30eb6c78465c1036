/*
 * Callbacks through which SettlementMultiHelper reports its start, its combined report or a
 * failure.
 */
package e.a.a.a.settlement.multi;

import app.portfolio.performance.PerformanceReport;

public interface MultiHelperListener {
    void onComplete(PerformanceReport data);

    void onError();

    void onStart();
}
