/*
 * Turns daily-order XML into StockDailyOrder objects. parseOrder copies every child element's text
 * into a map, formats that map into the order's display values and reads the typed fields. It then
 * resolves the symbol through the symbol catalog, fills the chain references and finally applies
 * label translation to the display name; parseOrders repeats this for each DailyOrder node.
 * Validity and order types come from the trade definitions and the chain capability from the
 * session, so these providers must be ready before parsing.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;

import app.mirovel.core.MirovelCore;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;

import app.client.shared.core.util.date.DateUtils;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.client.shared.core.util.xml.XmlNodeList;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StockDailyOrderParser {
    /**
     * Set to a default FieldFormatter by the constructor; create replaces it with the caller's
     * formatter.
     */
    private FieldFormatter displayFormatter;
    private SymbolCatalog symbolProvider;
    private LabelData labelProvider;
    private TradeDefinitions tradeModelProvider;
    private TradeSession sessionProvider;

    protected StockDailyOrderParser(TradeDefinitions tradeModelProvider, SymbolCatalog symbolProvider, LabelData labelData, TradeSession sessionProvider) {
        this.tradeModelProvider = tradeModelProvider;
        this.symbolProvider = symbolProvider;
        this.labelProvider = labelData;
        this.sessionProvider = sessionProvider;
        displayFormatter = new FieldFormatter();
    }

    /**
     * Obtains a parser through a provider built from MirovelCore's module, then swaps in the given
     * formatter, so displayValues use that formatter rather than the default one.
     */
    public static StockDailyOrderParser create(FieldFormatter displayFormatter) {
        StockDailyOrderProviderImpl.StockDailyOrderProviderBuilder builder = StockDailyOrderProviderImpl.builder();

        builder.module(MirovelCore.getModule());
        StockDailyOrderProvider provider = builder.build();

        StockDailyOrderParser parser = provider.getParser();
        parser.displayFormatter = displayFormatter;
        return parser;
    }


    public StockDailyOrder parseOrder(XmlElement xml) throws XmlException {
        StockDailyOrder dailyOrder = new StockDailyOrder();

        // full field map
        Set<String> childNames = xml.childNames();
        // Holds every child's raw text keyed by element name, so display values also cover fields
        // that have no typed counterpart.
        Map<String, String> fullFieldMap = new HashMap<>();
        for (String childName: childNames)
            fullFieldMap.put(childName, xml.getText(childName));

        dailyOrder.accountNo = xml.getText("AccountNo");
        dailyOrder.refNo = xml.getText("RefNo");
        dailyOrder.imkbRefNo = xml.getText("IMKBRefNo");
        dailyOrder.orgRefNo = xml.getText("OrgRefNo");
        dailyOrder.code = xml.getText("Stock").trim();
        dailyOrder.buySellType = OrderAction.parse(xml.getText("BuySell"));
        dailyOrder.status = xml.getText("Status");
        dailyOrder.statusCode = xml.getText("StatusCode");
        dailyOrder.valor = DateUtils.parseOrNull(xml.getText("Valor"), "dd.MM.yyyy");
        // Size and the other counts are read as doubles and cast to int, which drops any fraction.
        dailyOrder.amount = (int) xml.getDouble("Size");
        dailyOrder.volume = xml.getDouble("Volume");
        dailyOrder.remainingAmount = (int) xml.getDouble("RemainingSize");
        dailyOrder.executedAmount = (int) xml.getDouble("ExecutedSize");
        // The only count read with a default: a missing visibleAmount element gives 0.
        dailyOrder.visibleAmount = (int) xml.getDoubleOr("visibleAmount",0);
        dailyOrder.executedPrice = TradePrice.create(xml.getText("ExecutedPrice"));
        dailyOrder.executedVolume = xml.getDouble("ExecutedVolume");
        // Only the exact text "1" counts as true; any other text, such as "true" or "0", gives
        // false.
        dailyOrder.canDelete = "1".equals(xml.getText("CanDelete"));
        dailyOrder.canModify = "1".equals(xml.getText("CanModify"));
        dailyOrder.canValidityMod = "1".equals(xml.getText("CanValidityMod"));
        dailyOrder.canModifyAmount = "1".equals(xml.getText("CanModifyAmount"));
        dailyOrder.canModifyPrice = "1".equals(xml.getText("CanModifyPrice"));
        // Depends on the session, not on the order XML, and is false when no trader has been
        // selected.
        dailyOrder.canChain = sessionProvider.getLastSelectedTrader() != null && sessionProvider.getLastSelectedTrader().hasChainOrder();
        dailyOrder.validityType = tradeModelProvider.getStockValidityTypes().findById(xml.getText("TimeInForce"));
        dailyOrder.stockOrderType = tradeModelProvider.getStockOrderTypes().findById(xml.getText("OrderType"));
        dailyOrder.orderDate = DateUtils.parseOrNull(xml.getText("OrderDate"), "yyyyMMddHHmmss");

        dailyOrder.aStatus = xml.getText("AStatus");
        dailyOrder.shortName = xml.getText("stockShortName");
        dailyOrder.serialType = xml.getText("serialCode");

        dailyOrder.orderSellShort = xml.getTextOr("OrderSellShort", "");
        dailyOrder.sellShortType = xml.getTextOr("SellShortType", "");
        dailyOrder.sellShortCover = xml.getTextOr("SellShortCover", "");

        dailyOrder.displayValues = displayFormatter.formatAll(fullFieldMap);

        // Looks the symbol up by short name first. When that yields an empty symbol, it retries
        // with the stock code, and that path parses the price without a digit count even if the
        // retry succeeds. When the first lookup succeeds, the price uses the symbol's digit count.
        Symbol symbol = symbolProvider.findSymbolFor(dailyOrder.shortName, dailyOrder.serialType);

        if (Symbol.isEmpty(symbol)) {
            symbol = symbolProvider.findSymbolFor(dailyOrder.code, dailyOrder.serialType);
            dailyOrder.price = TradePrice.create(xml.getText("Price"));
        } else
            dailyOrder.price = TradePrice.create(xml.getText("Price"), symbol.getDigitCount());

        dailyOrder.symbol = symbol;

        // The default covers a missing element, and the check below covers one that is present but
        // empty. For example, an empty ChainRefNo with RefNo 123 yields 123.
        dailyOrder.chainRefNo = xml.getTextOr("ChainRefNo", dailyOrder.refNo);
        if (StringUtils.isEmpty(dailyOrder.chainRefNo))
            dailyOrder.chainRefNo = dailyOrder.refNo;

        dailyOrder.chainOrgRefNo = xml.getTextOr("ChainOrgRefNo", dailyOrder.orgRefNo);
        if (StringUtils.isEmpty(dailyOrder.chainOrgRefNo))
            dailyOrder.chainOrgRefNo = dailyOrder.orgRefNo;

        // Runs last because it translates shortName, which must already be set.
        dailyOrder.updateFromLabel(labelProvider.getLabels());

        return dailyOrder;
    }


    /**
     * When findNodeList returns null, the result is an empty list. An XmlException from any single
     * order aborts the whole parse.
     */
    public StockDailyOrderList parseOrders(XmlElement xml) throws XmlException {
        StockDailyOrderList stockDailyOrderList = new StockDailyOrderList();
        stockDailyOrderList.orders = new ArrayList<>();

        XmlNodeList nodes = xml.findNodeList("DAILYORDERS", "DailyOrder");
        if (nodes != null) {
            for (int i = 0; i < nodes.getCount(); i++) {
                StockDailyOrder stockDailyOrder = parseOrder(nodes.getElement(i));
                stockDailyOrderList.orders.add(stockDailyOrder);
            }
        }
        return stockDailyOrderList;
    }
}
