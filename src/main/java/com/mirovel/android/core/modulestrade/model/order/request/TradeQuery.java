/*
 * Carries a user's trade session data (user id, client code, cookie and free-form parameters) and
 * turns the parameters into a query body. toQueryString serializes the params map and appends the
 * cookie only when the cookie is non-empty. buildTradeModel passes this query, the model type and
 * the cookie to TradeUserInformation.create. Call setModelType first, otherwise null is passed as
 * the model type.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.TradeAccountList;
import app.client.shared.core.util.xml.XmlTags;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TradeQuery implements QueryParams {
    private String userId;
    private String clientCode;
    private String cookie;
    private boolean confirmed;

    private TradeAccountList modelType;

    private String extra;
    private HashMap<String, String> params;

    private TradeQuery(String userId, String clientCode, HashMap<String, String> params, String cookie) {
        this.userId = userId;
        this.clientCode = clientCode;
        this.params = params;
        this.cookie = cookie;
    }

    public static TradeQuery create(String userId, String clientCode, HashMap<String, String> params,
                                    String cookie) {
        return new TradeQuery(userId, clientCode, params, cookie);
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCookie() {
        return cookie;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * When params is null, each call returns a new empty LinkedHashMap that is not stored, so
     * entries written into it are lost.
     */
    public HashMap<String, String> getParams() {
        return params == null ? new LinkedHashMap<>() : params;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public AccountType getMarket() {
        return AccountType.ALL;
    }

    public TradeUserInformation buildTradeModel() {
        // The cookie is passed on as it is now, so a later setCookie does not reach a model that
        // was already built.
        return TradeUserInformation.create(this, modelType, this.cookie);
    }

    public void setModelType(TradeAccountList modelType) {
        this.modelType = modelType;
    }

    // Intentionally does nothing.
    public void ignore(boolean ignored) {
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String toQueryString() {

        StringBuilder builder = new StringBuilder();

        // Parameters are written first through XmlTags.toXml, and the cookie element follows when
        // present. For example, a null cookie leaves only the serialized params.
        builder.append(XmlTags.toXml(getParams()));

        if (cookie != null && !"".equals(cookie)) {
            builder.append(XmlTags.element("cookie", cookie));
        }

        return builder.toString();
    }

}
