/*
 * Asks the module for the first model, the balance sheet query, and throws a NullPointerException
 * when the module returns null instead of a query.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import dagger.internal.Preconditions;

public final class ProvideFirstModelFactory {
  public static StatementRequest provideFirstModel(PresenterModule instance) {
    StatementRequest provided = instance.createFirstModel();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementRequest) provided;
  }
}
