/*
 * Builds PortfolioManager instances from a CoreModule session; each get call makes a new manager
 * around the remote source that RemoteSourceFactory derives from that session.
 */
package app.portfolio.factory;

import app.mirovel.core.CoreModule;
import app.mirovel.core.RemoteSourceFactory;

import dagger.internal.Preconditions;

public final class PortfolioFactory implements PortfolioProvider {
  private final CoreModule session;

  @Override
  public PortfolioManager get() {
    return new PortfolioManager(
        RemoteSourceFactory.provideRemoteSource(session));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreModule session;

    private Builder() {
    }

    public Builder setSession(CoreModule session) {
      Preconditions.checkNotNull(session);
      this.session = session;
      return this;
    }

    public PortfolioProvider build() {
      // Throws when setSession was never called, so no factory can exist without a session.
      Preconditions.checkBuilderRequirement(session, CoreModule.class);
      return new PortfolioFactory(session);
    }
  }

  private PortfolioFactory(CoreModule session) {
    this.session = session;
  }
}
