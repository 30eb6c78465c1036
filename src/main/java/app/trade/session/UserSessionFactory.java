/*
 * Assembles a TradeUserSession from the core module and a SessionModule. Each get resolves the
 * username first, then builds a new session with two separate LoginRequest instances for
 * intermediate and final steps, a TradeLogRequest and the listener.
 */
package app.trade.session;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.trade.config.TradeDefinitions;
import app.trade.login.LoginRequest;
import app.tradelog.request.TradeLogRequest;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class UserSessionFactory implements UserSessionProvider {
  private final CoreModule coreModule;

  private final SessionModule sessionModule;

  private UserSessionFactory(CoreModule coreModuleParam, SessionModule sessionModuleParam) {
    this.coreModule = coreModuleParam;
    this.sessionModule = sessionModuleParam;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public TradeUserSession get() {
    // Arguments bind by position: the remote source becomes the TradeSession storage, the data
    // store the TradeDefinitions and the logger the RequestScheduler.
    return new TradeUserSession(
        provideUserName(sessionModule, DataStoreFactory.provideDataStore(coreModule)),
        RemoteSourceFactory.provideRemoteSource(coreModule),
        DataStoreFactory.provideDataStore(coreModule),
        LoggerFactory.provideLogger(coreModule),
        provideLoginRequest(sessionModule),
        provideLoginRequest(sessionModule),
        provideTradeLogRequest(sessionModule),
        provideSessionListener(sessionModule));
  }

  private String provideUserName(SessionModule instance, TradeDefinitions storage) {
    return UsernameProvider.provide(instance, storage);
  }

  public static final class Builder {
    private CoreModule coreModule;

    private SessionModule sessionModule;

    private Builder() {
    }

    public Builder setAppComponent(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder setModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    /**
     * Both modules are required; a missing one makes checkBuilderRequirement throw.
     */
    public UserSessionProvider build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(sessionModule, SessionModule.class);
      return new UserSessionFactory(coreModule, sessionModule);
    }
  }

  private LoginRequest provideLoginRequest(SessionModule instance) {
    return LoginRequestProvider.provide(instance);
  }

  private SessionListener provideSessionListener(SessionModule instance) {
    return SessionListenerProvider.provide(instance);
  }

  private TradeLogRequest provideTradeLogRequest(SessionModule instance) {
    return ModelProvider.provide(instance);
  }
}
