/*
 * Builds a standalone FxTrade request whose body is only a type element, with trader, query and
 * debug flag given directly instead of read from a session. The login element holds the query's
 * parameters as XML, its cookie, a fixed vendor, the device's local IP and an optional token. The
 * encoding of the result follows BaseTradeRequest.encodeUrl.
 */
package com.mirovel.android.core.modulestrade.model.traderequest;

import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.TraderNotSetException;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;

import app.identity.UidUtilities;
import app.trade.config.TradeSession;

import app.client.shared.core.util.xml.XmlTags;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SimpleTradeRequest {
	protected SelsaNo2 trader;
	/**
	 * Holds the TradeQuery that supplies the login parameters, cookie, token and client code.
	 */
	protected TradeQuery session;
	protected TradeSession account;
	protected boolean debug;

	protected String buildSession(){
		StringBuilder builder = new StringBuilder();
		builder.append(XmlTags.toXml(session.getParams()));
		// A null cookie produces an empty cookie element rather than the text null.
		builder.append("<cookie>").append(session.getCookie() ==null?"":session.getCookie()).append("</cookie>");
		builder.append(XmlTags.element("vendor", "ANDROID"));
		builder.append(XmlTags.element("ip", UidUtilities.getLocalIpAddress()));
		// The token element is added only for a non-null, non-empty extra value; otherwise it is
		// left out entirely.
		if(session.getExtra() !=null && !session.getExtra().isEmpty())
			builder.append(XmlTags.element("token", session.getExtra()));
		return builder.toString();
	}

	/**
	 * The request type is the query's client code, not a RequestType constant.
	 */
	protected String buildType() {
		return XmlTags.element("type", session.getClientCode());
	}

	/**
	 * throws TraderNotSet
	 */
	protected String buildTrader() throws TraderNotSetException {
		// Same rule as BaseTradeRequest.buildTrader, but applied to the trader given at
		// construction instead of the account's last selected one.
		if (SelsaNo2.applyDefinitions(trader))
			throw new TraderNotSetException();

		if (account.getShouldUseSecondaryTraderId())
			return "<traderName>" + trader.getTraderCode() + "</traderName>";

		return "<traderName>" + trader.getTraderId() + "</traderName>";
	}

	protected SimpleTradeRequest(TradeSession account, TradeQuery session, SelsaNo2 trader, boolean debug) {
		this.account = account;
		this.trader = trader;
		this.session = session;
		this.debug = debug;

	}

	public String buildRequest(boolean test) throws TraderNotSetException, UnsupportedEncodingException {
		// Here the debug tag comes before the test tag, the reverse of the order in
		// BaseTradeRequest.
		StringBuilder builder =
				new StringBuilder()
						.append("<FxTrade>")
						.append("<trader>").append(buildTrader()).append("</trader>")
						.append("<login>").append(buildSession()).append("</login>")
						.append("<request>").append(buildType())
						.append( debug ? "<debug/>" : "")
						.append( test ? "<test/>" : "")
						.append("</request>")
						.append("</FxTrade>");

		return "/FX_Trade&1234&" + (BaseTradeRequest.encodeUrl ? URLEncoder.encode(builder.toString(), "UTF-8") : builder.toString());
	}

	public static SimpleTradeRequest create(TradeSession account, TradeQuery session, SelsaNo2 trader, boolean debug)   {

		return new SimpleTradeRequest(account, session, trader, debug);
	}



}
