/*
 * Creates a SeldaLixParser for the module's symbol. On each get() call the LabelData is pulled
 * afresh from the injected Provider. The static helper takes the LabelData directly and rejects a
 * null parser.
 */
package app.seldalix.di;

import app.trade.config.LabelData;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSeldaLixModelFactory implements Factory<SeldaLixParser> {
  private final SeldaLixModule module;

  /**
   * Source of the LabelData passed to SeldaLixModule.createSeldaLixModel as the parser's second
   * constructor argument.
   */
  private final Provider<LabelData> connectionMonitorProvider;

  public ProvideSeldaLixModelFactory(
      SeldaLixModule module,
      Provider<LabelData> connectionMonitorProvider) {
    this.module = module;
    this.connectionMonitorProvider = connectionMonitorProvider;
  }

  @Override
  public SeldaLixParser get() {
    return provideSeldaLixModel(module, connectionMonitorProvider.get());
  }

  public static SeldaLixParser provideSeldaLixModel(SeldaLixModule module,
      LabelData connectionMonitor) {
    SeldaLixParser provided = Preconditions.checkNotNull(module.createSeldaLixModel(connectionMonitor), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
