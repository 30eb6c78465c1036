/*
 * Dagger factory for the page's SignalListRequest, taken from PageModule.createSignals through the
 * static proxy; PageComponent calls the proxy directly, and a null request throws
 * NullPointerException instead of being returned.
 */
package app.market.symbols.page;

import signals.SignalListRequest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SignalProvider implements Factory<SignalListRequest> {
  private final PageModule module;

  public SignalProvider(PageModule module) {
    this.module = module;
  }

  @Override
  public SignalListRequest get() {
    return proxyCreateSignals(module);
  }

  /** Proxies {@link PageModule#createSignals()}. */
  public static SignalListRequest proxyCreateSignals(PageModule instance) {
    SignalListRequest signals = instance.createSignals();
    Preconditions.checkNotNull(signals, "Cannot return null from a non-@Nullable @Provides method");
    return signals;
  }
}
