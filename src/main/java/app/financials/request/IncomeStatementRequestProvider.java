/*
 * Single-method contract that hands out IncomeStatementRequest instances.
 */
package app.financials.request;

public interface IncomeStatementRequestProvider {
  IncomeStatementRequest get();
}
