/*
 * Declares the single call that turns a request into its final path string, optionally marked as a
 * test.
 */
package com.mirovel.android.core.modulestrade.model.traderequest;

import com.mirovel.android.core.configuration.trademodel.TradeUserLoginException;
import com.mirovel.android.core.configuration.trademodel.TraderNotSetException;

import java.io.UnsupportedEncodingException;

public interface TradeRequest {
	String buildRequest(boolean test) throws TradeUserLoginException, TraderNotSetException, UnsupportedEncodingException;
}
