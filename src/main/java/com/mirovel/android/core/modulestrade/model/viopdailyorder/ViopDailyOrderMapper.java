/*
 * Turns XML order elements into ViopDailyOrder objects. parseOrders finds each order node and
 * passes it to mapOrder. mapOrder copies and trims child texts into fields and resolves type keys
 * through TradeDefinitions and contract codes through SymbolCatalog. It builds prices with the
 * symbol's digit count when a symbol is found, and stores every child text, formatted, as display
 * values. The mapper keeps no per-order state, so one instance can map many elements in sequence.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;

import app.mirovel.core.MirovelCore;
import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.client.shared.core.util.date.DateUtils;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.client.shared.core.util.xml.XmlNodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViopDailyOrderMapper {

    private TradeDefinitions tradeTypeProvider;

    private SymbolCatalog symbolResolver;

    private LabelData nameResolver;

    private FieldFormatter displayValueHelper;

    /**
     * Starts with a default FieldFormatter; create replaces it with the caller's formatter after
     * construction.
     */
    protected ViopDailyOrderMapper(TradeDefinitions tradeTypeProvider, SymbolCatalog symbolResolver, LabelData nameResolver) {
        this.tradeTypeProvider = tradeTypeProvider;
        this.symbolResolver = symbolResolver;
        this.nameResolver = nameResolver;
        this.displayValueHelper = new FieldFormatter();
    }

    /**
     * Builds the mapper through the component using MirovelCore's module, then swaps in the given
     * formatter, which every later mapOrder call uses.
     */
    public static ViopDailyOrderMapper create(FieldFormatter displayValueHelper) {
        ViopDailyOrderMapper mapper = ViopDailyOrderComponent.builder().setDependencies(MirovelCore.getModule()).build().createMapper();
        mapper.displayValueHelper = displayValueHelper;
        return mapper;
    }

    /**
     * Reads the element in a fixed sequence. It collects raw display values first, then decodes
     * buy/sell, then copies scalar fields, then formats the display values. It resolves the symbol
     * before the price and the condition data last. Any XmlException from the element aborts the
     * whole order.
     */
    public ViopDailyOrder mapOrder(XmlElement element) throws XmlException {

        ViopDailyOrder dailyOrder = new ViopDailyOrder();

        Map<String, String> displayValues = new HashMap<>();

        // Captures the untrimmed text of every child, keyed by child name, before any field is
        // normalised.
        for (String key : element.childNames()) {
            displayValues.put(key, element.getText(key));
        }

        // This key is not trimmed, so " ALIŞ" with a leading space would not match any case below.
        String buySellTypeKey = element.getTextOr("alisSatis", "");

        OrderAction orderAction = OrderAction.EMPTY;

        // An exact, case-sensitive match. Any other text, including the empty default, leaves
        // OrderAction.EMPTY.
        switch (buySellTypeKey) {
            case "ALIŞ":
                orderAction = OrderAction.BUY;
                break;
            case "SATIŞ":
                orderAction = OrderAction.SELL;
                break;
            case "İptal İsteği":
                orderAction = OrderAction.CANCEL;
                break;
        }

        dailyOrder.buySellTypeKey = buySellTypeKey;
        dailyOrder.orderNo = element.getTextOr("emirNo", "").trim();
        dailyOrder.refNo = element.getTextOr("RefNo", "").trim();
        dailyOrder.code = element.getTextOr("sozlesme", "").trim();
        dailyOrder.board = element.getTextOr("pazar", "").trim();
        dailyOrder.buySellType = orderAction;
        dailyOrder.statusCode = element.getTextOr("durumKodu", "").trim();
        dailyOrder.brokerStatusCode = element.getTextOr("kurumDurumKodu", "").trim();
        dailyOrder.ownerChannelCode = element.getTextOr("ownerChannelCode", "");
        dailyOrder.status = element.getTextOr("durum", "").trim();
        // getDouble is cast to int, truncating toward zero: "12.9" gives amount 12.
        // remainingAmount is handled the same way.
        dailyOrder.amount = (int) element.getDouble("miktar");
        dailyOrder.executedAmount = element.getTextOr("karsilanan", "").trim();
        dailyOrder.remainingAmount = (int) element.getDouble("kMiktar");
        dailyOrder.account = element.getTextOr("hesap", "").trim();
        dailyOrder.orderType = tradeTypeProvider.getViopOrderTypes().findByKey(element.getTextOr("tip", "").trim());
        // Only exactly "E" after trimming sets pClose; any other value, or a missing child, leaves
        // it false.
        dailyOrder.pClose = "E".equals(element.getTextOr("pKapama", "").trim());
        dailyOrder.cost = element.getDouble("deger");
        // An empty or missing text gives the epoch date from fromMillis(0) rather than null.
        // Non-empty text is parsed with the given pattern, and parseOrNull decides the result when
        // parsing fails.
        dailyOrder.transactionEndDate = element.getTextOr("vadeSonu", "").trim().equals("")
                ? DateUtils.fromMillis(0)
                : DateUtils.parseOrNull(element.getTextOr("vadeSonu", "").trim(), "dd/MM/yyyy");
        // Times are parsed as hours and minutes with no separator: "1430" under HHmm is 14:30.
        dailyOrder.orderTime = element.getTextOr("saat", "").trim().equals("")
                ? DateUtils.fromMillis(0)
                : DateUtils.parseOrNull(element.getTextOr("saat", "").trim(), "HHmm");
        dailyOrder.customerName = element.getTextOr("kullanici", "").trim();
        dailyOrder.note = element.getTextOr("aciklama", "").trim();
        dailyOrder.validityType = tradeTypeProvider.getViopValidityTypes().findByKey(element.getTextOr("seans", "").trim());
        dailyOrder.cancelNote = element.getTextOr("iptalNedeni", "").trim();
        dailyOrder.priceType = tradeTypeProvider.getViopPriceTypes().findByKey(element.getTextOr("emirYon", "").trim());
        dailyOrder.orderTransactionDate = element.getTextOr("tarih", "").trim().equals("")
                ? DateUtils.fromMillis(0)
                : DateUtils.parseOrNull(element.getTextOr("tarih", "").trim(), "yyyyMMdd");
        // canModify and canDelete are true only for the trimmed text "1".
        dailyOrder.canModify = "1".equals(element.getTextOr("canModify", "").trim());
        dailyOrder.canDelete = "1".equals(element.getTextOr("canDelete", "").trim());
        dailyOrder.unitNumber = element.getTextOr("unitNumber", "").trim();
        dailyOrder.channelCode = element.getTextOr("channelCode", "");
        dailyOrder.lastProcessDate = element.getTextOr("lastProcessDate", "");
        // Unlike the flags above this value is not trimmed, so " 1" leaves isAfterHourSession
        // false.
        dailyOrder.isAfterHourSession = "1".equals(element.getTextOr("afterHoursSessionType", ""));

        // The formatter output replaces the raw map; that returned map must accept put, because
        // the after-hours step writes into it.
        dailyOrder.displayValues = displayValueHelper.formatAll(displayValues);

        // After-hours orders get the suffix on status, and the "durum" display value is
        // overwritten with that raw status plus suffix, replacing its formatted value.
        if (dailyOrder.isAfterHourSession) {
            dailyOrder.status += "- Akşam";
            dailyOrder.displayValues.put("durum", dailyOrder.status);
        }

        // The symbol is resolved before the price because the price precision depends on it.
        dailyOrder.symbol = symbolResolver.mergeSymbol(dailyOrder.code);

        // With a resolved symbol the price uses its digit count; otherwise TradePrice.create is
        // called without one.
        if (Symbol.isEmpty(dailyOrder.symbol)) {
            dailyOrder.price = TradePrice.create(element.getTextOr("price", "").trim());
        } else {
            dailyOrder.price = TradePrice.create(element.getTextOr("price", "").trim(), dailyOrder.symbol.getDigitCount());
        }

        dailyOrder.dealerCode = element.getTextOr("dealerCode", "").trim();
        dailyOrder.investmentUnitNumber = element.getTextOr("investmentUnitNumber", "").trim();
        dailyOrder.executedPrice = element.getTextOr("executedPrice", "").trim();
        dailyOrder.executedCommissionAmount = element.getTextOr("executedCommissionAmount", "").trim();
        dailyOrder.orderAccountNo = element.getTextOr("orderAccountNo", "").trim();
        dailyOrder.refText = element.getTextOr("RefText", "").trim();
        dailyOrder.focRefText = element.getTextOr("FocRefText", "").trim();

        // When "kosulFiyati" exists, the type, contract, condition symbol, serial code and price
        // are all set. Otherwise only conditionPrice is set, from "akFiyati", and the other
        // condition fields stay null.
        if (element.hasChild("kosulFiyati")) {
            // If getViopConditionTypes returns null, the type falls back to
            // ViopConditionType.NORMAL instead of failing.
            dailyOrder.conditionType = tradeTypeProvider.getViopConditionTypes() != null
                    ? tradeTypeProvider.getViopConditionTypes().findByKey(element.getTextOr("kosulTipi", "").trim())
                    : ViopConditionType.NORMAL;

            dailyOrder.conditionContract = element.getTextOr("kosulSozlesme", "").trim();
            dailyOrder.conditionSymbol = symbolResolver.mergeSymbol(dailyOrder.conditionContract);
            dailyOrder.conditionContractSerialCode = element.getTextOr("kosulSeriKod", "");

            if (Symbol.isEmpty(dailyOrder.conditionSymbol)) {
                dailyOrder.conditionPrice = TradePrice.create(element.getTextOr("kosulFiyati", "").trim());
            } else {
                dailyOrder.conditionPrice = TradePrice.create(element.getTextOr("kosulFiyati", "").trim(), dailyOrder.conditionSymbol.getDigitCount());
            }
        } else {
            dailyOrder.conditionPrice = TradePrice.create(element.getTextOr("akFiyati", "").trim());
        }

        // The display name is a label lookup keyed by the trimmed contract code.
        dailyOrder.displayName = nameResolver.getLabels().translateDefault(dailyOrder.code);

        return dailyOrder;
    }

    /**
     * Returns an empty list rather than null when no order nodes are found. An XmlException from
     * any node aborts the whole parse, with no partial list returned.
     */
    public ViopDailyOrderList parseOrders(XmlElement element) throws XmlException {
        ViopDailyOrderList orderList = new ViopDailyOrderList();

        orderList.orders = new ArrayList<>();

        // Order nodes are looked up under the "DAILYORDERS" path with the "ViopDailyOrder" node
        // name.
        XmlNodeList viopNodes = element.findNodeList("DAILYORDERS", "ViopDailyOrder");

        if (viopNodes != null) {

            for (int index = 0; index < viopNodes.getCount(); index++) {

                // Nodes are mapped and appended in document order, so list positions match node
                // positions.
                ViopDailyOrder order = mapOrder(viopNodes.getElement(index));

                orderList.orders.add(order);
            }
        }

        return orderList;
    }

}
