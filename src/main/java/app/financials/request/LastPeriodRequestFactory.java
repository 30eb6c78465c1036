/*
 * Creates a new LastPeriodRequest on each call, through get() or the static newInstance.
 */
package app.financials.request;

import dagger.internal.Factory;

public final class LastPeriodRequestFactory implements Factory<LastPeriodRequest> {
  @Override
  public LastPeriodRequest get() {
    return newInstance();
  }

  public static LastPeriodRequest newInstance() {
    return new LastPeriodRequest();
  }
}
