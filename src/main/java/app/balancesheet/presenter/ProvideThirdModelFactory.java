/*
 * Asks the module for the third model, the income statement query, and throws a
 * NullPointerException when the module returns null instead of a query.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import dagger.internal.Preconditions;

public final class ProvideThirdModelFactory {
  public static StatementRequest provideThirdModel(PresenterModule instance) {
    StatementRequest provided = instance.createThirdModel();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementRequest) provided;
  }
}
