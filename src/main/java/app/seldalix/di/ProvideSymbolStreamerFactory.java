/*
 * Supplies a CloudSelsaNoRequest by calling SeldaLixModule.provideStreamer, which calls
 * CloudSelsaNoRequest.create on every call, so get() returns a new streamer each time; a null
 * result fails the non-null check.
 */
package app.seldalix.di;

import app.settings.request.CloudSelsaNoRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSymbolStreamerFactory implements Factory<CloudSelsaNoRequest> {
  private final SeldaLixModule module;

  public ProvideSymbolStreamerFactory(SeldaLixModule module) {
    this.module = module;
  }

  @Override
  public CloudSelsaNoRequest get() {
    return provideStreamer(module);
  }

  public static CloudSelsaNoRequest provideStreamer(SeldaLixModule module) {
    CloudSelsaNoRequest provided = Preconditions.checkNotNull(module.provideStreamer(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
