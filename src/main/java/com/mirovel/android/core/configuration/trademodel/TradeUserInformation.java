/*
 * Holds a trade user's session: login parameters, a sub-account list, a cookie and a token. An
 * instance is created from a TradeQuery or restored from JSON. buildRequestParameters turns it
 * into the XML fragment sent with requests: the login parameters, the selected sub-account and
 * branch for the account type, the cookie, device details and, when present, the token.
 * updateToken replaces the token from responses that carry one, and clear empties the cookie, the
 * accounts and the login parameters.
 */
package com.mirovel.android.core.configuration.trademodel;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.trade.config.UserCache;
import app.identity.UidUtilities;
import app.storage.JsonModel;
import app.util.StringUtils;
import app.client.shared.core.util.xml.XmlTags;
import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.TradeAccount;
import com.mirovel.android.core.modulestrade.model.TradeAccountList;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;

/**
 * Üye işyeri kullanıcı bilgilerini içeren sınıf.
 */
public class TradeUserInformation extends JsonModel {

    /**
     * isEmpty compares against this shared instance by reference.
     */
    public static final TradeUserInformation EMPTY = new TradeUserInformation();
    protected TradeAccountList subAccountList;
    protected TradeUserLoginParameters loginParameters;
    protected String cookie;
    protected String token;

    /**
     * Login parameters start with an empty map, so isLoginParametersEmpty is true for this
     * instance.
     */
    protected TradeUserInformation() {
        this.cookie = "";
        this.subAccountList = TradeAccountList.EMPTY;
        this.loginParameters = TradeUserLoginParameters.create("", new HashMap<String, String>());
    }

    protected TradeUserInformation(String traderId, TradeAccountList subAccountList, Map<String, String> qqUserInfo, String cookie, String token) {
        this.subAccountList = subAccountList;
        this.loginParameters = TradeUserLoginParameters.create(traderId, qqUserInfo);

        this.cookie = cookie;
        this.token = token;
    }



    /**
     * Üye işyeri kullanıcı bilgilerini saklamak için bir sınıf oluşturur.
     *
     * @param qqUser         Üye işyerinin kullanıcı bilgileri
     * @param subAccountList Hesap numaraları
     * @param cookie         XML'lerde geçen cookie değeri
     * @return Üye işyeri kullanıcı bilgileri sınıfı
     */
    public static TradeUserInformation create(TradeQuery qqUser, TradeAccountList subAccountList, String cookie) {
        // A query without parameters is rejected, because isEmpty treats empty login parameters as
        // no user.
        if (qqUser.getParams() == null || qqUser.getParams().size() == 0) {
            throw new IllegalArgumentException("TradeUserInformation cannot be null or empty.");
        }

        // The query's user id becomes the trader id of the login parameters, and its extra value
        // becomes the token.
        return new TradeUserInformation(qqUser.getUserId(), subAccountList, qqUser.getParams(), cookie, qqUser.getExtra());
    }

    public boolean isLoginParametersEmpty() {
        return this.loginParameters.isEmpty();
    }

    /**
     * For example, a user restored from JSON without "tradeUserLoginParameters" gets an empty
     * parameter map and so counts as empty, the same as null or EMPTY.
     */
    public static boolean isEmpty(TradeUserInformation tradeUserInformation) {
        if(tradeUserInformation == null
                || tradeUserInformation == TradeUserInformation.EMPTY
                || tradeUserInformation.isLoginParametersEmpty()) {
            return true;
        }

        return false;
    }

    public String getCookie() {
        return this.cookie;
    }

    /**
     * Üye işyeri hesap adını döndürür.
     *
     * @return Üye işyeri hesap adı
     */
    public String getAccountName() {

        String accountName;

        // A non-empty "account" wins over "username", and the result is trimmed, e.g. account "
        // 123 " gives "123"; with neither key present the result is null.
        if (StringUtils.isEmpty(loginParameters.getParameter("account"))) {
            accountName = loginParameters.getParameter("username");
        }
        else {
            accountName = loginParameters.getParameter("account");
        }

        if (accountName != null) {
            accountName = accountName.trim();
        }

        return accountName;
    }

    /**
     * Üye işyeri hesap numaraları listesini döndürür.
     *
     * @return Üye işyeri hesap numaraları listesi
     */
    public TradeAccountList getSubAccountList() {
        return this.subAccountList;
    }

    /**
     * The token is stored with the user, so a restored instance keeps the last token received.
     */
    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        this.cookie = jsonObject.optString("cookie", "");
        this.token = jsonObject.optString("token", "");
        this.subAccountList = TradeAccountList.createFromJSON(jsonObject.optJSONObject("subAccountList"));
        // A missing key passes null, which TradeUserLoginParameters.fromJSON ignores, so this user
        // then counts as empty.
        this.loginParameters = TradeUserLoginParameters.createFromJSON(jsonObject.optJSONObject("tradeUserLoginParameters"));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cookie", this.cookie);
        json.put("token", this.token);
        json.put("subAccountList", this.subAccountList.toJSON());
        json.put("tradeUserLoginParameters", this.loginParameters.toJSON());
        return json;
    }

    /**
     * XML parametrelerini döndürür.
     *
     * @param accountType Hesap tipi
     * @return XML parametresi döndürür.
     */
    public String buildRequestParameters(final AccountType accountType, UserCache userCache) {
        StringBuilder xmlBuilder = new StringBuilder();
        // Login parameters come first, each as its own element with an escaped value.
        xmlBuilder.append(loginParameters.toXmlParameters());

        // ALL and STOCK both use the selected stock account, and VIOP uses the selected VIOP
        // account; other types, or an empty selected account, add no subaccount or branchID
        // elements.
        if (AccountType.ALL.equals(accountType) || AccountType.STOCK.equals(accountType)) {

            if (!TradeAccount.isEmptyAccount(getSubAccountList().getSelectedStock())) {
                xmlBuilder.append("<subaccount>");
                // The account number and branch id are appended as they are, without escapeXml.
                xmlBuilder.append(getSubAccountList().getSelectedStock().getAccountNo());
                xmlBuilder.append("</subaccount>");

                xmlBuilder.append("<branchID>");
                xmlBuilder.append(getSubAccountList().getSelectedStock().getBranchId());
                xmlBuilder.append("</branchID>");
            }

        }
        else if (AccountType.VIOP.equals(accountType) &&
                !TradeAccount.isEmptyAccount(getSubAccountList().getSelectedViop())) {

            xmlBuilder.append("<subaccount>");
            xmlBuilder.append(getSubAccountList().getSelectedViop().getAccountNo());
            xmlBuilder.append("</subaccount>");

            xmlBuilder.append("<branchID>");
            xmlBuilder.append(getSubAccountList().getSelectedViop().getBranchId());
            xmlBuilder.append("</branchID>");
        }

        // These elements are added for every account type; deviceModel joins the manufacturer and
        // the model with " - ".
        xmlBuilder.append(XmlTags.element("cookie", getCookie()));
        xmlBuilder.append(XmlTags.element("vendor", "ANDROID"));
        xmlBuilder.append(XmlTags.element("ip", UidUtilities.getLocalIpAddress()));
        xmlBuilder.append(XmlTags.element("deviceID",  userCache.getDeviceId()));
        xmlBuilder.append(XmlTags.element("deviceModel", android.os.Build.MANUFACTURER+" - " + android.os.Build.MODEL));
        xmlBuilder.append(XmlTags.element("deviceOSName", "ANDROID"));
        xmlBuilder.append(XmlTags.element("deviceOSVersion", Build.VERSION.RELEASE));

        // The token element is added only when a token is present, so a session without one sends
        // no empty token element.
        if (!StringUtils.isEmpty(this.token)) {
            xmlBuilder.append(XmlTags.element("token", this.token));
        }

        return xmlBuilder.toString();
    }

    public void updateToken(TradeResponse<?> tradeResponse) {
        // A response with an empty or missing token keeps the current one, so a single response
        // without a token does not drop it.
        if(StringUtils.isNotEmpty((CharSequence) tradeResponse.getToken())) {
            this.token = tradeResponse.getToken();
        }
    }

    @Override
    public String toString() {
        // Returns an empty string, so string conversion shows none of the session fields.
        return "";
    }

    public void clear() {
        this.cookie = "";
        this.subAccountList.clear();
        this.loginParameters.clear();
    }
}
