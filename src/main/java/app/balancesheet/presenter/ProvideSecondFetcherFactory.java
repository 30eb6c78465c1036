package app.balancesheet.presenter;

import app.financials.request.IncomeStatementRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the second fetcher and rejects null; every call builds a new request.
 */
public final class ProvideSecondFetcherFactory implements b<IncomeStatementRequest> {
  public static IncomeStatementRequest provideSecondFetcher(PresenterModule instance) {
    IncomeStatementRequest provided = instance.createSecondFetcher();
    d_2.a(
      provided,
      "Cannot return null from a non-@Nullable @Provides method");
    return (IncomeStatementRequest) provided;
  }
}
