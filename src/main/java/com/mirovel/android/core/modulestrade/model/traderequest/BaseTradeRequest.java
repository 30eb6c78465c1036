/*
 * Builds the FxTrade XML request for a trade call and puts a fixed path prefix in front of it.
 * Subclasses supply the order body and the market. The base class adds a trader element from the
 * account's last selected trader and a login element from the account's trade user. It then
 * URL-encodes the XML when the static encodeUrl switch is on; SimpleTradeRequest reads the same
 * switch.
 */
package com.mirovel.android.core.modulestrade.model.traderequest;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginException;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.TraderNotSetException;
import com.mirovel.android.core.modulestrade.model.AccountType;

import app.logging.LogFacade;
import app.trade.config.AppInfo;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class BaseTradeRequest implements TradeRequest {
	protected UserCache session;
	protected TradeSession account;
	protected AppInfo config;

	/**
	 * Static and public, so changing it affects every instance and SimpleTradeRequest too; when
	 * false, the raw XML follows the prefix.
	 */
	public static boolean encodeUrl = true;

	protected BaseTradeRequest(UserCache session, TradeSession account, AppInfo config) {
		this.session = session;
		this.account = account;
		this.config = config;
	}

	/**
	 * Throws when TradeUserInformation.isEmpty reports the trade user as empty; otherwise the user
	 * builds its own parameters for this request's market.
	 */
	protected String buildLogin() throws TradeUserLoginException {
		if (TradeUserInformation.isEmpty(account.getTradeUser()))
			throw new TradeUserLoginException();
		return account.getTradeUser().buildRequestParameters(getMarket(), session);
	}

	/**
	 * throws TraderNotSet
	 */
	protected String buildTrader() throws TraderNotSetException {
		if (SelsaNo2.applyDefinitions(account.getLastSelectedTrader()))
			throw new TraderNotSetException();

		// With the secondary flag set the trader code is sent, otherwise the trader id, both
		// inside the same traderName element.
		if (account.getShouldUseSecondaryTraderId())
			return "<traderName>" + account.getLastSelectedTrader().getTraderCode() + "</traderName>";

		return "<traderName>" + account.getLastSelectedTrader().getTraderId() + "</traderName>";
	}

	protected abstract String buildOrder();

	protected abstract AccountType getMarket();

	@Override
	public String buildRequest(boolean test) throws TradeUserLoginException, TraderNotSetException, UnsupportedEncodingException {
		LogFacade.info("BaseTradeRequestParameters", "isDebug: " + config.isDebug());

		// buildTrader runs before buildLogin, so a missing trader is reported before a missing
		// trade user; the test tag is written before the debug tag.
		StringBuilder builder =
			new StringBuilder()
				.append("<FxTrade>")
				.append("<trader>").append(buildTrader()).append("</trader>")
				.append("<login>").append(buildLogin()).append("</login>")
				.append("<request>").append(buildOrder())
				.append( test ? "<test/>" : "")
				.append( config.isDebug() ? "<debug/>" : "")
				.append("</request>")
				.append("</FxTrade>");

		// UTF-8 URL encoding turns each angle bracket into a percent code, e.g. an opening bracket
		// becomes %3C; the path prefix itself is never encoded.
		return "/FX_Trade&1234&" + (encodeUrl ? URLEncoder.encode(builder.toString(), "UTF-8") : builder.toString());
	}

}
