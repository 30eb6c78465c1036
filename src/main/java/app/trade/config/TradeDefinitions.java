/*
 * Read-only access to trade definitions: stock and viop order, validity, price and condition
 * types, portfolio column layouts, daily order definitions and trader definitions. Each getter
 * reads the persistent store under its own fixed key on every call, and nothing is cached in
 * fields. All getters except getSelsaNoList use getValueOrDefault with a null default, so a
 * missing entry comes back as null and callers must check for it. Trader definitions are kept as a
 * basic list plus one entry per trader, keyed by "SP_TRADER_DEFINITION_SINGLE" followed by the
 * trader id.
 */
package app.trade.config;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;

import com.mirovel.android.core.configuration.trademodel.ColumnConfiguration;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;
import com.mirovel.android.core.configuration.trademodel.SelsaNoList;
import com.mirovel.android.core.configuration.trademodel.feature.PriceTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ValidityTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeList;

public class TradeDefinitions {
    /**
     * Set once from the constructor flag and only read through isUseSecondary.
     */
    protected boolean useSecondary;
    protected PersistentStore storage;

    protected TradeDefinitions(PersistentStore store, KeyValueStore sStore, boolean z) {
        this.storage = store;
        this.useSecondary = z;
    }

    public static TradeDefinitions create(PersistentStore store, KeyValueStore sStore, boolean z) {
        return new TradeDefinitions(store, sStore, z);
    }

    /**
     * Null when no stock order types are stored.
     */
    public StockOrderTypeList getStockOrderTypes() {
        return (StockOrderTypeList) storage.getValueOrDefault(
                StockOrderTypeList.class,
                "SP_STOCK_ORDER_TYPES",
                null);
    }

    /**
     * Stock and viop portfolio layouts share the ColumnConfiguration type but are kept under
     * separate keys.
     */
    public ColumnConfiguration getStockPortfolioDefinition() {
        return (ColumnConfiguration) this.storage.getValueOrDefault(
                ColumnConfiguration.class,
                "SP_STOCK_PORTFOLIO_DEFINITION",
                null);
    }

    public StockValidityTypeList getStockValidityTypes() {
        return (StockValidityTypeList) storage.getValueOrDefault(
                StockValidityTypeList.class,
                "SP_STOCK_VALIDITIY_TYPES",
                null);
    }

    /**
     * Read with getValue, so it is null when no basic trader list is stored.
     */
    public SelsaNoList getSelsaNoList() {
        return storage.getValue(
                SelsaNoList.class,
                "SP_TRADER_DEFINITION_LIST_BASIC");
    }

    /**
     * Takes the id of item 0 of the basic list and appends it to the key prefix, so id "T1" reads
     * "SP_TRADER_DEFINITION_SINGLET1". Needs a stored basic list with at least one item.
     */
    public SelsaNo2 getSelsaNo() {
        String firstTraderCode = getSelsaNoList().getItem(0).getId();
        return (SelsaNo2) storage.getValueOrDefault(
                SelsaNo2.class,
                "SP_TRADER_DEFINITION_SINGLE" + firstTraderCode,
                null);
    }

    public ViopConditionTypeList getViopConditionTypes() {
        return (ViopConditionTypeList) storage.getValueOrDefault(
                ViopConditionTypeList.class,
                "SP_VIOP_CONDITION_TYPES",
                null);
    }

    /**
     * Viop daily order definitions; the stock ones are kept under a separate key with the same
     * type.
     */
    public SelsaNoCollection getViopDailyOrderDefinition() {
        return (SelsaNoCollection) storage.getValueOrDefault(
                SelsaNoCollection.class,
                "SP_VIOP_DAILY_ORDER_DEFINITION", null);
    }

    public ViopOrderTypeList getViopOrderTypes() {
        return (ViopOrderTypeList) this.storage.getValueOrDefault(
                ViopOrderTypeList.class,
                "SP_VIOP_ORDER_TYPES",
                null);
    }

    public ColumnConfiguration getViopPortfolioDefinition() {
        return (ColumnConfiguration) this.storage.getValueOrDefault(
                ColumnConfiguration.class,
                "SP_VIOP_PORTFOLIO_DEFINITION",
                null);
    }

    /**
     * Null when no viop price types are stored; the next getter does the same for validity types.
     */
    public PriceTypeSetting getViopPriceTypes() {
        return (PriceTypeSetting) this.storage.getValueOrDefault(
                PriceTypeSetting.class,
                "SP_VIOP_PRICE_TYPES",
                null);
    }

    public ValidityTypeSetting getViopValidityTypes() {
        return (ValidityTypeSetting) this.storage.getValueOrDefault(
                ValidityTypeSetting.class,
                "SP_VIOP_VALIDITY_TYPES",
                null);
    }

    /**
     * Reports the construction flag; nothing in this class branches on it.
     */
    public boolean isUseSecondary() {
        return useSecondary;
    }

    /**
     * Same key scheme as getSelsaNo with a given id; an empty id reads the bare prefix key.
     */
    public SelsaNo2 getSelsaNoById(String id) {
        return (SelsaNo2) storage.getValueOrDefault(
                SelsaNo2.class,
                "SP_TRADER_DEFINITION_SINGLE" + id,
                null);
    }

    /**
     * Null when no stock daily order definitions are stored.
     */
    public SelsaNoCollection getStockDailyOrderDefinition() {
        return (SelsaNoCollection) storage.getValueOrDefault(
                SelsaNoCollection.class,
                "SP_STOCK_DAILY_ORDER_DEFINITION", null);
    }
}
