/*
 * Builds a stock order entry form on top of Form. The constructor registers named elements, then
 * layers hide, disable, value-update and validation rules keyed by those names, so the base form
 * can react as values change. The selected trader's capabilities, read from the session at
 * construction, decide which sale-related elements stay visible. The request type decides whether
 * two reference elements and their rule exist at all. Setters write element values and cache the
 * chosen stock detail and selected price, which the cost methods and rule lambdas read back later;
 * buildOrder finally copies the element values into a NewStockOrderRequest for a buy or sell
 * action.
 */
package app.trade.order.viop;

import com.mirovel.android.core.configuration.model.TradeStockDetail;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.TradeModelType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.PriceType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Form;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.DisableRule;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.FormValues;
import com.mirovel.android.core.modulestrade.model.form.HideRule;
import com.mirovel.android.core.modulestrade.model.form.ValidationRule;
import com.mirovel.android.core.modulestrade.model.form.ValueUpdate;
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;
import app.util.StringUtils;

/**
 * Almost every rule here is gated on ELEMENT_IS_PERIODIC. Conditions.isNumber on that element
 * marks a periodic order and isNotNumber a one-off order, so the order-type rules act only on
 * one-off orders and the date rules only on periodic ones. Rule lambdas call back into this
 * instance, so they see the stock detail, amount and selected price current when they are
 * evaluated, not when they were registered.
 */
public class StockOrderRequest extends Form {
    /**
     * Last stock passed to setStockDetail, null until one is set. getTradePrice and the cost
     * methods read it, and the paths that price from it give TradePrice.EMPTY or 0 while it is
     * null.
     */
    private TradeStockDetail stockDetail;
    /**
     * Price currently chosen for the order, returned by getSelectedPrice. setTradePrice and the
     * price-filling suppliers set it; the reset actions null it when a price-less order type is
     * picked. isSamePrice and the mid point limit cost depend on it.
     */
    private TradePrice tradePrice;

    /**
     * Capability flags copied once in the constructor from the session's last selected trader;
     * each is false when no trader is selected. addFlagRules reads them only at construction, so a
     * later trader change does not re-show or re-hide these elements on this form.
     */
    private boolean openSaleEnabled;
    private boolean transferSaleEnabled;
    private boolean dischargeOpenSaleEnabled;
    private boolean visibleAmountEnabled;
    /**
     * Request kind fixed at creation. OrderType.CHAIN adds the two reference elements, their
     * validation rule and their export in buildOrder, and setReferences requires it.
     */
    private OrderType requestType;

    /**
     * Elements are registered first, before any rule that names them. The four flags must be
     * assigned before addFlagRules reads them. Each trader check repeats the null test, so a
     * session with no selected trader yields all four flags false and hides all four sale-related
     * elements.
     */
    protected StockOrderRequest(OrderType requestType, TradeDefinitions tradeDefinitions, TradeSession tradeSession) {
        // The base constructor runs before any field of this class is assigned, so requestType and
        // the flags still hold their defaults while it runs.
        super(tradeDefinitions, tradeSession);
        this.requestType = requestType;
        // The flags are independent: a trader may allow open sale but not transfer sale, and each
        // flag hides only its own element.
        this.openSaleEnabled = (tradeSession.getLastSelectedTrader() != null && tradeSession.getLastSelectedTrader().hasOpenSale());
        this.transferSaleEnabled = (tradeSession.getLastSelectedTrader() != null && tradeSession.getLastSelectedTrader().hasTransferSale());
        this.dischargeOpenSaleEnabled = (tradeSession.getLastSelectedTrader() != null && tradeSession.getLastSelectedTrader().hasOpenSaleClose());
        this.visibleAmountEnabled = (tradeSession.getLastSelectedTrader() != null && tradeSession.getLastSelectedTrader().hasVisibleAmount());
        addElements();
        addFlagRules();
        addPriceRules();
        addFieldUpdateRules();
        addValidationRules();
    }

    /**
     * Registers every element that the rules and buildOrder read by name. The stock-derived
     * elements (group, serial, market, gross settlement and the BIST 30 flag) are filled only by
     * setStockDetail, and they drive the serial, market and mid point rules.
     */
    private void addElements() {
        addElement(FormElement.create("ELEMENT_STOCK"));
        addElement(FormElement.create("ELEMENT_STOCK_GROUP_TYPE"));
        addElement(FormElement.create("ELEMENT_STOCK_SERIAL_TYPE"));
        addElement(FormElement.create("ELEMENT_STOCK_MARKET_TYPE"));
        addElement(FormElement.create("ELEMENT_STOCK_GROSSSETTL"));
        addElement(FormElement.create("ELEMENT_ORDER_TYPE"));
        addElement(FormElement.create("ELEMENT_VALIDITY"));
        addElement(FormElement.create("ELEMENT_AMOUNT"));
        addElement(FormElement.create("ELEMENT_PRICE"));
        addElement(FormElement.create("ELEMENT_OPEN_SALE"));
        addElement(FormElement.create("ELEMENT_TRANSFER_SALE"));
        addElement(FormElement.create("ELEMENT_DISCHARGE_OPEN_SALE"));
        addElement(FormElement.create("ELEMENT_STOCK_IN_BIST_30"));
        addElement(FormElement.create("ELEMENT_VISIBLE_AMOUNT"));
        addElement(FormElement.create("ELEMENT_IS_PERIODIC"));
        addElement(FormElement.create("ELEMENT_START_DATE"));
        addElement(FormElement.create("ELEMENT_END_DATE"));
        addElement(FormElement.create("ELEMENT_SMS"));
        addElement(FormElement.create("ELEMENT_EMAIL"));
        // The reference elements exist only for chain requests, and setReferences, buildOrder and
        // the reference validation rule use the same check before touching them.
        if (requestType == OrderType.CHAIN) {
            addElement(FormElement.create("ELEMENT_IMKB_REFNO"));
            addElement(FormElement.create("ELEMENT_REFNO"));
        }
    }

    /**
     * Static factory equivalent to the protected constructor, for callers outside the package or
     * hierarchy.
     */
    public static StockOrderRequest create(OrderType requestType, TradeDefinitions tradeDefinitions, TradeSession tradeSession) {
        return new StockOrderRequest(requestType, tradeDefinitions, tradeSession);
    }

    /**
     * Returns false only when both strings parse as yyyyMMdd and the start instant is later than
     * the end. Equal dates pass. An unparsable or empty value on either side also passes, which
     * leaves emptiness to the separate not-empty rules. Example: a start one day after the end
     * fails, and a start on the same day passes.
     */
    private boolean isNotAfter(String startDate, String endDate) {
        CalendarDate start = DateUtils.parseOrNull(startDate, "yyyyMMdd");
        CalendarDate end = DateUtils.parseOrNull(endDate, "yyyyMMdd");
        if (start != null && end != null) {
            if (start.toMillis() > end.toMillis()) {
                return false;
            }
            if (end.toMillis() < start.toMillis()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks the key up in the data source's order type list, unlike getOrderType, which searches
     * the selected trader's own list.
     */
    private StockOrderType findOrderType(String orderTypeCode) {
        return getDataSource().getStockOrderTypes().findByKey(orderTypeCode);
    }

    /**
     * Validity lookup in the data source's list, the counterpart of findOrderType, used by
     * getValidityValue.
     */
    private StockValidityType findValidityType(String conditionTypeCode) {
        return getDataSource().getStockValidityTypes().findByKey(conditionTypeCode);
    }

    /**
     * Parses the amount from the session's stored form defaults, not from this form's element;
     * getAmountValue reads the live element instead.
     */
    public Integer getAmount() {
        return NumberUtilities.parseInt(getElementValues().get("ELEMENT_AMOUNT"));
    }

    /**
     * Resolves the order type to preselect. It tries the key stored in the session defaults, then
     * the selected trader's default type, then that trader's first type, and finally
     * StockOrderType.NORMAL when every earlier step leaves it empty. Example: with a stored key
     * the trader does not offer and a trader with no default, the trader's first type is returned.
     * With no trader selected, every trader step is skipped and NORMAL results.
     */
    public StockOrderType getOrderType() {
        StockOrderType etradeOrderType = StockOrderType.EMPTY;
        String orderTypeCode = getElementValues().get("ELEMENT_ORDER_TYPE");
        // A zero-length key counts as absent, the same as null, and skips the lookup.
        if (orderTypeCode != null && orderTypeCode.length() > 0 && getContext().getLastSelectedTrader() != null) {
            etradeOrderType = getContext().getLastSelectedTrader().getStockOrderTypes().findByKey(orderTypeCode);
        }
        // Each fallback step only runs while the result is still empty, so an earlier match is
        // never overwritten.
        if (TradeModelType.isEmpty(etradeOrderType) && getContext().getLastSelectedTrader() != null) {
            etradeOrderType = getContext().getLastSelectedTrader().getStockOrderTypes().getDefault();
        }
        if (TradeModelType.isEmpty(etradeOrderType) && getContext().getLastSelectedTrader() != null) {
            etradeOrderType = getContext().getLastSelectedTrader().getStockOrderTypes().getFirst();
        }
        if (TradeModelType.isEmpty(etradeOrderType)) {
            etradeOrderType = StockOrderType.NORMAL;
        }
        return etradeOrderType;
    }

    /**
     * Picks a quote from the stock detail according to the price type stored in the session
     * defaults: BUY_PRICE takes the buy quote, SELL_PRICE the sell quote, and any other type the
     * last trade price. With no stock detail, or with no usable quote, the result stays
     * TradePrice.EMPTY.
     */
    public TradePrice getTradePrice() {
        PriceType priceType = PriceType.fromCode(getElementValues().get("ELEMENT_PRICE"));
        TradePrice tmpTradePrice = TradePrice.EMPTY;

        if (getStockDetail() != null) {
            // A null buy quote fails this test and the SELL_PRICE test too, so it falls through to
            // the last trade price; a null sell quote does the same.
            if (priceType == PriceType.BUY_PRICE && getStockDetail().getBuyTradePrice() != null) {
                tmpTradePrice = getStockDetail().getBuyTradePrice();
            } else if (priceType == PriceType.SELL_PRICE && getStockDetail().getSellTradePrice() != null) {
                tmpTradePrice = getStockDetail().getSellTradePrice();
            } else {
                if (getStockDetail().getLastTradePrice() != null) {
                    tmpTradePrice = getStockDetail().getLastTradePrice();
                }
            }
        }

        return tmpTradePrice;
    }

    /**
     * Same fallback chain as getOrderType, applied to validity: stored key, trader default, trader
     * first, and finally StockValidityType.GUN when the result is still empty.
     */
    public StockValidityType getValidityType() {
        StockValidityType etradeConditionType = StockValidityType.EMPTY;
        String conditionTypeCode = getElementValues().get("ELEMENT_VALIDITY");
        if (conditionTypeCode != null && conditionTypeCode.length() > 0 && getContext().getLastSelectedTrader() != null) {
            etradeConditionType = getContext().getLastSelectedTrader().getStockValidityTypes().findByKey(conditionTypeCode);
        }
        if (TradeModelType.isEmpty(etradeConditionType) && getContext().getLastSelectedTrader() != null) {
            etradeConditionType = getContext().getLastSelectedTrader().getStockValidityTypes().getDefault();
        }
        if (TradeModelType.isEmpty(etradeConditionType) && getContext().getLastSelectedTrader() != null) {
            etradeConditionType = getContext().getLastSelectedTrader().getStockValidityTypes().getFirst();
        }
        if (TradeModelType.isEmpty(etradeConditionType)) {
            etradeConditionType = StockValidityType.GUN;
        }
        return etradeConditionType;
    }

    /**
     * Values come from the session context, not from this form's elements. getAmount,
     * getOrderType, getValidityType and getTradePrice read through here, while getAmountValue,
     * getOrderTypeValue and getValidityValue read the live elements.
     */
    public FormValues getElementValues() {
        return getContext().getStockOrderFormDefaults();
    }

    /**
     * Amount as currently entered in this form. The visible amount rules and every cost
     * calculation read it.
     */
    public int getAmountValue() {
        return NumberUtilities.parseInt(getElementValue("ELEMENT_AMOUNT"));
    }

    /**
     * Current order type element resolved through the data source list. The cost methods compare
     * the result with MIDPOINT_LIMIT and NORMAL by identity.
     */
    public StockOrderType getOrderTypeValue() {
        return findOrderType(getElementValue("ELEMENT_ORDER_TYPE"));
    }

    /**
     * Returns the cached selected price. It may be null after a reset or before any price is
     * chosen, and it is not re-derived from the price element.
     */
    public TradePrice getSelectedPrice() {
        return tradePrice;
    }

    public TradeStockDetail getStockDetail() {
        return stockDetail;
    }

    /**
     * Current validity element resolved through the data source list.
     */
    public StockValidityType getValidityValue() {
        return findValidityType(getElementValue("ELEMENT_VALIDITY"));
    }

    /**
     * Registers disable rules. Each builder lists conditions on elements and names the element to
     * disable when they hold. Every rule but the last is gated on a one-off order, which pairs
     * with addFlagRules hiding the order type and validity elements on periodic orders.
     */
    protected void addPriceRules() {
        // Disable price for market orders
        DisableRule.DisableRuleBuilder priceBuilder = newDisableRuleBuilder();
        // This gate opens each rule in this method except the serial type "G" rule at the end.
        priceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        priceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        priceBuilder.withKey("ELEMENT_PRICE");
        priceBuilder.apply();

        // Disable price for limit market orders
        DisableRule.DisableRuleBuilder martketLimitPriceBuilder = newDisableRuleBuilder();
        // PIYASADAN_LIMIT disables the price, like PIYASA and IMBALANCE. Its price is also cleared
        // by a value update and required to be null by a validation rule.
        martketLimitPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        martketLimitPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASADAN_LIMIT.getKey()));
        martketLimitPriceBuilder.withKey("ELEMENT_PRICE");
        martketLimitPriceBuilder.apply();

        // Disable price for imbalanced orders
        DisableRule.DisableRuleBuilder imbalancedPriceBuilder = newDisableRuleBuilder();
        imbalancedPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        imbalancedPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()));
        imbalancedPriceBuilder.withKey("ELEMENT_PRICE");
        imbalancedPriceBuilder.apply();

        // Market orders can only use 'kie' as market validity type
        DisableRule.DisableRuleBuilder marketValidityBuilder = newDisableRuleBuilder();
        marketValidityBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        marketValidityBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        marketValidityBuilder.withKey("ELEMENT_VALIDITY");
        marketValidityBuilder.apply();

        // Imbalanced orders can only use 'kie' as market validity type
        DisableRule.DisableRuleBuilder marketImbalancedValidityBuilder = newDisableRuleBuilder();
        marketImbalancedValidityBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        marketImbalancedValidityBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()));
        marketImbalancedValidityBuilder.withKey("ELEMENT_VALIDITY");
        marketImbalancedValidityBuilder.apply();

        // Mid point market -> disable price
        DisableRule.DisableRuleBuilder midPointMarketPriceBuilder = newDisableRuleBuilder();
        // MIDPOINT_MARKET disables the price, but MIDPOINT_LIMIT keeps it editable, because the
        // mid point limit must have a positive price.
        midPointMarketPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        midPointMarketPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        midPointMarketPriceBuilder.withKey("ELEMENT_PRICE");
        midPointMarketPriceBuilder.apply();

        // Mid point limit -> disable open_sale
        DisableRule.DisableRuleBuilder openSaleDisabledMidPointLimitRuleBuilder = newDisableRuleBuilder();
        openSaleDisabledMidPointLimitRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        openSaleDisabledMidPointLimitRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        openSaleDisabledMidPointLimitRuleBuilder.withKey("ELEMENT_OPEN_SALE");
        openSaleDisabledMidPointLimitRuleBuilder.apply();

        // Mid point market -> disable open_sale
        DisableRule.DisableRuleBuilder openSaleDisabledMidPointMarketRuleBuilder = newDisableRuleBuilder();
        openSaleDisabledMidPointMarketRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        openSaleDisabledMidPointMarketRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        openSaleDisabledMidPointMarketRuleBuilder.withKey("ELEMENT_OPEN_SALE");
        openSaleDisabledMidPointMarketRuleBuilder.apply();

        // Mid point limit -> disable discharge_open_sale
        DisableRule.DisableRuleBuilder dischargeOpenSaleDisabledMidPointLimitRuleBuilder = newDisableRuleBuilder();
        dischargeOpenSaleDisabledMidPointLimitRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        dischargeOpenSaleDisabledMidPointLimitRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        dischargeOpenSaleDisabledMidPointLimitRuleBuilder.withKey("ELEMENT_DISCHARGE_OPEN_SALE");
        dischargeOpenSaleDisabledMidPointLimitRuleBuilder.apply();

        // Mid point market -> disable discharge_open_sale
        DisableRule.DisableRuleBuilder dischargeOpenSaleDisabledMidPointMarketRuleBuilder = newDisableRuleBuilder();
        dischargeOpenSaleDisabledMidPointMarketRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        dischargeOpenSaleDisabledMidPointMarketRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        dischargeOpenSaleDisabledMidPointMarketRuleBuilder.withKey("ELEMENT_DISCHARGE_OPEN_SALE");
        dischargeOpenSaleDisabledMidPointMarketRuleBuilder.apply();

        // Mid point limit -> disable transfer_sale
        DisableRule.DisableRuleBuilder transferSaleDisabledMidPointLimitRuleBuilder = newDisableRuleBuilder();
        transferSaleDisabledMidPointLimitRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        transferSaleDisabledMidPointLimitRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        transferSaleDisabledMidPointLimitRuleBuilder.withKey("ELEMENT_TRANSFER_SALE");
        transferSaleDisabledMidPointLimitRuleBuilder.apply();

        // Mid point market -> disable transfer_sale
        DisableRule.DisableRuleBuilder transferSaleDisabledMidPointMarketRuleBuilder = newDisableRuleBuilder();
        transferSaleDisabledMidPointMarketRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        transferSaleDisabledMidPointMarketRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        transferSaleDisabledMidPointMarketRuleBuilder.withKey("ELEMENT_TRANSFER_SALE");
        transferSaleDisabledMidPointMarketRuleBuilder.apply();

        // Disable validity depending on the stock serial type
        DisableRule.DisableRuleBuilder disableValidityForLiquidation = newDisableRuleBuilder();
        disableValidityForLiquidation.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        // Serial type "T" disables validity on one-off orders; a value update sets validity to IKG
        // under the same conditions.
        disableValidityForLiquidation.addCondition("ELEMENT_STOCK_SERIAL_TYPE", Conditions.contains("T"));
        disableValidityForLiquidation.withKey("ELEMENT_VALIDITY");
        disableValidityForLiquidation.apply();

        // Disable order type depending on the stock serial type
        DisableRule.DisableRuleBuilder disableOrderTypeForBuyback = newDisableRuleBuilder();
        // Unlike the rules above, this one has no periodic gate, so serial type "G" disables the
        // order type element on periodic orders as well. The matching value update forces NORMAL.
        disableOrderTypeForBuyback.addCondition("ELEMENT_STOCK_SERIAL_TYPE", Conditions.contains("G"));
        disableOrderTypeForBuyback.withKey("ELEMENT_ORDER_TYPE");
        disableOrderTypeForBuyback.apply();

    }

    /**
     * Registers hide rules. The four capability rules are added only when the trader lacks that
     * feature, and they carry no conditions, only withNegatedKey on the element. The remaining
     * rules hide elements by periodic state and by order type.
     */
    protected void addFlagRules() {
        if (!openSaleEnabled) {
            HideRule.HideRuleBuilder hideOpenSaleBuilder = newHideRuleBuilder();
            // Because the rule is registered only when the flag is false, a trader with open sale
            // gets no rule at all for this element here; only the periodic hide rule below affects
            // it.
            hideOpenSaleBuilder.withNegatedKey("ELEMENT_OPEN_SALE");
            hideOpenSaleBuilder.apply();
        }
        if (!transferSaleEnabled) {
            HideRule.HideRuleBuilder hideTransferSaleBuilder = newHideRuleBuilder();
            hideTransferSaleBuilder.withNegatedKey("ELEMENT_TRANSFER_SALE");
            hideTransferSaleBuilder.apply();
        }
        if (!dischargeOpenSaleEnabled) {
            HideRule.HideRuleBuilder hideDischargeOpenSaleBuilder = newHideRuleBuilder();
            hideDischargeOpenSaleBuilder.withNegatedKey("ELEMENT_DISCHARGE_OPEN_SALE");
            hideDischargeOpenSaleBuilder.apply();
        }
        if (!visibleAmountEnabled) {
            HideRule.HideRuleBuilder hideVisibleAmountBuilder = newHideRuleBuilder();
            hideVisibleAmountBuilder.withNegatedKey("ELEMENT_VISIBLE_AMOUNT");
            hideVisibleAmountBuilder.apply();
        }

        // If periodic is selected, hide OrderTypes and validity type, ...
        HideRule.HideRuleBuilder hideOrderTypeOnPeriodic = newHideRuleBuilder();
        hideOrderTypeOnPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        hideOrderTypeOnPeriodic.withKey("ELEMENT_ORDER_TYPE");
        hideOrderTypeOnPeriodic.apply();

        HideRule.HideRuleBuilder hideValidityOnPeriodic = newHideRuleBuilder();
        hideValidityOnPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        hideValidityOnPeriodic.withKey("ELEMENT_VALIDITY");
        hideValidityOnPeriodic.apply();

        HideRule.HideRuleBuilder hideVisibleAmountOnPeriodic = newHideRuleBuilder();
        hideVisibleAmountOnPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        hideVisibleAmountOnPeriodic.withKey("ELEMENT_VISIBLE_AMOUNT");
        hideVisibleAmountOnPeriodic.apply();

        HideRule.HideRuleBuilder hideOpenSaleOnPeriodic = newHideRuleBuilder();
        hideOpenSaleOnPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        hideOpenSaleOnPeriodic.withKey("ELEMENT_OPEN_SALE");
        hideOpenSaleOnPeriodic.apply();

        HideRule.HideRuleBuilder hideDischargeOpenSaleOnPeriodic = newHideRuleBuilder();
        hideDischargeOpenSaleOnPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        hideDischargeOpenSaleOnPeriodic.withKey("ELEMENT_DISCHARGE_OPEN_SALE");
        hideDischargeOpenSaleOnPeriodic.apply();

        HideRule.HideRuleBuilder hideTransferSaleOnPeriodic = newHideRuleBuilder();
        hideTransferSaleOnPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        hideTransferSaleOnPeriodic.withKey("ELEMENT_TRANSFER_SALE");
        hideTransferSaleOnPeriodic.apply();

        // If periodic is not selected, hide start date and end date
        HideRule.HideRuleBuilder hideStartDateOnNotPeriodic = newHideRuleBuilder();
        // Hiding the dates pairs with the value updates that clear them on one-off orders.
        hideStartDateOnNotPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        hideStartDateOnNotPeriodic.withKey("ELEMENT_START_DATE");
        hideStartDateOnNotPeriodic.apply();

        HideRule.HideRuleBuilder hideEndDateOnNotPeriodic = newHideRuleBuilder();
        hideEndDateOnNotPeriodic.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        hideEndDateOnNotPeriodic.withKey("ELEMENT_END_DATE");
        hideEndDateOnNotPeriodic.apply();

        // Hide visible amount for market and mid point order types
        HideRule.HideRuleBuilder hideVisibleAmountOnInvalidOrderTypes1 = newHideRuleBuilder();
        hideVisibleAmountOnInvalidOrderTypes1.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        hideVisibleAmountOnInvalidOrderTypes1.withKey("ELEMENT_VISIBLE_AMOUNT");
        hideVisibleAmountOnInvalidOrderTypes1.apply();

        HideRule.HideRuleBuilder hideVisibleAmountOnInvalidOrderTypes2 = newHideRuleBuilder();
        hideVisibleAmountOnInvalidOrderTypes2.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        hideVisibleAmountOnInvalidOrderTypes2.withKey("ELEMENT_VISIBLE_AMOUNT");
        hideVisibleAmountOnInvalidOrderTypes2.apply();

        HideRule.HideRuleBuilder hideVisibleAmountOnInvalidOrderTypes3 = newHideRuleBuilder();
        hideVisibleAmountOnInvalidOrderTypes3.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        hideVisibleAmountOnInvalidOrderTypes3.withKey("ELEMENT_VISIBLE_AMOUNT");
        hideVisibleAmountOnInvalidOrderTypes3.apply();
    }

    /**
     * Registers validation rules, each identified by the string passed to setName; several names
     * are shared by two rules. Rules with only conditions describe the invalid state in those
     * conditions, as SYMBOL_CANNOT_BE_NULL does with isEmpty. Rules with a fallback condition gate
     * on their conditions and test the fallback, as PRICE_CANNOT_BE_ZERO does with
     * isPositiveNumber.
     */
    protected void addValidationRules() {
        // Symbol cannot be null
        ValidationRule.ValidationRuleBuilder symbolRuleBuilder = newValidationRuleBuilder();
        // Not gated on periodic state, so a symbol is required for periodic and one-off orders
        // alike.
        symbolRuleBuilder.addCondition("ELEMENT_STOCK", Conditions.isEmpty());
        symbolRuleBuilder.setName("SYMBOL_CANNOT_BE_NULL");
        symbolRuleBuilder.apply();

        // Order type cannot be null
        ValidationRule.ValidationRuleBuilder orderTypeRuleBuilder = newValidationRuleBuilder();
        orderTypeRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        // Order type and validity are required only on one-off orders, since addFlagRules hides
        // both for periodic ones.
        orderTypeRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.isEmpty());
        orderTypeRuleBuilder.setName("ORDER_TYPE_CANNOT_BE_NULL");
        orderTypeRuleBuilder.apply();

        // Validity cannot be null
        ValidationRule.ValidationRuleBuilder validityRuleBuilder = newValidationRuleBuilder();
        validityRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        validityRuleBuilder.addCondition("ELEMENT_VALIDITY", Conditions.isEmpty());
        validityRuleBuilder.setName("VALIDITY_CANNOT_BE_NULL");
        validityRuleBuilder.apply();

        // Amount cannot be zero
        ValidationRule.ValidationRuleBuilder amountRuleBuilder = newValidationRuleBuilder();
        // Also ungated, so periodic orders need a non-zero amount too.
        amountRuleBuilder.addCondition("ELEMENT_AMOUNT", Conditions.isZeroOrEmpty());
        amountRuleBuilder.setName("AMOUNT_CANNOT_BE_ZERO");
        amountRuleBuilder.apply();

        // For PIYASADAN_LIMIT with a non-empty visible amount on a one-off order, validity must
        // contain the GUN key. Without a visible amount the rule does not apply.
        ValidationRule.ValidationRuleBuilder orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder = newValidationRuleBuilder();
        orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASADAN_LIMIT.getKey()));
        orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder.addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.isNotEmpty());
        orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder.addFallbackCondition("ELEMENT_VALIDITY", Conditions.contains(StockValidityType.GUN.getKey()));
        orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder.setName("ORDER_TYPE_PIYASADAN_LIMIT_AND_VISIBLE_AMOUNT_GREATER_THAN_VALIDITY_GUNLUK");
        orderTypePiyasaDanLimitAndVisibleAmountGreaterThanValidityGunlukBuilder.apply();

        // Market order must have no price
        ValidationRule.ValidationRuleBuilder marketMustHaveNoPriceBuilder = newValidationRuleBuilder();
        // The three must-be-null price rules cover PIYASA, PIYASADAN_LIMIT and IMBALANCE, the same
        // order types whose price the disable rules lock and the value updates clear. Keep those
        // three lists in step.
        marketMustHaveNoPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        marketMustHaveNoPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        marketMustHaveNoPriceBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isNull());
        marketMustHaveNoPriceBuilder.setName("ORDER_TYPE_PIYASA_PRICE_MUST_BE_NULL");
        marketMustHaveNoPriceBuilder.apply();

        // Limit martket order must have no price
        ValidationRule.ValidationRuleBuilder marketLimitMustHaveNoPriceBuilder = newValidationRuleBuilder();
        marketLimitMustHaveNoPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        marketLimitMustHaveNoPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASADAN_LIMIT.getKey()));
        marketLimitMustHaveNoPriceBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isNull());
        marketLimitMustHaveNoPriceBuilder.setName("ORDER_TYPE_PIYASADAN_LIMIT_PRICE_MUST_BE_NULL");
        marketLimitMustHaveNoPriceBuilder.apply();

        // Imbalanced market order must have no price
        ValidationRule.ValidationRuleBuilder imbalancedMarketMustHaveNoPriceBuilder = newValidationRuleBuilder();
        imbalancedMarketMustHaveNoPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        imbalancedMarketMustHaveNoPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()));
        imbalancedMarketMustHaveNoPriceBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isNull());
        imbalancedMarketMustHaveNoPriceBuilder.setName("ORDER_TYPE_IMBALANCED_PRICE_MUST_BE_NULL");
        imbalancedMarketMustHaveNoPriceBuilder.apply();

        // Market order can only use 'kie' as market validity type
        ValidationRule.ValidationRuleBuilder marketValidityBuilder = newValidationRuleBuilder();
        marketValidityBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        marketValidityBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        // PIYASA and IMBALANCE require the KIE validity key, which the value updates also write
        // when either type is chosen.
        marketValidityBuilder.addFallbackCondition("ELEMENT_VALIDITY", Conditions.contains(StockValidityType.KIE.getKey()));
        marketValidityBuilder.setName("ORDER_TYPE_PIYASA_VALIDITY_MUST_BE_KIE");
        marketValidityBuilder.apply();

        // Imbalanced market order can only use 'kie' as market validity type
        ValidationRule.ValidationRuleBuilder imbalancedMarketValidityBuilder = newValidationRuleBuilder();
        imbalancedMarketValidityBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        imbalancedMarketValidityBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()));
        imbalancedMarketValidityBuilder.addFallbackCondition("ELEMENT_VALIDITY", Conditions.contains(StockValidityType.KIE.getKey()));
        imbalancedMarketValidityBuilder.setName("ORDER_TYPE_IMBALANCED_VALIDITY_MUST_BE_KIE");
        imbalancedMarketValidityBuilder.apply();

        // Limit order must have price > 0
        ValidationRule.ValidationRuleBuilder limitRuleBuilder = newValidationRuleBuilder();
        // NORMAL requires a positive price. When the price is zero or empty, the limit supplier in
        // addFieldUpdateRules tries to fill it from the stock's quote first.
        limitRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        limitRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.NORMAL.getKey()));
        limitRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
        limitRuleBuilder.setName("PRICE_CANNOT_BE_ZERO");
        limitRuleBuilder.apply();

        // Mid point limit shares the PRICE_CANNOT_BE_ZERO name with the NORMAL rule. No value
        // update fills this price, so the user or setTradePrice must supply one.
        ValidationRule.ValidationRuleBuilder mpLimitOrderMustHavePriceRuleBuilder = newValidationRuleBuilder();
        mpLimitOrderMustHavePriceRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpLimitOrderMustHavePriceRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        mpLimitOrderMustHavePriceRuleBuilder.addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber());
        mpLimitOrderMustHavePriceRuleBuilder.setName("PRICE_CANNOT_BE_ZERO");
        mpLimitOrderMustHavePriceRuleBuilder.apply();

        // setType tags each mid point cost rule with BUY or SELL. The fallback lambda ignores the
        // price string and recomputes calculateOrderCost for that action, which must exceed
        // 100000. For MIDPOINT_LIMIT the cost is selected price times amount, so with no selected
        // price the cost is 0 and the check fails. Example: price 25 and amount 5000 give 125000
        // and pass; amount 4000 gives exactly 100000 and fails.
        ValidationRule.ValidationRuleBuilder mpLimitOrderMinimumOrderCostBuyRuleBuilder = newValidationRuleBuilder();
        mpLimitOrderMinimumOrderCostBuyRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpLimitOrderMinimumOrderCostBuyRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        mpLimitOrderMinimumOrderCostBuyRuleBuilder.setType(OrderAction.BUY);
        mpLimitOrderMinimumOrderCostBuyRuleBuilder.addFallbackCondition("ELEMENT_PRICE", (price) -> calculateOrderCost(OrderAction.BUY) > 100000.0);
        mpLimitOrderMinimumOrderCostBuyRuleBuilder.setName("ORDER_TYPE_MID_POINT_LIMIT_COST_MUST_BE_GREATER_THAN_100000");
        mpLimitOrderMinimumOrderCostBuyRuleBuilder.apply();

        ValidationRule.ValidationRuleBuilder mpLimitOrderMinimumOrderCostSellRuleBuilder = newValidationRuleBuilder();
        mpLimitOrderMinimumOrderCostSellRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpLimitOrderMinimumOrderCostSellRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        mpLimitOrderMinimumOrderCostSellRuleBuilder.setType(OrderAction.SELL);
        mpLimitOrderMinimumOrderCostSellRuleBuilder.addFallbackCondition("ELEMENT_PRICE", (price) -> calculateOrderCost(OrderAction.SELL) > 100000.0);
        mpLimitOrderMinimumOrderCostSellRuleBuilder.setName("ORDER_TYPE_MID_POINT_LIMIT_COST_MUST_BE_GREATER_THAN_100000");
        mpLimitOrderMinimumOrderCostSellRuleBuilder.apply();

        // For MIDPOINT_MARKET the cost uses the stock's buy or sell quote, falling back to the
        // last price and then the ceiling price, because a value update clears this type's price
        // element. Example: a sell with sell quote 0, last price 40 and amount 3000 costs 120000
        // and passes.
        ValidationRule.ValidationRuleBuilder mpMarketOrderMinimumOrderCostBuyRuleBuilder = newValidationRuleBuilder();
        mpMarketOrderMinimumOrderCostBuyRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpMarketOrderMinimumOrderCostBuyRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        mpMarketOrderMinimumOrderCostBuyRuleBuilder.setType(OrderAction.BUY);
        mpMarketOrderMinimumOrderCostBuyRuleBuilder.addFallbackCondition("ELEMENT_PRICE", (price) -> calculateOrderCost(OrderAction.BUY) > 100000.0);
        mpMarketOrderMinimumOrderCostBuyRuleBuilder.setName("ORDER_TYPE_MID_POINT_MARKET_COST_MUST_BE_GREATER_THAN_100000");
        mpMarketOrderMinimumOrderCostBuyRuleBuilder.apply();

        ValidationRule.ValidationRuleBuilder mpMarketOrderMinimumOrderCostSellRuleBuilder = newValidationRuleBuilder();
        mpMarketOrderMinimumOrderCostSellRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpMarketOrderMinimumOrderCostSellRuleBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        mpMarketOrderMinimumOrderCostSellRuleBuilder.setType(OrderAction.SELL);
        mpMarketOrderMinimumOrderCostSellRuleBuilder.addFallbackCondition("ELEMENT_PRICE", (price) -> calculateOrderCost(OrderAction.SELL) > 100000.0);
        mpMarketOrderMinimumOrderCostSellRuleBuilder.setName("ORDER_TYPE_MID_POINT_MARKET_COST_MUST_BE_GREATER_THAN_100000");
        mpMarketOrderMinimumOrderCostSellRuleBuilder.apply();

        // Mid point orders stocks should be on bist 30
        ValidationRule.ValidationRuleBuilder mpLimitOnlyBist30AreAllowedBuilder = newValidationRuleBuilder();
        // Both mid point types require the ELEMENT_STOCK_IN_BIST_30 value to contain "1".
        // setStockDetail writes that only when the stock reports isInBist30, so an empty value
        // fails.
        mpLimitOnlyBist30AreAllowedBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpLimitOnlyBist30AreAllowedBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        mpLimitOnlyBist30AreAllowedBuilder.addFallbackCondition("ELEMENT_STOCK_IN_BIST_30", Conditions.contains("1"));
        mpLimitOnlyBist30AreAllowedBuilder.setName("MID_POINT_LIMIT_MUST_BE_BIST_30");
        mpLimitOnlyBist30AreAllowedBuilder.apply();

        ValidationRule.ValidationRuleBuilder mpMarketOnlyBist30AreAllowedBuilder = newValidationRuleBuilder();
        mpMarketOnlyBist30AreAllowedBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        mpMarketOnlyBist30AreAllowedBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        mpMarketOnlyBist30AreAllowedBuilder.addFallbackCondition("ELEMENT_STOCK_IN_BIST_30", Conditions.contains("1"));
        mpMarketOnlyBist30AreAllowedBuilder.setName("MID_POINT_MARKET_MUST_BE_BIST_30");
        mpMarketOnlyBist30AreAllowedBuilder.apply();

        // Visible amount must be at least 20 percent of the amount, compared as doubles. Example:
        // amount 1000 gives a floor of 200.0, so 200 passes and 199 fails. Amount 7 gives 1.4, so
        // a visible amount of 1 fails and 2 passes.
        ValidationRule.ValidationRuleBuilder visibleAmountLessThan20PercentRuleBuilder = newValidationRuleBuilder();
        visibleAmountLessThan20PercentRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        visibleAmountLessThan20PercentRuleBuilder.addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.isNotEmpty());
        visibleAmountLessThan20PercentRuleBuilder.addFallbackCondition("ELEMENT_VISIBLE_AMOUNT", (amount) -> {
            double visibileAmountValue = NumberUtilities.parseDouble(amount);
            return visibileAmountValue >= (getAmountValue() * 20.0 / 100.0);
        });
        visibleAmountLessThan20PercentRuleBuilder.setName("VISIBLE_AMOUNT_LESS_THAN_$20");
        visibleAmountLessThan20PercentRuleBuilder.apply();

        ValidationRule.ValidationRuleBuilder visibileAmountGreaterThanAmountRuleBuilder = newValidationRuleBuilder();
        visibileAmountGreaterThanAmountRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        visibileAmountGreaterThanAmountRuleBuilder.addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.isNotEmpty());
        // The upper bound parses the visible amount through FNumber as an int and requires it not
        // to exceed the amount. Together with the rule above, amount 1000 allows visible amounts
        // from 200 to 1000 inclusive.
        visibileAmountGreaterThanAmountRuleBuilder.addFallbackCondition("ELEMENT_VISIBLE_AMOUNT", amount -> FNumber.of(amount).getInt() <= getAmountValue());
        visibileAmountGreaterThanAmountRuleBuilder.setName("VISIBLE_AMOUNT_HIGHER_THAN_AMOUNT");
        visibileAmountGreaterThanAmountRuleBuilder.apply();

        // Both dates are required only for periodic orders; on one-off orders the value updates
        // clear them.
        ValidationRule.ValidationRuleBuilder startDateCannotBeNullForPeriodicRuleBuilder = newValidationRuleBuilder();
        startDateCannotBeNullForPeriodicRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        startDateCannotBeNullForPeriodicRuleBuilder.addFallbackCondition("ELEMENT_START_DATE", Conditions.isNotEmpty());
        startDateCannotBeNullForPeriodicRuleBuilder.setName("PERIODIC_ORDER_START_DATE_CANNOT_BE_EMPTY");
        startDateCannotBeNullForPeriodicRuleBuilder.apply();

        ValidationRule.ValidationRuleBuilder endDateCannotBeNullForPeriodicRuleBuilder = newValidationRuleBuilder();
        endDateCannotBeNullForPeriodicRuleBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        endDateCannotBeNullForPeriodicRuleBuilder.addFallbackCondition("ELEMENT_END_DATE", Conditions.isNotEmpty());
        endDateCannotBeNullForPeriodicRuleBuilder.setName("PERIODIC_ORDER_END_DATE_CANNOT_BE_EMPTY");
        endDateCannotBeNullForPeriodicRuleBuilder.apply();

        // The ordering check is registered once on each date element under one name, so it runs
        // whichever date is tested, each time reading the other date from the form. Through
        // isNotAfter, equal dates pass and unparsable ones are left to the not-empty rules.
        ValidationRule.ValidationRuleBuilder startDateMustBeSmallerThanEndDateBuilderIS1 = newValidationRuleBuilder();
        startDateMustBeSmallerThanEndDateBuilderIS1.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        startDateMustBeSmallerThanEndDateBuilderIS1.addFallbackCondition("ELEMENT_START_DATE", (start) -> isNotAfter(start, getElementValue("ELEMENT_END_DATE")));
        startDateMustBeSmallerThanEndDateBuilderIS1.setName("PERIODIC_START_DATE_MUST_BE_SMALLER_THAN_END");
        startDateMustBeSmallerThanEndDateBuilderIS1.apply();

        ValidationRule.ValidationRuleBuilder startDateMustBeSmallerThanEndDateBuilderIS2 = newValidationRuleBuilder();
        startDateMustBeSmallerThanEndDateBuilderIS2.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        startDateMustBeSmallerThanEndDateBuilderIS2.addFallbackCondition("ELEMENT_END_DATE", (end) -> isNotAfter(getElementValue("ELEMENT_START_DATE"), end));
        startDateMustBeSmallerThanEndDateBuilderIS2.setName("PERIODIC_START_DATE_MUST_BE_SMALLER_THAN_END");
        startDateMustBeSmallerThanEndDateBuilderIS2.apply();

        // End date must be within 90 days of the start date
        ValidationRule.ValidationRuleBuilder startDateAndEndDateMustBeInLimitBuilder = newValidationRuleBuilder();
        startDateAndEndDateMustBeInLimitBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        // Unparsable or empty dates pass here, as in isNotAfter, so this rule only judges two
        // well-formed dates.
        startDateAndEndDateMustBeInLimitBuilder.addFallbackCondition("ELEMENT_END_DATE", new Conditions.Condition() {
            @Override
            public boolean test(String endDateRaw) {
                String startDateRaw = getElementValue("ELEMENT_START_DATE");
                CalendarDate start = DateUtils.parseOrNull(startDateRaw, "yyyyMMdd");
                CalendarDate end = DateUtils.parseOrNull(endDateRaw, "yyyyMMdd");
                if (start == null || end == null) {
                    return true;
                }
                // Moves start forward by the 90 days passed to plus, with OverflowPolicy.FirstDay,
                // then compares end-of-day instants so the time of day does not matter. An end
                // exactly 90 days after start passes, and one 91 days after fails.
                start = start.plus(0, 0, 90, 0, 0, 0, 0, CalendarDate.OverflowPolicy.FirstDay);
                return start.getEndOfDay().toMillis() >= end.getEndOfDay().toMillis();
            }
        });
        startDateAndEndDateMustBeInLimitBuilder.setName("PERIODIC_STOCK_END_DATE_MUST_BE_LOWER_THAN_90_DAYS");
        startDateAndEndDateMustBeInLimitBuilder.apply();

        // Inverted rules on market type and gross settlement
        ValidationRule.ValidationRuleBuilder mustBeMarketTypeBadaFill = newValidationRuleBuilder();
        mustBeMarketTypeBadaFill.addCondition("ELEMENT_STOCK_MARKET_TYPE", Conditions.contains("SIP"));
        mustBeMarketTypeBadaFill.invert();
        mustBeMarketTypeBadaFill.setName("sSIP");
        mustBeMarketTypeBadaFill.apply();

        ValidationRule.ValidationRuleBuilder mustBeMarketTypePiyasa = newValidationRuleBuilder();
        mustBeMarketTypePiyasa.addCondition("ELEMENT_STOCK_MARKET_TYPE", Conditions.contains("ALT"));
        mustBeMarketTypePiyasa.invert();
        mustBeMarketTypePiyasa.setName("sALT");
        mustBeMarketTypePiyasa.apply();

        ValidationRule.ValidationRuleBuilder disableGrossSettlOrNet = newValidationRuleBuilder();
        // Tests isNumber on gross settlement. setStockDetail writes "1" for a gross-settled stock
        // and an empty string for any other stock, but "0" when the detail is cleared, so a
        // cleared form and a non-gross stock evaluate differently here.
        disableGrossSettlOrNet.addCondition("ELEMENT_STOCK_GROSSSETTL", Conditions.isNumber());
        disableGrossSettlOrNet.invert();
        disableGrossSettlOrNet.setName("sBRUT");
        disableGrossSettlOrNet.apply();

        // Registered only for chain requests, matching the elements addElements adds for them.
        // Both reference elements are checked for emptiness in one rule.
        if (requestType == OrderType.CHAIN) {
            ValidationRule.ValidationRuleBuilder refNoCannotEmpty = newValidationRuleBuilder();
            refNoCannotEmpty.addCondition("ELEMENT_IMKB_REFNO", Conditions.isEmpty());
            refNoCannotEmpty.addCondition("ELEMENT_REFNO", Conditions.isEmpty());
            refNoCannotEmpty.setName("REFNO_CANNOT_BE_EMPTY");
            refNoCannotEmpty.apply();
        }
    }

    /**
     * Registers value updates: when a rule's conditions hold, it writes a constant, an empty value
     * or a supplied value into the named element, and it may also run an action. Several pair with
     * the disable and hide rules so a field that becomes disabled or hidden also loses a stale
     * value. The price rules keep the cached tradePrice in step with the price element.
     */
    protected void addFieldUpdateRules() {
        // If order type changes, reset prices
        ValueUpdate.ValueUpdateBuilder resetPriceBuilder = newValueUpdateBuilder();
        resetPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        resetPriceBuilder.withConstantValue("ELEMENT_PRICE", (String) null);
        // Clearing tradePrice as well as the element keeps getSelectedPrice, isSamePrice and the
        // cost methods from reading a price the form no longer shows.
        resetPriceBuilder.withAction(() -> {
            tradePrice = null;
        });
        resetPriceBuilder.apply();

        // If order type changes to market limit, reset prices
        ValueUpdate.ValueUpdateBuilder resetPriceBuilder2 = newValueUpdateBuilder();
        resetPriceBuilder2.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetPriceBuilder2.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASADAN_LIMIT.getKey()));
        resetPriceBuilder2.withConstantValue("ELEMENT_PRICE", (String) null);
        // Same clearing for PIYASADAN_LIMIT, so element and cache stay empty together.
        resetPriceBuilder2.withAction(() -> {
            tradePrice = null;
        });
        resetPriceBuilder2.apply();

        // If order type changes to imbalanced, reset prices
        ValueUpdate.ValueUpdateBuilder resetPriceBuilder3 = newValueUpdateBuilder();
        resetPriceBuilder3.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetPriceBuilder3.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()));
        resetPriceBuilder3.withConstantValue("ELEMENT_PRICE", (String) null);
        resetPriceBuilder3.withAction(() -> {
            tradePrice = null;
        });
        resetPriceBuilder3.apply();

        // If order type changes to market, set validity to KIE
        ValueUpdate.ValueUpdateBuilder validityMarketBuilder = newValueUpdateBuilder();
        validityMarketBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        validityMarketBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        // Writes KIE so the validity that the disable rule locks already satisfies
        // ORDER_TYPE_PIYASA_VALIDITY_MUST_BE_KIE.
        validityMarketBuilder.withConstantValue("ELEMENT_VALIDITY", StockValidityType.KIE.getKey());
        validityMarketBuilder.apply();

        // If order type changes to imbalanced, set validity to KIE
        ValueUpdate.ValueUpdateBuilder validityImbalancedMarketBuilder = newValueUpdateBuilder();
        validityImbalancedMarketBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        validityImbalancedMarketBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()));
        validityImbalancedMarketBuilder.withConstantValue("ELEMENT_VALIDITY", StockValidityType.KIE.getKey());
        validityImbalancedMarketBuilder.apply();

        // If order type limit with no price, fill price with current price
        ValueUpdate.ValueUpdateBuilder limitPriceBuilder = newValueUpdateBuilder();
        limitPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        limitPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.NORMAL.getKey()));
        // Fills a zero or empty NORMAL price from getTradePrice, which picks the buy, sell or last
        // quote by the stored price type. It caches that price in tradePrice before returning it
        // as text. Example: a last trade price of 12.5 is written as "12.5" by String.valueOf.
        limitPriceBuilder.addCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
        limitPriceBuilder.withValueSupplier("ELEMENT_PRICE", () -> {
            final TradePrice selectedPrice = getTradePrice();
            if (selectedPrice != null) {
                tradePrice = selectedPrice;
                return String.valueOf(selectedPrice.getValue());
            }
            return null;
        });
        limitPriceBuilder.apply();

        // If periodic order with no price, fill price with current price
        ValueUpdate.ValueUpdateBuilder periodicPriceBuilder = newValueUpdateBuilder();
        // Order type is not among these conditions, so this fill applies to any periodic order
        // whose price is zero or empty, whatever its hidden order type holds.
        periodicPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber());
        periodicPriceBuilder.addCondition("ELEMENT_PRICE", Conditions.isZeroOrEmpty());
        periodicPriceBuilder.withValueSupplier("ELEMENT_PRICE", () -> {
            final TradePrice selectedPrice = getTradePrice();
            if (selectedPrice != null) {
                tradePrice = selectedPrice;
                return String.valueOf(selectedPrice.getValue());
            }
            return null;
        });
        periodicPriceBuilder.apply();

        // If order type changes to mid point market, reset prices
        ValueUpdate.ValueUpdateBuilder resetMpPriceBuilder = newValueUpdateBuilder();
        resetMpPriceBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetMpPriceBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        // MIDPOINT_MARKET clears price and cache like the other price-less types; MIDPOINT_LIMIT
        // is absent because it needs a price.
        resetMpPriceBuilder.withConstantValue("ELEMENT_PRICE", (String) null);
        resetMpPriceBuilder.withAction(() -> {
            tradePrice = null;
        });
        resetMpPriceBuilder.apply();

        ValueUpdate.ValueUpdateBuilder resetVisibileAmountForPiyasaValueUpdateBuilder = newValueUpdateBuilder();
        resetVisibileAmountForPiyasaValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetVisibileAmountForPiyasaValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()));
        // withEmptyValue clears the visible amount for the three types whose hide rule hides it,
        // so buildOrder and the visible amount rules, which apply only when it is not empty, do
        // not see a hidden leftover value.
        resetVisibileAmountForPiyasaValueUpdateBuilder.withEmptyValue("ELEMENT_VISIBLE_AMOUNT");
        resetVisibileAmountForPiyasaValueUpdateBuilder.apply();

        ValueUpdate.ValueUpdateBuilder resetVisibileAmountForMidPointLimitValueUpdateBuilder = newValueUpdateBuilder();
        resetVisibileAmountForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetVisibileAmountForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        resetVisibileAmountForMidPointLimitValueUpdateBuilder.withEmptyValue("ELEMENT_VISIBLE_AMOUNT");
        resetVisibileAmountForMidPointLimitValueUpdateBuilder.apply();

        ValueUpdate.ValueUpdateBuilder resetVisibileAmountForMidPointMarketValueUpdateBuilder = newValueUpdateBuilder();
        resetVisibileAmountForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetVisibileAmountForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        resetVisibileAmountForMidPointMarketValueUpdateBuilder.withEmptyValue("ELEMENT_VISIBLE_AMOUNT");
        resetVisibileAmountForMidPointMarketValueUpdateBuilder.apply();

        // If mid point limit, reset open sale
        ValueUpdate.ValueUpdateBuilder resetOpenSaleForMidPointLimitValueUpdateBuilder = newValueUpdateBuilder();
        resetOpenSaleForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetOpenSaleForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        // Open sale, discharge open sale and transfer sale are each forced to "0" for both mid
        // point types, matching the disable rules. buildOrder treats a transfer sale of "1" as
        // overriding open sale, so clearing both matters.
        resetOpenSaleForMidPointLimitValueUpdateBuilder.withConstantValue("ELEMENT_OPEN_SALE", "0");
        resetOpenSaleForMidPointLimitValueUpdateBuilder.apply();

        // If mid point market, reset open sale
        ValueUpdate.ValueUpdateBuilder resetOpenSaleForMidPointMarketValueUpdateBuilder = newValueUpdateBuilder();
        resetOpenSaleForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetOpenSaleForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        resetOpenSaleForMidPointMarketValueUpdateBuilder.withConstantValue("ELEMENT_OPEN_SALE", "0");
        resetOpenSaleForMidPointMarketValueUpdateBuilder.apply();

        // If mid point limit, reset discharge open sale
        ValueUpdate.ValueUpdateBuilder resetDischargeOpenSaleForMidPointLimitValueUpdateBuilder = newValueUpdateBuilder();
        resetDischargeOpenSaleForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetDischargeOpenSaleForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        resetDischargeOpenSaleForMidPointLimitValueUpdateBuilder.withConstantValue("ELEMENT_DISCHARGE_OPEN_SALE", "0");
        resetDischargeOpenSaleForMidPointLimitValueUpdateBuilder.apply();

        // If mid point market, reset discharge open sale
        ValueUpdate.ValueUpdateBuilder resetDischargeOpenSaleForMidPointMarketValueUpdateBuilder = newValueUpdateBuilder();
        resetDischargeOpenSaleForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetDischargeOpenSaleForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        resetDischargeOpenSaleForMidPointMarketValueUpdateBuilder.withConstantValue("ELEMENT_DISCHARGE_OPEN_SALE", "0");
        resetDischargeOpenSaleForMidPointMarketValueUpdateBuilder.apply();

        // If mid point limit, reset transfer sale
        ValueUpdate.ValueUpdateBuilder resetTransferSaleForMidPointLimitValueUpdateBuilder = newValueUpdateBuilder();
        resetTransferSaleForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetTransferSaleForMidPointLimitValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()));
        resetTransferSaleForMidPointLimitValueUpdateBuilder.withConstantValue("ELEMENT_TRANSFER_SALE", "0");
        resetTransferSaleForMidPointLimitValueUpdateBuilder.apply();

        // If mid point market, reset transfer sale
        ValueUpdate.ValueUpdateBuilder resetTransferSaleForMidPointMarketValueUpdateBuilder = newValueUpdateBuilder();
        resetTransferSaleForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        resetTransferSaleForMidPointMarketValueUpdateBuilder.addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()));
        resetTransferSaleForMidPointMarketValueUpdateBuilder.withConstantValue("ELEMENT_TRANSFER_SALE", "0");
        resetTransferSaleForMidPointMarketValueUpdateBuilder.apply();

        // Set validity to IKG depending on the stock serial type
        ValueUpdate.ValueUpdateBuilder setValidityToIkgForLiquidationOrders = newValueUpdateBuilder();
        setValidityToIkgForLiquidationOrders.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        setValidityToIkgForLiquidationOrders.addCondition("ELEMENT_STOCK_SERIAL_TYPE", Conditions.contains("T"));
        // Serial type "T" on a one-off order forces validity IKG, and the disable rule stops the
        // user changing it.
        setValidityToIkgForLiquidationOrders.withConstantValue("ELEMENT_VALIDITY", StockValidityType.IKG.getKey());
        setValidityToIkgForLiquidationOrders.apply();

        // Set order type to normal depending on the stock serial type
        ValueUpdate.ValueUpdateBuilder setOrderTypeToNormalForBuybackOrders = newValueUpdateBuilder();
        // No periodic gate here: serial type "G" forces the order type key to NORMAL on any order,
        // matching the ungated disable rule.
        setOrderTypeToNormalForBuybackOrders.addCondition("ELEMENT_STOCK_SERIAL_TYPE", Conditions.contains("G"));
        setOrderTypeToNormalForBuybackOrders.withConstantValue("ELEMENT_ORDER_TYPE", StockOrderType.NORMAL.getKey());
        setOrderTypeToNormalForBuybackOrders.apply();

        // Clear start date when periodic is not selected
        ValueUpdate.ValueUpdateBuilder clearStartDate = newValueUpdateBuilder();
        // Dates are cleared on one-off orders, pairing with the hide rules, so a date left from an
        // earlier periodic selection does not linger in the element.
        clearStartDate.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        clearStartDate.withConstantValue("ELEMENT_START_DATE", (String) null);
        clearStartDate.withAction(() -> {

        });
        clearStartDate.apply();

        // Clear end date when periodic is not selected
        ValueUpdate.ValueUpdateBuilder clearEndDate = newValueUpdateBuilder();
        clearEndDate.addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber());
        clearEndDate.withConstantValue("ELEMENT_END_DATE", (String) null);
        clearEndDate.withAction(() -> {

        });
        clearEndDate.apply();
    }

    /**
     * Estimates order cost for a buy or sell. MIDPOINT_LIMIT prices the amount at the selected
     * price, or returns 0 when none is selected. Every other type uses the stock's buy or sell
     * quote, replacing a zero quote with the last price, or with the ceiling price when the last
     * price is also zero. Example: a buy of 100 with buy quote 0, last price 0 and ceiling 12.5
     * costs 1250.
     */
    public double calculateOrderCost(OrderAction buySell) {
        // Mid point limit: cost = amount * mid point select price.
        // If no price is selected, cost = 0 until price is selected.
        if (getOrderTypeValue() == StockOrderType.MIDPOINT_LIMIT) {
            if (getSelectedPrice() != null) {
                double selectedPrice = getSelectedPrice().getValue();
                double cost = selectedPrice * getAmountValue();
                return FNumber.of(cost).getDouble();
            } else {
                return 0.0;
            }
        }
        double stockPrice = 0.0;
        // With no stock detail the result stays 0, even for an action that would otherwise defer
        // to calculateDefaultCost.
        if (getStockDetail() != null) {
            double lastPrice = getStockDetail().getLastPrice();
            double ceilPrice = getStockDetail().getCeilPrice();
            double buyPrice = getStockDetail().getBuyPrice() != 0.0 ? getStockDetail().getBuyPrice() : lastPrice == 0 ? ceilPrice : lastPrice;
            double sellPrice = getStockDetail().getSellPrice() != 0.0 ? getStockDetail().getSellPrice() : lastPrice == 0 ? ceilPrice : lastPrice;
            int amount = getAmountValue();

            // A null or other action fails both equals tests and takes the default cost path.
            if (OrderAction.BUY.equals(buySell)) {
                stockPrice = amount * buyPrice;
            } else if (OrderAction.SELL.equals(buySell)) {
                stockPrice = amount * sellPrice;
            } else {
                stockPrice = calculateDefaultCost();
            }
        }

        return stockPrice;
    }

    /**
     * Cost without a buy or sell side, also shown by formatAmount. Example for an order type other
     * than NORMAL or MIDPOINT_LIMIT: amount 50 with sell quote 0 and last price 8 gives 400, and
     * with no stock detail the result is 0.
     */
    public double calculateDefaultCost() {
        double stockPrice = 0.0;

        // Limit Order
        // Mid Point Limit: cost = amount * mid point select price.
        // If no price is selected, cost = 0 until price is selected.
        if (getOrderTypeValue() == StockOrderType.NORMAL || getOrderTypeValue() == StockOrderType.MIDPOINT_LIMIT) {
            // The selected price is the cached tradePrice, not the price element text, so a price
            // typed without going through setTradePrice or a supplier is not used here.
            if (getSelectedPrice() != null) {
                double selectedPrice = getSelectedPrice().getValue();
                double cost = selectedPrice * getAmountValue();
                return FNumber.of(cost).getDouble();
            } else {
                return 0.0;
            }
        }

        // Other order types: cost = amount * sell price, with last price and ceil price as fallbacks
        if (getStockDetail() != null) {
            double sellPrice = getStockDetail().getSellPrice();
            double lastPrice = getStockDetail().getLastPrice();
            double ceilPrice = getStockDetail().getCeilPrice();
            int amount = getAmountValue();

            // Each fallback is taken only when the previous price is exactly 0.0; a negative quote
            // would still be used as is.
            if (0.0 != sellPrice) {
                stockPrice = amount * sellPrice;
            } else if (0.0 != lastPrice) {
                stockPrice = amount * lastPrice;
            } else {
                stockPrice = amount * ceilPrice;
            }
        }

        return stockPrice;
    }

    /**
     * Stores the price and writes it to the price element as Double.toString text, so 12.5 becomes
     * "12.5". Null clears both the cache and the element.
     */
    public void setTradePrice(TradePrice selectedPrice) {
        this.tradePrice = selectedPrice;
        setElementValue("ELEMENT_PRICE", selectedPrice == null ? null : Double.toString(selectedPrice.getValue()));
    }

    /**
     * Copies element values into a new request of this form's request type, adding today's date
     * and time and the display name of the given action. Values are copied as stored, whatever
     * their visibility. The submarket flag is true only when the market type element equals "ALT".
     */
    public NewStockOrderRequest buildOrder(OrderAction orderAction) {
        final NewStockOrderRequest result = NewStockOrderRequest.create(requestType);
        result.setPeriodic(getElement("ELEMENT_IS_PERIODIC").getValue());
        result.setStartDate(getElement("ELEMENT_START_DATE").getValue());
        result.setEndDate(getElement("ELEMENT_END_DATE").getValue());
        result.setSms(getElement("ELEMENT_SMS").getValue());
        result.setEmail(getElement("ELEMENT_EMAIL").getValue());
        result.setStock(getElement("ELEMENT_STOCK").getValue());
        result.setSerialCode(getElement("ELEMENT_STOCK_SERIAL_TYPE").getValue());
        // Buy or sell comes from the argument, not from any element, so one filled form can build
        // either side.
        result.setBuySell(orderAction.getDisplayName());
        result.setAmount(getElement("ELEMENT_AMOUNT").getValue());
        result.setVisibleAmount(getElement("ELEMENT_VISIBLE_AMOUNT").getValue());
        result.setPrice(getElement("ELEMENT_PRICE").getValue());
        result.setTimeInForce(getElement("ELEMENT_VALIDITY").getValue());
        result.setOrderType(getElement("ELEMENT_ORDER_TYPE").getValue());
        result.setSubMarket("ALT".equals(getElement("ELEMENT_STOCK_MARKET_TYPE").getValue()));
        result.setDateTime(DateUtils.formatDateTime(DateUtils.today()));
        result.setStockGroup(getElement("ELEMENT_STOCK_GROUP_TYPE").getValue());
        result.setSubMarket("ALT".equals(getElement("ELEMENT_STOCK_MARKET_TYPE").getValue()));
        // SGroupConfirm is always "1", independent of form state.
        result.setSGroupConfirm("1");
        result.setSellShortCover(getElement("ELEMENT_DISCHARGE_OPEN_SALE").getValue());

        // A transfer sale of "1" takes precedence: the request is marked short with type "2", and
        // the open sale element is ignored. Otherwise the open sale value is sent as is with type
        // "1". Example: transfer "0" and open sale "1" send orderSellShort "1" with type "1".
        if (getElement("ELEMENT_TRANSFER_SALE").getValue() != null && getElement("ELEMENT_TRANSFER_SALE").getValue().equals("1")) {
            result.setOrderSellShort("1");
            result.setSellShortType("2");
        } else {
            result.setOrderSellShort(getElement("ELEMENT_OPEN_SALE").getValue());
            result.setSellShortType("1");
        }

        // Reference values are sent only for chain requests, the only kind whose form has these
        // elements.
        if (requestType == OrderType.CHAIN) {
            result.setImkbRefNo(getElement("ELEMENT_IMKB_REFNO").getValue());
            result.setRefNo(getElement("ELEMENT_REFNO").getValue());
        }

        return result;
    }

    /**
     * Formats calculateDefaultCost with at most fractionDigit fraction digits, and with grouping
     * enabled only when isEuropeCountrySupport is true.
     */
    protected String formatAmount(int fractionDigit, boolean isEuropeCountrySupport) {
        final FNumber orderCost = FNumber.of(calculateDefaultCost());
        orderCost.withMaximumFractionDigits(fractionDigit);
        orderCost.setGroupingUsed(isEuropeCountrySupport);
        return orderCost.toString();
    }

    /**
     * Caches the detail and mirrors its fields into the stock elements the rules read. Missing
     * group, serial and market codes become empty strings, and the gross settlement and BIST 30
     * flags become "1" or empty. It does not touch the price element or tradePrice.
     */
    public void setStockDetail(TradeStockDetail stockDetail) {
        this.stockDetail = stockDetail;
        if (stockDetail != null) {
            setElementValue("ELEMENT_STOCK", stockDetail.getCode());
            setElementValue("ELEMENT_STOCK_GROUP_TYPE", StringUtils.isEmpty(stockDetail.getStockGroupType()) ? "" : stockDetail.getStockGroupType());
            setElementValue("ELEMENT_STOCK_SERIAL_TYPE", StringUtils.isEmpty(stockDetail.getSerialCode()) ? "" : stockDetail.getSerialCode());
            setElementValue("ELEMENT_STOCK_MARKET_TYPE", StringUtils.isEmpty(stockDetail.getStockBistMarketCode()) ? "" : stockDetail.getStockBistMarketCode());
            setElementValue("ELEMENT_STOCK_GROSSSETTL", stockDetail.isGrossSettl() ? "1" : "");
            setElementValue("ELEMENT_STOCK_IN_BIST_30", stockDetail.isInBist30() ? "1" : "");
        } else {
            // The cleared state writes "0" to gross settlement, unlike the empty string a
            // non-gross stock gets above, and empties every other stock element.
            setElementValue("ELEMENT_STOCK_GROSSSETTL", "0");
            setElementValue("ELEMENT_STOCK", "");
            setElementValue("ELEMENT_STOCK_GROUP_TYPE", "");
            setElementValue("ELEMENT_STOCK_SERIAL_TYPE", "");
            setElementValue("ELEMENT_STOCK_MARKET_TYPE", "");
            setElementValue("ELEMENT_STOCK_IN_BIST_30", "");
        }
    }

    /**
     * orderType must not be null, because its key is read directly.
     */
    public void setOrderType(StockOrderType orderType) {
        setElementValue("ELEMENT_ORDER_TYPE", orderType.getKey());
    }

    /**
     * validityType must not be null for the same reason.
     */
    public void setValidity(StockValidityType validityType) {
        setElementValue("ELEMENT_VALIDITY", validityType.getKey());
    }

    /**
     * A null amount writes null rather than "0"; the amount validation treats zero and empty
     * alike.
     */
    public void setAmount(Integer amount) {
        setElementValue("ELEMENT_AMOUNT", amount == null ? null : Integer.toString(amount));
    }

    /**
     * Both null and false write "0"; only true writes "1".
     */
    public void setOpenSale(Boolean value) {
        setElementValue("ELEMENT_OPEN_SALE", value != null && value ? "1" : "0");
    }

    /**
     * Only chain requests have the reference elements, so any other request type throws
     * IllegalStateException before they are touched. stockDailyOrder must be non-null.
     */
    public void setReferences(StockDailyOrder stockDailyOrder) {
        if (requestType != OrderType.CHAIN) {
            throw new IllegalStateException("StockOrderRequestType must be chain");
        }
        getElement("ELEMENT_IMKB_REFNO").setValue(stockDailyOrder.getImkbRefNo());
        getElement("ELEMENT_REFNO").setValue(stockDailyOrder.getRefNo());
    }

    /**
     * Compares values with ==, so the doubles must match exactly, and a null argument gives false.
     * Without a cached selection it compares against getTradePrice, which derives a quote from the
     * stock detail and the stored price type, and is TradePrice.EMPTY when none applies.
     */
    public boolean isSamePrice(TradePrice tradePrice) {
        if (tradePrice == null) {
            return false;
        }
        TradePrice selectedPrice = getSelectedPrice();
        if (selectedPrice != null) {
            return selectedPrice.getValue() == tradePrice.getValue();
        }
        selectedPrice = getTradePrice();
        return selectedPrice.getValue() == tradePrice.getValue();
    }


}
