package app.balancesheet.presenter;

import app.financials.request.IncomeStatementRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the first fetcher and rejects null; every call builds a new request.
 */
public final class ProvideFirstFetcherFactory implements b<IncomeStatementRequest> {
  public static IncomeStatementRequest provideFirstFetcher(PresenterModule instance) {
    IncomeStatementRequest provided = instance.createFirstFetcher();
    d_2.a(
      provided,
      "Cannot return null from a non-@Nullable @Provides method");
    return (IncomeStatementRequest) provided;
  }
}
