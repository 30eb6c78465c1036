package app.mirovel.core;

import app.trade.config.LabelData;
import f.a.b;
import f.a.d_2;

public final class NetworkClientFactory implements b<LabelData> {
  /**
   * Throws if setup did not run and the network client is still null.
   */
  public static LabelData provideNetworkClient(CoreModule module) {
    LabelData networkClient = module.getNetworkClient();
    d_2.a(networkClient, "Cannot return null from a non-@Nullable @Provides method");
    return (LabelData) networkClient;
  }
}
