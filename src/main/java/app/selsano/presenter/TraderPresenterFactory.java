/*
 * Builds TraderPresenter instances from two required inputs, a TraderViewWrapper and a CoreModule.
 * The setters reject null at once, and build throws if either input was never set. Each get
 * unwraps the view through TraderViewModule and pairs it with the data store derived from the
 * session.
 */
package app.selsano.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;

import dagger.internal.Preconditions;

public final class TraderPresenterFactory implements TraderPresenterProvider {
  private final TraderViewWrapper viewWrapper;

  private final CoreModule session;

  @Override
  public TraderPresenter get() {
    // The wrapped view may still be null; provideView turns that into an exception here, not at
    // build time.
    return new TraderPresenter(
        TraderViewModule.provideView(viewWrapper),
        DataStoreFactory.provideDataStore(session));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private TraderViewWrapper viewWrapper;

    private CoreModule session;

    private Builder() {
    }

    public Builder setViewWrapper(TraderViewWrapper viewWrapper) {
      Preconditions.checkNotNull(viewWrapper);
      this.viewWrapper = viewWrapper;
      return this;
    }

    public Builder setSession(CoreModule session) {
      Preconditions.checkNotNull(session);
      this.session = session;
      return this;
    }

    public TraderPresenterProvider build() {
      Preconditions.checkBuilderRequirement(viewWrapper, TraderViewWrapper.class);
      Preconditions.checkBuilderRequirement(session, CoreModule.class);
      return new TraderPresenterFactory(viewWrapper, session);
    }
  }

  private TraderPresenterFactory(TraderViewWrapper viewWrapper, CoreModule session) {
    this.viewWrapper = viewWrapper;
    this.session = session;
  }
}
