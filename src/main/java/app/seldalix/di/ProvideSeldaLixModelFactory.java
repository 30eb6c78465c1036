package app.seldalix.di;

import app.trade.config.LabelData;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;
import f.a.Factory;
import f.a.Preconditions;

/**
 * The connectionMonitor argument is passed straight to the parser; a null parser from the module
 * is rejected.
 */
public final class ProvideSeldaLixModelFactory implements Factory<SeldaLixParser> {
  public static SeldaLixParser provideSeldaLixModel(SeldaLixModule module,
      LabelData connectionMonitor) {
    SeldaLixParser provided = Preconditions.checkNotNull(module.createSeldaLixModel(connectionMonitor), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
