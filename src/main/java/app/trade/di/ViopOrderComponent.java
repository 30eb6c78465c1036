/*
 * Exposes one get() that yields a fully wired ViopOrderPresenter2.
 */
package app.trade.di;

public interface ViopOrderComponent {
    ViopOrderPresenter2 get();
}
