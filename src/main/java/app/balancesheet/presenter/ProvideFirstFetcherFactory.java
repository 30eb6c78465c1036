/*
 * Asks the module for the first fetcher, which the presenter uses for the balance sheet, and
 * throws a NullPointerException when the module returns null.
 */
package app.balancesheet.presenter;

import app.financials.request.IncomeStatementRequest;

import dagger.internal.Preconditions;

public final class ProvideFirstFetcherFactory {
  public static IncomeStatementRequest provideFirstFetcher(PresenterModule instance) {
    IncomeStatementRequest provided = instance.createFirstFetcher();
    Preconditions.checkNotNull(
      provided,
      "Cannot return null from a non-@Nullable @Provides method");
    return (IncomeStatementRequest) provided;
  }
}
