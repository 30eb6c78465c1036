package app.seldalix.di;

import app.settings.request.CloudSelsaNoRequest;
import f.a.Factory;
import f.a.Preconditions;

/**
 * Rejects a null streamer from the module with a NullPointerException.
 */
public final class ProvideSymbolStreamerFactory implements Factory<CloudSelsaNoRequest> {
  public static CloudSelsaNoRequest provideStreamer(SeldaLixModule module) {
    CloudSelsaNoRequest provided = Preconditions.checkNotNull(module.provideStreamer(), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
