package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the cash-flow model and rejects null.
 */
public final class ProvideSecondModelFactory implements b<StatementRequest> {
  public static StatementRequest provideSecondModel(PresenterModule instance) {
    StatementRequest provided = instance.createSecondModel();
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementRequest) provided;
  }
}
