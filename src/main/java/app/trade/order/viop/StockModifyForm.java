/*
 * Builds and checks the form used to change or delete an existing stock daily order. The
 * constructor registers the fields, then adds hide, disable and validation rules chosen by the
 * modify type. fillFromOrder then copies one order into the fields, keeps its price, amount and
 * validity as old values, and adds rules that compare the edited fields with those originals.
 * buildOrderRequest reads the fields back into a ModifyOrderRequest. The cost helpers combine the
 * amount field with the stored price or the stock detail quotes for the threshold checks. The
 * order must be stored through fillFromOrder or setOrder before buildOrderRequest runs, since that
 * method reads short-sell data straight from it.
 */
package app.trade.order.viop;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import e.a.a.a.y.label.di.Labels;
import app.logging.LogFacade;
import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;
import com.mirovel.android.core.configuration.model.TradeStockDetail;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.form.Form;
import com.mirovel.android.core.modulestrade.model.form.Conditions;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

/**
 * Relies on the inherited Form for the element store, the value accessors, the data source lookups
 * and the hide, disable and validation rule builders.
 */
public class StockModifyForm extends Form {

    /**
     * Built by fillFromOrder or given through setStockDetail. Until then it is null, so
     * applyNextPrice and applyPreviousPrice do nothing and the quote-based cost branches return 0.
     */
    private TradeStockDetail stockDetail;

    /**
     * The cached current price. When it is non-null, getPrice returns it and ignores the
     * ELEMENT_PRICE text. It only changes through fillFromOrder and setPrice.
     */
    private TradePrice price;
    /**
     * The order's price as it was when fillFromOrder ran. setPrice never touches it.
     */
    private TradePrice oldPrice;
    /**
     * Set once in the constructor. It decides which rules are registered and which setters are
     * allowed to write their fields.
     */
    private ModifyType modifyType;
    /**
     * The order being modified. buildOrderRequest reads its short-sell values directly, so it must
     * be non-null by then.
     */
    private StockDailyOrder order;
    private Labels label;

    /**
     * modifyType is assigned before the add calls because addRequiredElements and
     * addValidationRules branch on it. The rule methods run after addElements.
     */
    protected StockModifyForm(TradeDefinitions definitions, TradeSession session, ModifyType modifyType, Labels label) {
        super(definitions, session);
        this.modifyType = modifyType;
        this.label = label;
        addElements();
        addVisibilityRules();
        addRequiredElements();
        addValidationRules();
    }

    /**
     * Plain factory that passes every argument to the constructor.
     */
    public static StockModifyForm create(TradeDefinitions definitions, TradeSession session, ModifyType modifyType, Labels label) {
        return new StockModifyForm(definitions, session, modifyType, label);
    }

    /**
     * Resolves an order type by the key text held in the form. getOrderType uses it on each call.
     */
    private StockOrderType lookupOrderType(String key) {
        return getDataSource().getStockOrderTypes().findByKey(key);
    }

    /**
     * Resolves a validity type by key in the same way. getValidityType uses it.
     */
    protected StockValidityType lookupValidityType(String key) {
        return getDataSource().getStockValidityTypes().findByKey(key);
    }

    /**
     * Moves the price one step up using the stock detail's price table, then goes through
     * setPrice, which updates both the cache and the field. Before fillFromOrder (no detail or no
     * price) the call does nothing.
     */
    public void applyNextPrice() {
        if (stockDetail != null && price != null) {
            if (modifyType == ModifyType.MOD_PRICE || modifyType == ModifyType.MOD_ALL) {
                setPrice(stockDetail.getPriceNext(price));
            } else {
                LogFacade.error("StockModifyForm", "StockModifyType must be MOD_PRICE");
            }
        }
    }

    /**
     * Mirror of applyNextPrice. It steps down through getPricePrevious and has the same null and
     * modify-type guards.
     */
    public void applyPreviousPrice() {
        if (stockDetail != null && price != null) {
            if (modifyType == ModifyType.MOD_PRICE || modifyType == ModifyType.MOD_ALL) {
                setPrice(stockDetail.getPricePrevious(price));
            } else {
                LogFacade.error("StockModifyForm", "StockModifyType must be MOD_PRICE");
            }
        }
    }


    /**
     * Only amount-changing types may write the field. String.valueOf on a null Integer would store
     * the text "null".
     */
    public void setAmount(Integer amount) {
        if (modifyType == ModifyType.MOD_AMOUNT || modifyType == ModifyType.MOD_ALL) {
            getElement("ELEMENT_AMOUNT").setValue(String.valueOf(amount));
        } else {
            LogFacade.error("StockModifyForm", "StockModifyType must be MOD_AMOUNT");
        }
    }

    /**
     * Only MOD_VALIDITY may write this field; MOD_ALL is refused here. Under MOD_VALIDITY a null
     * argument would throw on getKey.
     */
    public void setValidityType(StockValidityType stockValidityType) {
        if (modifyType == ModifyType.MOD_VALIDITY) {
            getElement("ELEMENT_VALIDITY").setValue(stockValidityType.getKey());
        } else {
            LogFacade.error("StockModifyForm", "StockModifyType must be MOD_VALIDITY");
        }
    }

    /**
     * Fills every field from the order and stores the order, the stock detail and both prices. It
     * then adds hide rules for the periodic or non-periodic layout and the modify-type rules that
     * reject unchanged values. The comparison values are captured now, so they follow the order
     * passed here.
     */
    public void fillFromOrder(StockDailyOrder order) {
        this.order = order;
        // The detail starts from the order's short name alone. updateFromLabel then applies the
        // Labels given to the constructor.
        this.stockDetail = TradeStockDetail.create(order.getShortName(), "", "", 3, "", "", "", "");
        stockDetail.updateFromLabel(label);
        // price and oldPrice start as the same object. setPrice later replaces only the price
        // reference, so oldPrice keeps the original.
        this.price = order.getPrice();
        this.oldPrice = order.getPrice();
        order.getStartDate();
        order.getEndDate();
        // "1" marks a periodic order and null a non-periodic one. The validation rules split on
        // this field with isNumber and isNotNumber.
        getElement("ELEMENT_IS_PERIODIC").setValue(order.isPeriodic() ? "1" : null);
        getElement("ELEMENT_START_DATE").setValue(order.getStartDate() != null ? order.getStartDate().format("YYYYMMDD") : null);
        getElement("ELEMENT_END_DATE").setValue(order.getEndDate() != null ? order.getEndDate().format("YYYYMMDD") : null);
        getElement("ELEMENT_STOCK").setValue(order.getShortName());
        getElement("ELEMENT_SERIAL_TYPE").setValue(order.getSerialType());
        getElement("ELEMENT_ORDER_TYPE").setValue(order.getStockOrderType() != null ? order.getStockOrderType().getKey() : null);
        getElement("ELEMENT_VALIDITY").setValue(order.getValidityType() != null ? order.getValidityType().getKey() : null);
        getElement("ELEMENT_AMOUNT").setValue(order.getRemainingAmount());
        // A visible amount of zero or less is stored as an empty string, so the isNotEmpty
        // visible-amount rules in addValidationRules do not match it.
        getElement("ELEMENT_VISIBLE_AMOUNT").setValue(order.getVisibleAmount() > 0 ? (order.getVisibleAmount() + "") : "");
        getElement("ELEMENT_PRICE").setValue(order.getPrice().getValue());
        getElement("ELEMENT_BUY_SELL_TYPE").setValue(order.getBuySellType() != null ? order.getBuySellType().getDisplayName() : null);
        getElement("ELEMENT_REF_NO").setValue(order.getRefNo());
        getElement("ELEMENT_ORG_REF_NO").setValue(order.getOrgRefNo());
        getElement("ELEMENT_IMKB_REF_NO").setValue(order.getImkbRefNo());
        // The three old-value fields are snapshots of the original order. buildOrderRequest sends
        // them beside the edited values.
        getElement("ELEMENT_OLD_PRICE").setValue(order.getPrice().getValue());
        getElement("ELEMENT_OLD_AMOUNT").setValue(order.getRemainingAmount());
        getElement("ELEMENT_OLD_VALIDITY").setValue(order.getValidityType() != null ? order.getValidityType().getKey() : null);

        // Registers a hide rule with no condition for the visible-amount field, but only when the
        // order has no visible amount.
        if (order.getVisibleAmount() == 0) {
            newHideRuleBuilder().
                    withNegatedKey("ELEMENT_VISIBLE_AMOUNT").
                    apply();
        }
        // Periodic orders get condition-free hide rules for order type, validity and visible
        // amount. Other orders get them for the start and end dates instead.
        if (order.isPeriodic()) {
            newHideRuleBuilder()
                    .withNegatedKey("ELEMENT_ORDER_TYPE")
                    .apply();
            newHideRuleBuilder()
                    .withNegatedKey("ELEMENT_VALIDITY")
                    .apply();
            newHideRuleBuilder()
                    .withNegatedKey("ELEMENT_VISIBLE_AMOUNT")
                    .apply();
        } else {
            newHideRuleBuilder().
                    withNegatedKey("ELEMENT_START_DATE").
                    apply();
            newHideRuleBuilder().
                    withNegatedKey("ELEMENT_END_DATE").
                    apply();
        }

        // The numeric conditions take the original values as text. A price of 12.5 becomes "12.5"
        // through Double.toString, and a remaining amount of 1000 becomes "1000". DELETE adds no
        // rule here.
        switch (modifyType) {
            case MOD_PRICE:
                newValidationRuleBuilder()
                        .addCondition("ELEMENT_PRICE", Conditions.numberEquals(Double.toString(order.getPrice().getValue())))
                        .setName("PRICE_CANNOT_BE_SAME")
                        .apply();
                break;
            case MOD_AMOUNT:
                // When the order has a visible amount, that amount is compared along with the
                // remaining amount. The zero-amount rule is added only in the branch without a
                // visible amount.
                if (order.getVisibleAmount() > 0) {
                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_AMOUNT", Conditions.numberEquals(Integer.toString(order.getRemainingAmount())))
                            .addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.numberEquals(Integer.toString(order.getVisibleAmount())))
                            .setName("AMOUNT_CANNOT_BE_SAME")
                            .apply();
                } else {
                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_AMOUNT", Conditions.numberEquals(Integer.toString(order.getRemainingAmount())))
                            .setName("AMOUNT_CANNOT_BE_SAME")
                            .apply();

                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_AMOUNT", Conditions.isZeroOrEmpty())
                            .setName("AMOUNT_CANNOT_BE_ZERO")
                            .apply();
                }
                break;
            case MOD_ALL:
                // MOD_ALL compares price and amount together, plus the visible amount when the
                // order has one.
                if (order.getVisibleAmount() > 0) {
                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_PRICE", Conditions.numberEquals(Double.toString(order.getPrice().getValue())))
                            .addCondition("ELEMENT_AMOUNT", Conditions.numberEquals(Integer.toString(order.getRemainingAmount())))
                            .addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.numberEquals(Integer.toString(order.getVisibleAmount())))
                            .setName("AMOUNT_AND_PRICE_CANNOT_BE_SAME")
                            .apply();
                } else {
                    // Without a visible amount, the condition list also carries the isNotNumber
                    // test on ELEMENT_IS_PERIODIC next to the price and amount comparisons.
                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                            .addCondition("ELEMENT_PRICE", Conditions.numberEquals(Double.toString(order.getPrice().getValue())))
                            .addCondition("ELEMENT_AMOUNT", Conditions.numberEquals(Integer.toString(order.getRemainingAmount())))
                            .setName("AMOUNT_AND_PRICE_CANNOT_BE_SAME")
                            .apply();

                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_AMOUNT", Conditions.isZeroOrEmpty())
                            .setName("AMOUNT_CANNOT_BE_ZERO")
                            .apply();
                }

                break;
            // This is added only when the original order carries a validity type, since its key
            // is read directly.
            case MOD_VALIDITY:
                if (order.getValidityType() != null) {
                    newValidationRuleBuilder()
                            .addCondition("ELEMENT_VALIDITY", Conditions.contains(order.getValidityType().getKey()))
                            .setName("VALIDITY_CANNOT_BE_SAME")
                            .apply();
                }
                break;
        }
    }

    /**
     * Reads each field back as text into a fresh request and adds the modify type's value. The
     * three short-sell values come from the stored order, not from the fields.
     */
    public ModifyOrderRequest buildOrderRequest() {
        ModifyOrderRequest orderRequest = ModifyOrderRequest.create();
        orderRequest.setPeriodic(getElementValue("ELEMENT_IS_PERIODIC"));
        orderRequest.setStartDate(getElementValue("ELEMENT_START_DATE"));
        orderRequest.setEndDate(getElementValue("ELEMENT_END_DATE"));
        orderRequest.setStock(getElementValue("ELEMENT_STOCK"));
        orderRequest.setSerialCode(getElementValue("ELEMENT_SERIAL_TYPE"));
        orderRequest.setRefNo(getElementValue("ELEMENT_REF_NO"));
        orderRequest.setOrgRefNo(getElementValue("ELEMENT_ORG_REF_NO"));
        orderRequest.setImkbRefNo(getElementValue("ELEMENT_IMKB_REF_NO"));
        orderRequest.setBuySell(getElementValue("ELEMENT_BUY_SELL_TYPE"));
        orderRequest.setPrice(getElementValue("ELEMENT_PRICE"));
        orderRequest.setOldPrice(getElementValue("ELEMENT_OLD_PRICE"));
        orderRequest.setAmount(getElement("ELEMENT_AMOUNT").getValue());
        orderRequest.setOldAmount(getElementValue("ELEMENT_OLD_AMOUNT"));
        orderRequest.setVisibleAmount(getElementValue("ELEMENT_VISIBLE_AMOUNT"));
        orderRequest.setTimeInForce(getElementValue("ELEMENT_VALIDITY"));
        orderRequest.setOldTimeInForce(getElementValue("ELEMENT_OLD_VALIDITY"));
        // A null order here throws a NullPointerException. Call fillFromOrder or setOrder first.
        orderRequest.setOrderSellShort(order.getOrderSellShort());
        orderRequest.setSellShortType(order.getSellShortType());
        orderRequest.setSellShortCover(order.getSellShortCover());
        orderRequest.setModifyType(modifyType.getValue());
        return orderRequest;
    }

    /**
     * Registers the seventeen keys that the other methods read and write. A new key used elsewhere
     * should be added here too.
     */
    protected void addElements() {
        addElement(FormElement.create("ELEMENT_STOCK"));
        addElement(FormElement.create("ELEMENT_SERIAL_TYPE"));
        addElement(FormElement.create("ELEMENT_ORDER_TYPE"));
        addElement(FormElement.create("ELEMENT_VALIDITY"));
        addElement(FormElement.create("ELEMENT_AMOUNT"));
        addElement(FormElement.create("ELEMENT_VISIBLE_AMOUNT"));
        addElement(FormElement.create("ELEMENT_PRICE"));
        addElement(FormElement.create("ELEMENT_BUY_SELL_TYPE"));
        addElement(FormElement.create("ELEMENT_REF_NO"));
        addElement(FormElement.create("ELEMENT_ORG_REF_NO"));
        addElement(FormElement.create("ELEMENT_IMKB_REF_NO"));
        addElement(FormElement.create("ELEMENT_OLD_PRICE"));
        addElement(FormElement.create("ELEMENT_OLD_AMOUNT"));
        addElement(FormElement.create("ELEMENT_OLD_VALIDITY"));
        addElement(FormElement.create("ELEMENT_IS_PERIODIC"));
        addElement(FormElement.create("ELEMENT_START_DATE"));
        addElement(FormElement.create("ELEMENT_END_DATE"));
    }

    /**
     * Adds disable rules. Stock and order type always get one. Amount, visible amount, price,
     * validity and the dates get one based on the modify type. For example, MOD_PRICE gets rules
     * for amount, visible amount and validity but none for price.
     */
    protected void addRequiredElements() {
        newDisableRuleBuilder()
                .withNegatedKey("ELEMENT_STOCK")
                .apply();

        newDisableRuleBuilder()
                .withNegatedKey("ELEMENT_ORDER_TYPE")
                .apply();

        if (!(ModifyType.MOD_AMOUNT.equals(modifyType) || ModifyType.MOD_ALL.equals(modifyType))) {
            newDisableRuleBuilder()
                    .withNegatedKey("ELEMENT_AMOUNT")
                    .apply();

            newDisableRuleBuilder()
                    .withNegatedKey("ELEMENT_VISIBLE_AMOUNT")
                    .apply();

        }

        if (!(ModifyType.MOD_PRICE.equals(modifyType) || ModifyType.MOD_ALL.equals(modifyType))) {
            newDisableRuleBuilder()
                    .withNegatedKey("ELEMENT_PRICE")
                    .apply();

        }
        // Every type except MOD_VALIDITY gets this rule, MOD_ALL included, which matches
        // setValidityType refusing MOD_ALL.
        if ((!ModifyType.MOD_VALIDITY.equals(modifyType))) {
            newDisableRuleBuilder()
                    .withNegatedKey("ELEMENT_VALIDITY")
                    .apply();
        }

        // Only DELETE adds disable rules for the start and end dates.
        if ((ModifyType.DELETE.equals(modifyType))) {
            newDisableRuleBuilder()
                    .withNegatedKey("ELEMENT_START_DATE")
                    .apply();
            newDisableRuleBuilder()
                    .withNegatedKey("ELEMENT_END_DATE")
                    .apply();
        }

        // These four conditional rules are added for every modify type. Each disables the price
        // field when the order type field contains one of PIYASADAN_LIMIT, PIYASA, IMBALANCE or
        // MIDPOINT_MARKET.
        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASADAN_LIMIT.getKey()))
                .withKey("ELEMENT_PRICE").apply();

        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()))
                .withKey("ELEMENT_PRICE").apply();

        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()))
                .withKey("ELEMENT_PRICE").apply();

        newDisableRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()))
                .withKey("ELEMENT_PRICE").apply();
    }

    /**
     * DELETE skips this whole block, so a delete request passes through with no validation rules
     * from here. For every other type, each rule pairs gating conditions with one fallback check
     * and a message name.
     */
    protected void addValidationRules() {

        // The midpoint checks ignore the value passed to the lambda and call calculateSideCost.
        // Under MIDPOINT_LIMIT that is price times amount: 25.0 × 4000 = 100000 is not greater
        // than 100000, so the check fails, while 4001 passes. With no stock detail, the
        // MIDPOINT_MARKET cost is 0 and the check fails. For the visible-amount share, an amount
        // of 1000 gives a bound of 200.0, so 150 fails and 200 passes.
        if (!ModifyType.DELETE.equals(modifyType)) {
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_STOCK", Conditions.isEmpty())
                    .setName("SYMBOL_CANNOT_BE_NULL")
                    .apply();

            //eğer emir vadeli/sabit değil ise ve emir türü normal ise, fiyat olmalık
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.NORMAL.getKey()))
                    .addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber())
                    .setName("PRICE_CANNOT_BE_ZERO")
                    .apply();

            //eğer emir vadeli/sabit değil ise ve emir türü piyasa ise, vade kısıtlaması olmalıdır
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()))
                    .addFallbackCondition("ELEMENT_VALIDITY", Conditions.contains(StockValidityType.KIE.getKey()))
                    .setName("ORDER_TYPE_PIYASA_VALIDITY_MUST_BE_KIE")
                    .apply();

            //eğer emir vadeli/sabit değil ise ve emir türü imbalanced ise, vade kısıtlaması olmalıdır
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.IMBALANCE.getKey()))
                    .addFallbackCondition("ELEMENT_VALIDITY", Conditions.contains(StockValidityType.KIE.getKey()))
                    .setName("ORDER_TYPE_IMBALANCED_VALIDITY_MUST_BE_KIE")
                    .apply();

            //eğer emir vadeli/sabit değil ise ve emir türü MIDPOINT_LIMIT ise, fiyat olmalık
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()))
                    .addFallbackCondition("ELEMENT_PRICE", Conditions.isPositiveNumber())
                    .setName("PRICE_CANNOT_BE_ZERO")
                    .apply();

            //eğer emir vadeli/sabit değil ise, ve emir türü MIDPOINT_LIMIT ise ve işlem Alım ise, emrin büyüklüğü 100.000'den büyük olmalıdır
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()))
                    .setType(OrderAction.BUY)
                    .addFallbackCondition("ELEMENT_PRICE", value -> calculateSideCost(OrderAction.BUY) > 100000)
                    .setName("ORDER_TYPE_MID_POINT_LIMIT_COST_MUST_BE_GREATER_THAN_100000")
                    .apply();

            //eğer emir vadeli/sabit değil ise, ve emir türü MIDPOINT_LIMIT ise ve işlem Satım ise, emrin büyüklüğü 100.000'den büyük olmalıdır
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()))
                    .setType(OrderAction.SELL)
                    .addFallbackCondition("ELEMENT_PRICE", value -> calculateSideCost(OrderAction.SELL) > 100000)
                    .setName("ORDER_TYPE_MID_POINT_LIMIT_COST_MUST_BE_GREATER_THAN_100000")
                    .apply();

            //eğer emir vadeli/sabit değil ise, ve emir türü MIDPOINT_MARKET ise ve işlem Alım ise, emrin büyüklüğü 100.000'den büyük olmalıdır
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()))
                    .setType(OrderAction.BUY)
                    .addFallbackCondition("ELEMENT_PRICE", value -> calculateSideCost(OrderAction.BUY) > 100000)
                    .setName("ORDER_TYPE_MID_POINT_MARKET_COST_MUST_BE_GREATER_THAN_100000")
                    .apply();

            //eğer emir vadeli/sabit değil ise, ve emir türü MIDPOINT_MARKET ise ve işlem Satım ise, emrin büyüklüğü 100.000'den büyük olmalıdır
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()))
                    .setType(OrderAction.SELL)
                    .addFallbackCondition("ELEMENT_PRICE", value -> calculateSideCost(OrderAction.SELL) > 100000)
                    .setName("ORDER_TYPE_MID_POINT_MARKET_COST_MUST_BE_GREATER_THAN_100000")
                    .apply();

            //eğer emir vadeli/sabit değil ise ve görünür emir miktarı boş değil ise, görünür miktar en az emir toplam miktarının %20 si olmalıdır.
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.isNotEmpty())
                    .addFallbackCondition("ELEMENT_VISIBLE_AMOUNT", value -> NumberUtilities.parseDouble(value) >= (getAmount() * 20.0 / 100.0))
                    .setName("VISIBLE_AMOUNT_LESS_THAN_$20")
                    .apply();

            //eğer emir vadeli/sabit değil ise ve görünür emir miktarı boş değil ise, görünür emir miktarı toplam emir miktarından küçük veya eşit olmalı.
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNotNumber())
                    .addCondition("ELEMENT_VISIBLE_AMOUNT", Conditions.isNotEmpty())
                    .addFallbackCondition("ELEMENT_VISIBLE_AMOUNT", value -> FNumber.of(value).getInt() <= getAmount())
                    .setName("VISIBLE_AMOUNT_HIGHER_THAN_AMOUNT")
                    .apply();

            //eğer emir vadeli/sabit ise, emir başlangıç tarihi olmalı
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber())
                    .addFallbackCondition("ELEMENT_START_DATE", Conditions.isNotEmpty())
                    .setName("PERIODIC_ORDER_END_DATE_CANNOT_BE_EMPTY")
                    .apply();

            //eğer emir vadeli/sabit ise, emir bitiş tarihi olmalı
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber())
                    .addFallbackCondition("ELEMENT_END_DATE", Conditions.isNotEmpty())
                    .setName("PERIODIC_ORDER_END_DATE_CANNOT_BE_EMPTY")
                    .apply();

            //eğer emir vadeli/sabit ise, bitiş tarihi başlangıç tarihinden küçük olmamalı
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber())
                    .addFallbackCondition("ELEMENT_START_DATE", value -> isStartBeforeEnd(value, getElementValue("ELEMENT_END_DATE")))
                    .setName("PERIODIC_START_DATE_MUST_BE_SMALLER_THAN_END")
                    .apply();

            //eğer emir vadeli/sabit ise, bitiş tarihi başlangıç tarihinden küçük olmamalı
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber())
                    .addFallbackCondition("ELEMENT_END_DATE", value -> isStartBeforeEnd(getElementValue("ELEMENT_START_DATE"), value))
                    .setName("PERIODIC_START_DATE_MUST_BE_SMALLER_THAN_END")
                    .apply();

            //eğer emir vadeli/sabit ise, bitiş tarihi en fazla başlangıç tarihi +90 gün olabilir
            newValidationRuleBuilder()
                    .addCondition("ELEMENT_IS_PERIODIC", Conditions.isNumber())
                    .addFallbackCondition("ELEMENT_END_DATE", new Conditions.Condition() {
                        // Passes when either date fails to parse to a non-null value, which leaves
                        // empty dates to the separate not-empty rules.
                        @Override
                        public boolean test(String value) {
                            final CalendarDate startDate = DateUtils.parseOrNull(getElementValue("ELEMENT_START_DATE"), "yyyyMMdd");
                            final CalendarDate endDate = DateUtils.parseOrNull(value, "yyyyMMdd");
                            boolean valid = true;
                            if (startDate != null && endDate != null) {
                                // Both sides are taken at end of day. From a start day D, an end
                                // on D+90 passes and D+91 fails.
                                long startDateLimitMillis = startDate.plus(0, 0, 90, 0, 0, 0, 0, CalendarDate.OverflowPolicy.FirstDay).getEndOfDay().toMillis();
                                long endDateMillis = endDate.getEndOfDay().toMillis();
                                if (startDateLimitMillis < endDateMillis) {
                                    valid = false;
                                }
                            }
                            return valid;
                        }
                    })
                    .setName("PERIODIC_STOCK_END_DATE_MUST_BE_LOWER_THAN_90_DAYS")
                    .apply();
        }
    }

    /**
     * Stores only the order. No field, price or stock detail changes, which is enough for
     * buildOrderRequest's short-sell values.
     */
    public void setOrder(StockDailyOrder order) {
        this.order = order;
    }

    /**
     * Returns false only when both texts parse and the start instant is later than the end. The
     * same day, or any unparsed side, returns true.
     */
    private boolean isStartBeforeEnd(String start, String end) {
        boolean valid = true;
        final CalendarDate newStartDate = DateUtils.parseOrNull(start, "yyyyMMdd");
        final CalendarDate newEndDate = DateUtils.parseOrNull(end, "yyyyMMdd");
        if (newStartDate != null && newEndDate != null) {
            long startMillis = newStartDate.toMillis();
            long endMillis = newEndDate.toMillis();
            if (startMillis > endMillis) {
                valid = false;
            }
            if (endMillis < startMillis) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * For MIDPOINT_LIMIT the cost is price times amount, whatever the action. Otherwise each side
     * takes its own quote, falling back to the last price and then the ceiling price. For example,
     * a buy quote of 0 with a last price of 10.2 and an amount of 500 gives 5100.0. Actions other
     * than BUY and SELL fall back to calculateCost.
     */
    public double calculateSideCost(OrderAction action) {
        if (getOrderType() == StockOrderType.MIDPOINT_LIMIT) {
            if (getPrice() != null) {
                return FNumber.of(getPrice().getValue() * getAmount()).getDouble();
            } else {
                return 0.0;
            }
        } else {
            // With no stock detail this returns 0, so any greater-than-100000 check built on it
            // fails.
            if (getStockDetail() != null) {
                double sellPrice;
                double buyPrice = stockDetail.getBuyPrice();
                if (buyPrice == 0.0) {
                    buyPrice = stockDetail.getLastPrice();
                    if (buyPrice == 0.0) {
                        buyPrice = stockDetail.getCeilPrice();
                    }
                } else {
                    buyPrice = stockDetail.getBuyPrice();
                }
                sellPrice = stockDetail.getSellPrice();
                if (sellPrice == 0.0) {
                    sellPrice = stockDetail.getLastPrice();
                    if (sellPrice == 0.0) {
                        sellPrice = stockDetail.getCeilPrice();
                    }
                } else {
                    sellPrice = stockDetail.getSellPrice();
                }

                final int amount = getAmount();
                if (OrderAction.BUY.equals(action)) {

                    return amount * buyPrice;
                } else if (OrderAction.SELL.equals(action)) {

                    return amount * sellPrice;
                } else {
                    return calculateCost();

                }
            } else {
                return 0;
            }
        }
    }

    /**
     * For NORMAL the cost is price times amount; a price of 12.5 and an amount of 200 give 2500.0.
     * Other order types use the stock detail quotes, and return 0.0 when there is no detail.
     */
    public double calculateCost() {
        if (getOrderType() == StockOrderType.NORMAL) {
            if (getPrice() != null) {
                return FNumber.of(getPrice().getValue() * getAmount()).getDouble();
            } else {

                return 0.0;
            }
        } else {
            if (getStockDetail() != null) {
                final double sellPrice = stockDetail.getSellPrice();
                final double lastPrice = stockDetail.getLastPrice();
                final double instantPrice = stockDetail.getCeilPrice();
                final int amount = getAmount();
                // The sell quote first, then the last price, then the ceiling price.
                if (0.0 != sellPrice) {
                    return amount * sellPrice;
                } else if (0.0 != lastPrice) {
                    return amount * lastPrice;
                } else {
                    return amount * instantPrice;
                }
            } else {

                return 0.0;
            }
        }

    }

    /**
     * Returns the order stored by fillFromOrder or setOrder, or null if neither has run.
     */
    public StockDailyOrder getOrder() {
        return order;
    }

    public TradeStockDetail getStockDetail() {
        return stockDetail;
    }

    /**
     * Replaces the detail used by price stepping and the cost helpers. It does not change any
     * field.
     */
    public void setStockDetail(TradeStockDetail stockDetail) {
        this.stockDetail = stockDetail;
    }

    public ModifyType getModifyType() {
        return modifyType;
    }


    /**
     * The visible-amount field is hidden when the order type field contains PIYASA, MIDPOINT_LIMIT
     * or MIDPOINT_MARKET. These rules are added for every modify type.
     */
    protected void addVisibilityRules() {
        newHideRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.PIYASA.getKey()))
                .withKey("ELEMENT_VISIBLE_AMOUNT")
                .apply();
        newHideRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_LIMIT.getKey()))
                .withKey("ELEMENT_VISIBLE_AMOUNT")
                .apply();
        newHideRuleBuilder()
                .addCondition("ELEMENT_ORDER_TYPE", Conditions.contains(StockOrderType.MIDPOINT_MARKET.getKey()))
                .withKey("ELEMENT_VISIBLE_AMOUNT")
                .apply();
    }


    /**
     * Falls back to parsing ELEMENT_PRICE only while nothing is cached. After fillFromOrder, edits
     * to the field made without setPrice are not seen here or in the cost helpers.
     */
    public TradePrice getPrice() {
        return price != null ? price : TradePrice.create(getElementValue("ELEMENT_PRICE"));
    }

    /**
     * The cache is updated before the modify-type check. A refused call still changes what
     * getPrice returns, even though the field keeps its old text.
     */
    public void setPrice(TradePrice price) {
        this.price = price;
        if (modifyType == ModifyType.MOD_PRICE || modifyType == ModifyType.MOD_ALL) {
            setElementValue("ELEMENT_PRICE", price == null ? null : Double.toString(price.getValue()));
        } else {
            LogFacade.error("StockModifyForm", "StockModifyType must be MOD_PRICE");
        }
    }

    /**
     * Returns the snapshot price, or parses ELEMENT_OLD_PRICE if no snapshot exists.
     */
    public TradePrice getOldPrice() {
        return oldPrice != null ? oldPrice : TradePrice.create(getElementValue("ELEMENT_OLD_PRICE"));
    }

    /**
     * Looks the type up again from the current field text on each call. The cost helpers compare
     * the result against constants with ==.
     */
    public StockOrderType getOrderType() {
        return lookupOrderType(getElementValue("ELEMENT_ORDER_TYPE"));
    }

    /**
     * Parses the amount field on each call. The visible-amount rules and the cost helpers all read
     * the amount through here.
     */
    public int getAmount() {
        return NumberUtilities.parseInt(getElementValue("ELEMENT_AMOUNT"));
    }

    /**
     * Looks the validity type up from the current field text, the same way getOrderType does.
     */
    public StockValidityType getValidityType() {
        return lookupValidityType(getElementValue("ELEMENT_VALIDITY"));
    }
}
