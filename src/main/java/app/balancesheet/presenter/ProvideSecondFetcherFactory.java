/*
 * Asks the module for the second fetcher, which the presenter uses for cash flows, and throws a
 * NullPointerException when the module returns null.
 */
package app.balancesheet.presenter;

import app.financials.request.IncomeStatementRequest;

import dagger.internal.Preconditions;

public final class ProvideSecondFetcherFactory {
  public static IncomeStatementRequest provideSecondFetcher(PresenterModule instance) {
    IncomeStatementRequest provided = instance.createSecondFetcher();
    Preconditions.checkNotNull(
      provided,
      "Cannot return null from a non-@Nullable @Provides method");
    return (IncomeStatementRequest) provided;
  }
}
