package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.mobile.android.core.config.AccountManager;

/**
 * Creates requests from an account manager; used by the component before injection.
 */
public final class CheckStatusRequestFactory implements f.a.b<CheckStatusRequest> {
  public static CheckStatusRequest newInstance(AccountManager accountManager) {
    return new CheckStatusRequest(accountManager);
  }
}
