package app.mirovel.core;

import app.http.request.HttpClientProvider;
import f.a.b;
import f.a.d_2;

public final class RegistryFactory implements b<HttpClientProvider> {
  /**
   * Null here only when setup was skipped, since setup creates the registry unconditionally.
   */
  public static HttpClientProvider provideRegistry(CoreModule module) {
    HttpClientProvider registry = module.getRegistry();
    d_2.a(registry, "Cannot return null from a non-@Nullable @Provides method");
    return (HttpClientProvider) registry;
  }
}
