/*
 * Supplies a SettlementPresenter; SettlementPresenterComponent constructs a new one on each call.
 */
package e.a.a.a.settlement.multi;

public interface PresenterProvider {
    SettlementPresenter get();
}
