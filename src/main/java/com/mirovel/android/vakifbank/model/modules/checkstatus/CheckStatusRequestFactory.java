/*
 * Creates a new CheckStatusRequest for the given account manager, for CheckStatusComponent.get to
 * inject.
 */
package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.trade.config.AccountManager;

public final class CheckStatusRequestFactory {
  public static CheckStatusRequest newInstance(AccountManager accountManager) {
    return new CheckStatusRequest(accountManager);
  }
}
