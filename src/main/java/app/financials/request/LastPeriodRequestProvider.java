/*
 * Single-method contract that hands out LastPeriodRequest instances.
 */
package app.financials.request;

public interface LastPeriodRequestProvider {
  LastPeriodRequest get();
}
