package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the balance-sheet model and rejects null.
 */
public final class ProvideFirstModelFactory implements b<StatementRequest> {
  public static StatementRequest provideFirstModel(PresenterModule instance) {
    StatementRequest provided = instance.createFirstModel();
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementRequest) provided;
  }
}
