package app.balancesheet.presenter;

import app.financials.request.IncomeStatementRequest;

import f.a.b;
import f.a.d_2;

/**
 * Provides the third fetcher and rejects null; every call builds a new request.
 */
public final class ProvideThirdFetcherFactory implements b<IncomeStatementRequest> {
  public static IncomeStatementRequest provideThirdFetcher(PresenterModule instance) {
    IncomeStatementRequest provided = instance.createThirdFetcher();
    d_2.a(
      provided,
      "Cannot return null from a non-@Nullable @Provides method");
    return (IncomeStatementRequest) provided;
  }
}
