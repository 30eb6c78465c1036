/*
 * Supplies TradeContractPresenter instances; createDefault obtains one through DepthComponent.
 */
package app.trade.inject;

public interface TradeContractPresenterProvider {

    TradeContractPresenter get();
}
