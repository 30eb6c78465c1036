/*
 * Asks the module for the second model, the cash flow query, and throws a NullPointerException
 * when the module returns null instead of a query.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import dagger.internal.Preconditions;

public final class ProvideSecondModelFactory {
  public static StatementRequest provideSecondModel(PresenterModule instance) {
    StatementRequest provided = instance.createSecondModel();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementRequest) provided;
  }
}
