/*
 * Asks the module for the third fetcher, which the presenter uses for the income statement, and
 * throws a NullPointerException when the module returns null.
 */
package app.balancesheet.presenter;

import app.financials.request.IncomeStatementRequest;

import dagger.internal.Preconditions;

public final class ProvideThirdFetcherFactory {
  public static IncomeStatementRequest provideThirdFetcher(PresenterModule instance) {
    IncomeStatementRequest provided = instance.createThirdFetcher();
    Preconditions.checkNotNull(
      provided,
      "Cannot return null from a non-@Nullable @Provides method");
    return (IncomeStatementRequest) provided;
  }
}
