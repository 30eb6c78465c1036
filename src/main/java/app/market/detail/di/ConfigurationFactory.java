/*
 * Supplies the AppNotice for the market detail graph by asking MarketDetailModule to read it from
 * a LabelData. get() pulls the LabelData from its provider on every call and hands it to the
 * static method, which the component also calls directly without a factory instance.
 */
package app.market.detail.di;

import app.trade.config.LabelData;
import com.mirovel.android.core.configuration.model.AppNotice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationFactory implements Factory<AppNotice> {
  @Override
  public AppNotice get() {
    return provideConfiguration(module, session.get());
  }

  public static AppNotice provideConfiguration(MarketDetailModule instance, LabelData session) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // injection never hands out a null notice.
    return Preconditions.checkNotNull(instance.getConfiguration(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final MarketDetailModule module;

  private final Provider<LabelData> session;

  private ConfigurationFactory(MarketDetailModule  module, Provider<LabelData> session) {
    this.module=module;    this.session = session;  }

}
