package app.balancesheet.presenter;

import app.financials.request.LastPeriodRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the latest-period request and rejects null.
 */
public final class ProvideRepositoryFactory implements b<LastPeriodRequest> {
  public static LastPeriodRequest provideRepository(PresenterModule instance) {
    LastPeriodRequest provided = instance.createRepository();
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (LastPeriodRequest) provided;
  }
}
