/*
 * Creates bare SymbolBrokerDateRequest instances with nothing injected. get and create both return
 * a new object on every call, and the provider injects dependencies into it afterwards.
 */
package app.broker.request;

import dagger.internal.Factory;

public final class SymbolBrokerDateRequestFactory implements Factory<SymbolBrokerDateRequest> {
  @Override
  public SymbolBrokerDateRequest get() {
    return create();
  }

  public static SymbolBrokerDateRequest create() {
    return new SymbolBrokerDateRequest();
  }
}
