/*
 * Builds RecentSymbols from a CoreModule. The builder requires the module: it rejects null when
 * the module is set, and build throws if it was never set. getRecentSymbols then makes a new
 * instance on each call, passing the results of the network client and event bus providers as its
 * two constructor arguments.
 */
package license.list;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;

import dagger.internal.Preconditions;

public final class RecentSymbolsComponentImpl implements RecentSymbolsComponent {
  private final CoreModule component;

  private RecentSymbolsComponentImpl(CoreModule component) {
    this.component = component;
  }

  public static RecentSymbolsComponentBuilder newBuilder() {
    return new RecentSymbolsComponentBuilder();
  }

  @Override
  public RecentSymbols getRecentSymbols() {
    return new RecentSymbols(NetworkClientFactory.provideNetworkClient(component),
        EventBusFactory.provideEventBus(component));
  }

  public static final class RecentSymbolsComponentBuilder {
    private CoreModule component;

    private RecentSymbolsComponentBuilder() {
    }

    public RecentSymbolsComponentBuilder setComponent(CoreModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    /**
     * Throws if setComponent was never called.
     */
    public RecentSymbolsComponent build() {
      Preconditions.checkBuilderRequirement(component, CoreModule.class);
      return new RecentSymbolsComponentImpl(component);
    }
  }
}
