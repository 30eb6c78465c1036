/*
 * Reads and writes order-form defaults and session options for stock and Viop orders. Stock values
 * live in the session's stock order-form map and Viop values in its Viop map; each typed getter
 * parses the stored code and falls back to a default when the result counts as empty. Validity
 * lists, defaults and key lookups come from featureToggles.getSelsaNo() when
 * SelsaNo2.applyDefinitions accepts the last selected trader, and otherwise from that trader. Each
 * write puts a value into a map and then saves that map.
 */
package app.trade.validity;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.TradeModelType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.PriceType;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ValiditySettings extends AsyncBase {

    /**
     * Source of the getSelsaNo validity tables, used only when applyDefinitions accepts the
     * current trader.
     */
    private TradeDefinitions featureToggles;
    /**
     * Holds both order-form maps, the timeout, the background-logout flag and the last selected
     * trader.
     */
    private TradeSession preferences;

    protected ValiditySettings(TradeSession preferences, TradeDefinitions featureToggles) {
        this.featureToggles = featureToggles;
        this.preferences = preferences;
    }

    /**
     * Obtains an instance through ValidityComponent using MirovelCore's core module.
     */
    public static ValiditySettings createDefault() {
        ValidityComponent.Builder builder = ValidityComponent
            .builder();
        builder.appComponent(MirovelCore.getModule());
        return builder.build().get();
    }

    /**
     * toSeconds truncates, so a 1500 ms timeout is stored as 1 second and a 999 ms timeout as 0.
     */
    public void setTimeout(long timeout, TimeUnit timeUnit) {
        preferences.setTimeoutSeconds(
            timeUnit.toSeconds(timeout));
    }

    /**
     * Reads the "ELEMENT_PRICE" code from the stock map. When that code parses to a value
     * PriceType treats as empty, for example because the key was never stored, LAST_PRICE is
     * returned.
     */
    public PriceType getStockPrice() {
        PriceType stockPrice = parsePrice(getSetting(
            "ELEMENT_PRICE"));

        if (!PriceType.isEmpty(stockPrice)) {
            return stockPrice;
        }
        return PriceType.LAST_PRICE;
    }

    public void setLogoutOnBackground(boolean logoutOnBackground) {
        preferences.setLogoutOnBackground(logoutOnBackground);
    }

    public StockValidityType getStockValidity() {
        StockValidityType stockValidity = parseStockValidity(getSetting(
            "ELEMENT_VALIDITY"));

        if (!TradeModelType.isEmpty(stockValidity)) {
            return stockValidity;
        }
        return getDefaultStockValidity();
    }

    /**
     * Uses the same key as getStockPrice but reads the Viop map, so stock and Viop price choices
     * are stored independently.
     */
    public PriceType getViopPrice() {
        PriceType viopPrice = parsePrice(getString(
            "ELEMENT_PRICE"));
        if (!PriceType.isEmpty(viopPrice)) {
            return viopPrice;
        }
        return PriceType.LAST_PRICE;
    }

    /**
     * The Viop key "ELEMENT_VALIDITY_TYPE" differs from the stock key "ELEMENT_VALIDITY"; a value
     * saved with putFeatureValue must use this key to be found here.
     */
    public ViopValidityType getViopValidity() {
        ViopValidityType viopValidity = parseViopValidity(getString(
            "ELEMENT_VALIDITY_TYPE"));
        if (!TradeModelType.isEmpty(viopValidity)) {
            return viopValidity;
        }
        return getDefaultViopValidity();
    }

    public boolean isLogoutOnBackground() {
        return preferences.isLogoutOnBackground();
    }

    /**
     * Saves the whole Viop map after each single put.
     */
    public void putFeatureValue(String key, String value) {
        preferences.getViopOrderFormDefaults()
            .put(key, value);
        preferences.saveViopOrderFormDefaults();
    }

    /**
     * Uses the same table choice as parseStockValidity, so the fallback default and the parsed
     * value come from one source.
     */
    public StockValidityType getDefaultStockValidity() {
        if (SelsaNo2.applyDefinitions(preferences.getLastSelectedTrader())) {
            return featureToggles.getSelsaNo().
                getStockValidityTypes().getDefault();
        }
        return preferences.getLastSelectedTrader()
            .getStockValidityTypes().getDefault();
    }

    /**
     * Seconds, as written by setTimeout.
     */
    public long getTimeout() {
        return preferences.getTradeTimeoutSeconds();
    }

    /**
     * Independent of the trader and of the getSelsaNo tables.
     */
    public List<PriceType> getPriceTypes() {
        return PriceType.getSelectable();
    }

    public List<ViopValidityType> getViopValidityTypes() {
        if (SelsaNo2.applyDefinitions(preferences.getLastSelectedTrader())) {
            return featureToggles.getSelsaNo().getViopValidityTypes().getValidItems();
        }
        return preferences.getLastSelectedTrader()
            .getViopValidityTypes().getValidItems();
    }

    public ViopValidityType getDefaultViopValidity() {
        if (SelsaNo2.applyDefinitions(preferences.getLastSelectedTrader())) {
            return featureToggles.getSelsaNo()
                .getViopValidityTypes().getDefault();
        }
        return preferences.getLastSelectedTrader().getViopValidityTypes()
            .getDefault();
    }

    public List<StockValidityType> getStockValidityTypes() {
        if (SelsaNo2.applyDefinitions(preferences.getLastSelectedTrader())) {
            return featureToggles.getSelsaNo()
                .getStockValidityTypes().getValidItems();
        }
        return preferences.getLastSelectedTrader()
            .getStockValidityTypes().getValidItems();
    }

    /**
     * Raw Viop map lookup with no parsing or fallback.
     */
    public String getString(String key) {
        return preferences.getViopOrderFormDefaults()
            .get(key);
    }

    /**
     * Stock counterpart of putFeatureValue: puts the value, then saves the stock map.
     */
    public void putSetting(String key, String value) {
        preferences.getStockOrderFormDefaults()
            .put(key, value);
        preferences.saveStockOrderFormDefaults();
    }

    public PriceType parsePrice(String price) {
        return PriceType.fromCode(price);
    }

    /**
     * Raw stock map lookup with no parsing or fallback.
     */
    public String getSetting(String key) {
        return preferences.getStockOrderFormDefaults()
            .get(key);
    }

    /**
     * applyDefinitions is checked on every call, so the same stored key can resolve against a
     * different table after the last selected trader changes.
     */
    public StockValidityType parseStockValidity(String stockValidity) {
        if (SelsaNo2.applyDefinitions(preferences.getLastSelectedTrader())) {
            return featureToggles.getSelsaNo()
                .getStockValidityTypes().findByKey(stockValidity);
        }
        return preferences.getLastSelectedTrader()
            .getStockValidityTypes().findByKey(stockValidity);
    }

    /**
     * Viop counterpart of parseStockValidity; it picks the table by the same trader check.
     */
    public ViopValidityType parseViopValidity(String validityType) {
        if (SelsaNo2.applyDefinitions(preferences.getLastSelectedTrader())) {
            return featureToggles.getSelsaNo()
                .getViopValidityTypes().findByKey(validityType);
        }
        return preferences.getLastSelectedTrader()
            .getViopValidityTypes().findByKey(validityType);
    }
}
