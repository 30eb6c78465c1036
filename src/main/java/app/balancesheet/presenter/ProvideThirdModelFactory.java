package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the income model and rejects null.
 */
public final class ProvideThirdModelFactory implements b<StatementRequest> {
  public static StatementRequest provideThirdModel(PresenterModule instance) {
    StatementRequest provided = instance.createThirdModel();
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (StatementRequest) provided;
  }
}
