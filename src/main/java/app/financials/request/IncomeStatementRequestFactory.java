/*
 * Creates a new IncomeStatementRequest on each call, through get() or the static newInstance;
 * injection is left to IncomeStatementComponent.
 */
package app.financials.request;

import dagger.internal.Factory;

public final class IncomeStatementRequestFactory implements Factory<IncomeStatementRequest> {
  @Override
  public IncomeStatementRequest get() {
    return newInstance();
  }

  public static IncomeStatementRequest newInstance() {
    return new IncomeStatementRequest();
  }
}
