/*
 * Holds one trader's trading configuration: identity, texts, contact and web login data, feature
 * flags and nested settings such as portfolio columns, daily orders, order, validity, price and
 * condition types and login fields. fromJSON fills the fields from a JSON object and toJSON writes
 * them back. writeToStringify and readFromStringify wrap that JSON text in VersionedData so the
 * object can be stored and restored. After parsing, mergeFrom combines the nested settings with
 * TradeDefinitions, and applyDefinitions tells whether an instance lacks a usable trader id.
 */
package com.mirovel.android.core.configuration.trademodel;

import app.mirovel.core.MirovelCore;
import e.a.a.a.a0.json.JsonObjectConvertible;
import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import app.util.StringUtils;
import app.trade.config.TradeDefinitions;
import com.mirovel.android.core.configuration.trademodel.feature.PriceTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ValidityTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeList;
import org.json.JSONException;
import org.json.JSONObject;

public class SelsaNo2 implements JsonObjectConvertible, Stringifiable {

    /**
     * Shared instance whose fields all keep their defaults (null strings, false flags, null nested
     * settings) because the constructor assigns nothing; applyDefinitions recognises it by
     * identity, not by content.
     */
    public static final SelsaNo2 EMPTY = new SelsaNo2();
    private String infoText;
    private boolean beCustomer;
    private String beCustomerText;
    private String beCustomerLink;
    private String hasOpenSaleWarning;
    private String tradeMsg;
    private String tradeMsgButtonLabel;
    private boolean announcement;
    private ColumnConfiguration stockPortfolioColumns;
    private ColumnConfiguration viopPortfolioColumns;
    private SelsaNoCollection stockDailyOrders;
    private SelsaNoCollection viopDailyOrders;
    private StockOrderTypeList stockOrderTypes;
    private ViopOrderTypeList viopOrderTypes;
    private StockValidityTypeList stockValidityTypes;
    private ValidityTypeSetting viopValidityTypes;
    private PriceTypeSetting viopPriceTypes;
    private ViopConditionTypeList viopConditionTypes;
    private LoginTypeList loginFields;
    /**
     * Read from the required id key; create may replace it on debug builds, and applyDefinitions
     * treats null or empty as no usable trader.
     */
    private String traderId;
    private String traderCode;
    private String description;
    private String banner;
    private String listIcon;
    private boolean hasStock;
    private boolean hasViop;
    private boolean canChangePass;
    private boolean canSave;
    private boolean consolidated;
    private boolean hasOpenSale;
    private boolean hasOpenSaleClose;
    private boolean hasTransferSale;
    private boolean hasChainOrder;
    private boolean hasVisibleAmount;
    private boolean showNewsButton;
    private boolean afterHoursSession;
    /**
     * These contact and web strings fall back to an empty string in fromJSON when their keys are
     * absent.
     */
    private String phoneNumber;
    private String showNumber;
    private String webPage;
    private String webLoginUrl;
    private String webLoginKey;
    private String passwordUrl;
    private String passwordButton;
    private String email;

    /**
     * Protected, so instances come from create or a subclass; the empty body leaves every field at
     * its Java default until fromJSON runs.
     */
    protected SelsaNo2() {

    }

    /**
     * Parses the JSON first. When createSavedData is set on a debug build, a non-empty configured
     * debug trader id and web login URL replace the parsed values.
     */
    public static SelsaNo2 create(JSONObject jsonObject, boolean createSavedData) throws JSONException {
        SelsaNo2 selsaNo2 = new SelsaNo2();
        // Parsing comes before the debug overrides because fromJSON assigns traderId and
        // webLoginUrl itself and would otherwise overwrite them.
        selsaNo2.fromJSON(jsonObject);
        if (createSavedData) {
            // Each override is independent: a configured trader id together with an empty
            // configured web login URL replaces only traderId.
            if (MirovelCore.getAppInfo().isDebug()) {
                String traderId = MirovelCore.getServerUrls().getDebugFirstBrokerId();
                if (!StringUtils.isEmpty(traderId)) {
                    selsaNo2.traderId = traderId;
                }
            }

            if (MirovelCore.getAppInfo().isDebug()) {
                String webLoginUrl = MirovelCore.getServerUrls().getDebugFirstBrokerWebLoginUrl();
                if (!StringUtils.isEmpty(webLoginUrl)) {
                    selsaNo2.webLoginUrl = webLoginUrl;
                }
            }
        }
        return selsaNo2;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getTraderCode() {
        return this.traderCode;
    }

    public SelsaNoCollection getStockDailyOrders() {
        return stockDailyOrders;
    }

    public StockOrderTypeList getStockOrderTypes() {
        return stockOrderTypes;
    }

    public ColumnConfiguration getStockPortfolioColumns() {
        return stockPortfolioColumns;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // id and desc are the only keys read with getString, so a missing one throws JSONException
        // and create fails.
        this.traderId = jsonObject.getString("id");
        // traderCode falls back to the id when idn is absent; for example {"id":"A1"} with no idn
        // gives traderCode "A1".
        this.traderCode = jsonObject.optString("idn", traderId);
        this.description = jsonObject.getString("desc");
        this.banner = jsonObject.optString("banner", "");
        this.listIcon = jsonObject.optString("listIcon", "");
        // Integer flags are true only for exactly 1: a value of 1 gives true, while 0, 2 or a
        // missing key give false; toJSON writes them back as 1 or 0.
        this.hasStock = jsonObject.optInt("hasStock", 0) == 1;
        this.hasViop = jsonObject.optInt("hasViop", 0) == 1;
        this.canChangePass = jsonObject.optInt("canChangePass", 0) == 1;
        this.canSave = jsonObject.optInt("canSave", 0) == 1;
        this.consolidated = jsonObject.optInt("isConsolide", 0) == 1;
        this.hasOpenSale = jsonObject.optInt("hasOpenSale", 0) == 1;
        this.hasOpenSaleClose = jsonObject.optInt("hasOpenSaleClose", 0) == 1;
        this.hasTransferSale = jsonObject.optInt("hasTransferSale", 0) == 1;
        this.hasChainOrder = jsonObject.optInt("hasChainOrder", 0) == 1;
        this.hasVisibleAmount = jsonObject.optInt("hasVisibleAmount", 0) == 1;
        this.afterHoursSession = jsonObject.optInt("afterHoursSession", 0) == 1;
        this.phoneNumber = jsonObject.optString("PhoneNumber", "");
        this.showNumber = jsonObject.optString("showNumber", "");
        this.webPage = jsonObject.optString("WebPage", "");
        this.webLoginUrl = jsonObject.optString("webLoginURL", "");
        // Falls back to the trader id when no login key is given
        this.webLoginKey = StringUtils.isNotEmpty((CharSequence) jsonObject.optString("webLoginKey", "")) ? jsonObject.optString("webLoginKey") : traderId;
        this.passwordUrl = jsonObject.optString("passwordURL", "");
        this.passwordButton = jsonObject.optString("passwordButton", "");
        this.email = jsonObject.optString("EMail", "");
        this.infoText = jsonObject.optString("InfoText", "");
        // Unlike the integer flags, BeCustomer and showNewsButton are JSON booleans, and toJSON
        // writes them back as booleans.
        this.beCustomer = jsonObject.optBoolean("BeCustomer", false);
        this.beCustomerText = jsonObject.optString("BeCustomerText", "");
        this.beCustomerLink = jsonObject.optString("BeCustomerLink", "");
        this.tradeMsg = jsonObject.optString("tradeMsg", "");
        this.tradeMsgButtonLabel = jsonObject.optString("tradeMsgBtnLbl", "");
        this.showNewsButton = jsonObject.optBoolean("showNewsButton", false);
        this.hasOpenSaleWarning = jsonObject.optString("hasOpenSaleWarning","");
        this.announcement = jsonObject.optInt("announcement",0) == 1;


        // Nested settings come from optJSONObject or optJSONArray, which give null for a missing
        // key or one of another type; each factory result is stored as returned, and mergeFrom
        // checks those it merges for null.
        stockPortfolioColumns = ColumnConfiguration.createFromJSON(jsonObject.optJSONObject("stockPortfolioColumns"));
        viopPortfolioColumns = ColumnConfiguration.createFromJSON(jsonObject.optJSONObject("viopPortfolioColumns"));
        stockDailyOrders = SelsaNoCollection.createFromJSON(jsonObject.optJSONArray("stockDailyOrders"));
        viopDailyOrders = SelsaNoCollection.createFromJSON(jsonObject.optJSONArray("viopDailyOrders"));
        stockOrderTypes = StockOrderTypeList.parse(jsonObject.optJSONObject("stockOrderTypes"));
        viopOrderTypes = ViopOrderTypeList.parse(jsonObject.optJSONObject("viopOrderTypes"));
        stockValidityTypes = StockValidityTypeList.parse(jsonObject.optJSONObject("stockValidityTypes"));
        viopValidityTypes = ValidityTypeSetting.create(jsonObject.optJSONObject("viopValidityTypes"));
        viopPriceTypes = PriceTypeSetting.create(jsonObject.optJSONObject("viopPriceTypes"));
        viopConditionTypes = ViopConditionTypeList.parse(jsonObject.optJSONObject("viopConditionTypes"));
        loginFields = LoginTypeList.create(jsonObject.optJSONArray("loginFields"));
    }

    public StockValidityTypeList getStockValidityTypes() {
        return stockValidityTypes;
    }

    public String getTradeMsg() {
        return tradeMsg;
    }

    public String getTradeMsgButtonLabel() {
        return tradeMsgButtonLabel;
    }

    public LoginTypeList getLoginFields() {
        return loginFields;
    }

    public ViopConditionTypeList getViopConditionTypes() {
        return viopConditionTypes;
    }

    public SelsaNoCollection getViopDailyOrders() {
        return viopDailyOrders;
    }

    public ViopOrderTypeList getViopOrderTypes() {
        return viopOrderTypes;
    }

    public ColumnConfiguration getViopPortfolioColumns() {
        return viopPortfolioColumns;
    }

    public PriceTypeSetting getViopPriceTypes() {
        return viopPriceTypes;
    }

    public ValidityTypeSetting getViopValidityTypes() {
        return viopValidityTypes;
    }

    /**
     * On a debug build created with createSavedData, this may be the configured debug URL instead
     * of the parsed webLoginURL.
     */
    public String getWebLoginUrl() {
        return webLoginUrl;
    }

    public boolean isConsolidated() {
        return consolidated;
    }

    /**
     * Restores from stored text by parsing the content as a JSON object; the version number in
     * VersionedData is not consulted.
     */
    @Override
    public void readFromStringify(VersionedData versionedData) throws JSONException {
        fromJSON(new JSONObject(versionedData.getContent()));
    }

    public boolean hasChainOrder() {
        return this.hasChainOrder;
    }

    public boolean isAfterHoursSession() {
        return afterHoursSession;
    }

    /**
     * Every key that fromJSON reads is written here, with flags in the same 1/0 or boolean form,
     * so the output can be parsed back by fromJSON.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", traderId);
        jsonObject.put("idn", traderCode);
        jsonObject.put("desc", description);
        jsonObject.put("banner", banner);
        jsonObject.put("listIcon", listIcon);
        jsonObject.put("hasStock", hasStock ? 1 : 0);
        jsonObject.put("hasViop", hasViop ? 1 : 0);
        jsonObject.put("hasOpenSale", hasOpenSale ? 1 : 0);
        jsonObject.put("hasOpenSaleClose", hasOpenSaleClose ? 1 : 0);
        jsonObject.put("hasTransferSale", hasTransferSale ? 1 : 0);
        jsonObject.put("hasChainOrder", hasChainOrder ? 1 : 0);
        jsonObject.put("hasVisibleAmount", hasVisibleAmount ? 1 : 0);
        jsonObject.put("isConsolide", consolidated ? 1 : 0);
        jsonObject.put("hasOpenSaleWarning",hasOpenSaleWarning);
        jsonObject.put("afterHoursSession", afterHoursSession ? 1 : 0);
        jsonObject.put("canChangePass", canChangePass ? 1 : 0);
        jsonObject.put("canSave", canSave ? 1 : 0);
        jsonObject.put("PhoneNumber", phoneNumber);
        jsonObject.put("showNumber", showNumber);
        jsonObject.put("WebPage", webPage);
        jsonObject.put("EMail", email);
        jsonObject.put("InfoText", infoText);
        jsonObject.put("announcement", announcement ? 1 : 0);
        jsonObject.put("BeCustomer", beCustomer);
        jsonObject.put("BeCustomerText", beCustomerText);
        jsonObject.put("BeCustomerLink", beCustomerLink);
        jsonObject.put("webLoginURL", webLoginUrl);
        jsonObject.put("webLoginKey", webLoginKey);
        jsonObject.put("passwordURL", passwordUrl);
        jsonObject.put("passwordButton", passwordButton);
        jsonObject.put("beCustomer", beCustomer);
        jsonObject.put("beCustomerText", beCustomerText);
        jsonObject.put("tradeMsg", tradeMsg);
        jsonObject.put("tradeMsgBtnLbl", tradeMsgButtonLabel);
        jsonObject.put("showNewsButton", showNewsButton);

        // Nested settings serialise themselves, and each result goes under the same key that
        // fromJSON reads it from.
        jsonObject.put("stockPortfolioColumns", stockPortfolioColumns.toJSON());
        jsonObject.put("viopPortfolioColumns", viopPortfolioColumns.toJSON());
        jsonObject.put("stockDailyOrders", stockDailyOrders.toJSON());
        jsonObject.put("viopDailyOrders", viopDailyOrders.toJSON());
        jsonObject.put("stockOrderTypes", stockOrderTypes.toJSON());
        jsonObject.put("stockValidityTypes", stockValidityTypes.toJSON());
        jsonObject.put("viopOrderTypes", viopOrderTypes.toJSON());
        jsonObject.put("viopValidityTypes", viopValidityTypes.toJSON());
        jsonObject.put("viopPriceTypes", viopPriceTypes.toJSON());
        jsonObject.put("viopConditionTypes", viopConditionTypes.toJSON());
        jsonObject.put("loginFields", loginFields.toJSON());

        return jsonObject;
    }

    public boolean hasOpenSale() {
        return hasOpenSale;
    }

    public boolean hasOpenSaleClose() {
        return hasOpenSaleClose;
    }

    public boolean hasStock() {
        return hasStock;
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        // Stored as JSON object text under version 0; readFromStringify parses this content back.
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, toJSON().toString());
    }

    public boolean hasTransferSale() {
        return hasTransferSale;
    }

    public boolean hasViop() {
        return hasViop;
    }

    public boolean hasVisibleAmount() {
        return hasVisibleAmount;
    }

    /**
     * Combines each nested setting with its matching entry from definitions, such as stock
     * portfolio columns with getStockPortfolioDefinition; a null setting is skipped and stays
     * null, and loginFields is not merged.
     */
    public void mergeFrom(TradeDefinitions definitions) {
        if (stockPortfolioColumns != null) {
            stockPortfolioColumns.mergeFrom(definitions.getStockPortfolioDefinition());
        }

        if (viopPortfolioColumns != null) {
            viopPortfolioColumns.mergeFrom(definitions.getViopPortfolioDefinition());
        }
        if (stockDailyOrders != null) {
            stockDailyOrders.mergeFrom(definitions.getStockDailyOrderDefinition());
        }
        if (viopDailyOrders != null) {
            viopDailyOrders.mergeFrom(definitions.getViopDailyOrderDefinition());
        }
        if (stockOrderTypes != null) {
            stockOrderTypes.mergeFrom(definitions.getStockOrderTypes());
        }

        if (viopOrderTypes != null) {
            viopOrderTypes.mergeFrom(definitions.getViopOrderTypes());
        }
        if (stockValidityTypes != null) {
            stockValidityTypes.mergeFrom(definitions.getStockValidityTypes());
        }

        if (viopValidityTypes != null) {
            viopValidityTypes.mergeFrom(definitions.getViopValidityTypes());
        }
        if (viopPriceTypes != null) {
            viopPriceTypes.mergeFrom(definitions.getViopPriceTypes());
        }
        if (viopConditionTypes != null) {
            viopConditionTypes.mergeFrom(definitions.getViopConditionTypes());
        }
    }

    // True when no usable trader is set
    public static boolean applyDefinitions(SelsaNo2 selsaNo2) {
        // The null test comes first, so the later calls never run on null; EMPTY returns true by
        // identity, and a parsed instance whose id is the empty string returns true through the
        // length check.
        return selsaNo2 == null ||
                selsaNo2 == SelsaNo2.EMPTY ||
                selsaNo2.getTraderId() == null ||
                selsaNo2.getTraderId().length() == 0;
    }

    /**
     * Null for EMPTY; after fromJSON it holds a string, which may be empty.
     */
    public String getTraderId() {
        return traderId;
    }

    @Override
    public String toString() {
        return "";
    }
}
