/*
 * Asks the module for the latest-period request the presenter uses, and throws a
 * NullPointerException when the module returns null.
 */
package app.balancesheet.presenter;

import app.financials.request.LastPeriodRequest;

import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory {
  public static LastPeriodRequest provideRepository(PresenterModule instance) {
    LastPeriodRequest provided = instance.createRepository();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (LastPeriodRequest) provided;
  }
}
