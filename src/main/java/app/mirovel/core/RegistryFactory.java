/*
 * Returns the module's HttpClientProvider, created during setup; if setup did not run the field is
 * null and checkNotNull throws NullPointerException.
 */
package app.mirovel.core;

import app.http.request.HttpClientProvider;
import dagger.internal.Preconditions;

public final class RegistryFactory {
  public static HttpClientProvider provideRegistry(CoreModule module) {
    HttpClientProvider registry = module.getHttpClientProvider();
    Preconditions.checkNotNull(registry, "Cannot return null from a non-@Nullable @Provides method");
    return (HttpClientProvider) registry;
  }
}
