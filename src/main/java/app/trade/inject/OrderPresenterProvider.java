/*
 * Single-method contract through which OrderPresenter.create obtains a presenter from
 * OrderPresenterComponent.
 */
package app.trade.inject;

public interface OrderPresenterProvider {
    OrderPresenter get();
}
