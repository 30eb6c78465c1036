package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.AccountType;

/**
 * Query parameters of a trade request.
 */
public interface QueryParams {

    String toQueryString();

    AccountType getMarket();
}
