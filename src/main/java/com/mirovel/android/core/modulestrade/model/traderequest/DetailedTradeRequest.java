/*
 * Adapts any QueryParams into a trade request: the params object supplies both the order body and
 * the market, so one class serves every order type.
 */
package com.mirovel.android.core.modulestrade.model.traderequest;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;

import app.trade.config.AppInfo;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

public class DetailedTradeRequest extends BaseTradeRequest {
	protected QueryParams details;
	public DetailedTradeRequest(UserCache session, TradeSession account, AppInfo config, QueryParams details) {
		super(session, account, config);
		this.details = details;
	}

	/**
	 * Same as the constructor, but takes details first instead of last.
	 */
	public static DetailedTradeRequest create(QueryParams details, UserCache session, TradeSession account, AppInfo config) {
		return new DetailedTradeRequest(session, account, config, details);
	}

	@Override
	protected String buildOrder() {
		return details.toQueryString();
	}

	@Override
	protected AccountType getMarket() {
		return details.getMarket();
	}



}
