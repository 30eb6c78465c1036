/*
 * Describes a login target with an id, a secondary id, a name, icon URLs and web-login settings,
 * built either from explicit values or from JSON. fromJSON derives two fields: webLoginKey falls
 * back to the id when the JSON gives none, and isWebLogin is true only when a web login URL is
 * present. createFromJSON can, on debug builds, replace the parsed id and URL with configured
 * debug values. toJSON writes the keys that fromJSON reads, and isWebLogin is rederived on
 * reading.
 */
package com.mirovel.android.core.configuration.trademodel;

import app.mirovel.core.MirovelCore;
import e.a.a.a.a0.json.JsonObjectConvertible;
import app.util.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SelsaNoBasic implements JsonObjectConvertible {

    protected String id;
    protected String secondaryId;
    protected String name;
    protected String iconURL;
    protected String listIconURL;
    protected boolean isWebLogin;
    protected String webLoginUrl;
    protected String webLoginKey;

    /**
     * Every string starts as "", so EMPTY and fresh instances have no null fields.
     */
    protected SelsaNoBasic() {
        id = "";
        secondaryId = "";
        name = "";
        iconURL = "";
        listIconURL = "";
        isWebLogin = false;
        webLoginUrl = "";
        webLoginKey = "";
    }

    /**
     * isEmpty compares against this shared instance by reference.
     */
    public static SelsaNoBasic EMPTY = new SelsaNoBasic();

    /**
     * There is no webLoginKey parameter, so instances built through this constructor keep that
     * field null.
     */
    protected SelsaNoBasic(String id, String secondaryId, String name, String iconURL, String listIconURL, boolean isWebLogin, String webLoginUrl) {
        this.id = id;
        this.secondaryId = secondaryId;
        this.name = name;
        this.iconURL = iconURL;
        this.listIconURL = listIconURL;
        this.isWebLogin = isWebLogin;
        this.webLoginUrl = webLoginUrl;
    }

    public static SelsaNoBasic create(String id, String secondaryId, String name, String iconURL, String listIconURL, boolean isWebLogin, String webLoginURL) {
        return new SelsaNoBasic(id, secondaryId, name, iconURL, listIconURL, isWebLogin, webLoginURL);
    }

    /**
     * With applyOverride, the id and webLoginUrl from JSON are replaced by the configured debug
     * broker values, but only on debug builds and when the replacement is non-empty. Otherwise the
     * JSON values stay.
     */
    public static SelsaNoBasic createFromJSON(JSONObject jsonObject, boolean applyOverride) throws JSONException {
        SelsaNoBasic tdb = new SelsaNoBasic();
        tdb.fromJSON(jsonObject);

        if (applyOverride) {
            // The two debug checks are independent; each value is replaced only when its debug
            // setting is non-empty, so an empty setting keeps the JSON value.
            if (MirovelCore.getAppInfo().isDebug()) {
                String loginId = MirovelCore.getServerUrls().getDebugFirstBrokerId();
                if (!StringUtils.isEmpty(loginId)) {
                    tdb.id = loginId;
                }
            }

            if (MirovelCore.getAppInfo().isDebug()) {
                String overrideWebLoginURL = MirovelCore.getServerUrls().getDebugFirstBrokerWebLoginUrl();
                if (!StringUtils.isEmpty(overrideWebLoginURL)) {
                    tdb.webLoginUrl = overrideWebLoginURL;
                }
            }
        }

        return tdb;
    }

    /**
     * Null, the EMPTY instance, and a null or empty id all count as empty, so an instance built by
     * create with id "" is empty too.
     */
    public static boolean isEmpty(SelsaNoBasic selsaNoBasic) {
        if(selsaNoBasic == null
                || selsaNoBasic == SelsaNoBasic.EMPTY
                || selsaNoBasic.getId() == null
                || selsaNoBasic.getId().length() == 0) {
            return true;
        }

        return false;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // "id" and "desc" are required, and getString throws JSONException when either is missing;
        // the other keys default to "".
        this.id = json.getString("id");
        this.secondaryId = json.optString("idn", "");
        this.name = json.getString("desc");
        this.iconURL = json.optString("banner", "");
        this.listIconURL = json.optString("listIcon", "");
        this.webLoginUrl = json.optString("webLoginURL", "");

        // For example, {"id":"7","desc":"A"} with no "webLoginKey" gives webLoginKey "7"; a
        // non-empty "webLoginKey" is used as given.
        this.webLoginKey = StringUtils.isNotEmpty((CharSequence) json.optString("webLoginKey", "")) ? json.optString("webLoginKey") : this.id;

        // Any non-empty "webLoginURL" makes isWebLogin true, and an absent or empty one makes it
        // false.
        this.isWebLogin = this.webLoginUrl.length() != 0;
    }

    /**
     * Trader resminin URL'sini döndürür.
     *
     * @return resmin URL'si
     */
    public String getIconURL() {
        return iconURL;
    }

    public String getId() {
        return id;
    }

    public String getListIconURL() {
        return listIconURL;
    }

    public String getName() {
        return name;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getWebLoginKey() {
        return webLoginKey;
    }

    public String getWebLoginUrl() {
        return webLoginUrl;
    }

    public boolean isWebLogin() {
        return isWebLogin;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("idn", this.secondaryId);
        json.put("desc", this.name);
        json.put("banner", this.iconURL);
        json.put("listIcon", this.listIconURL);
        json.put("webLoginURL", this.webLoginUrl);
        // isWebLogin is not written; fromJSON rederives it from "webLoginURL".
        json.put("webLoginKey", this.webLoginKey);

        return json;
    }
}
