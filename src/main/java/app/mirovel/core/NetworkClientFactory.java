/*
 * Returns the LabelData built by the module's createNetworkClient, which a subclass may override;
 * a null result throws NullPointerException here.
 */
package app.mirovel.core;

import app.trade.config.LabelData;
import dagger.internal.Preconditions;

public final class NetworkClientFactory {
  public static LabelData provideNetworkClient(CoreModule module) {
    LabelData networkClient = module.getLabelData();
    Preconditions.checkNotNull(networkClient, "Cannot return null from a non-@Nullable @Provides method");
    return (LabelData) networkClient;
  }
}
