/*
 * Creates bare SymbolBrokerRequest instances with nothing injected. get delegates to create, so
 * each call returns a new object that the provider then fills in.
 */
package app.broker.request;

import dagger.internal.Factory;

public final class SymbolBrokerRequestFactory implements Factory<SymbolBrokerRequest> {
  @Override
  public SymbolBrokerRequest get() {
    return create();
  }

  public static SymbolBrokerRequest create() {
    return new SymbolBrokerRequest();
  }
}
