/*
 * Turns a portfolio XML response into a PortfolioSummary. parsePortfolio walks the PORTFOLIOITEMS
 * and PORTFOLIOSUBITEMS lists and builds each entry with parsePortfolioItem or parseSubItem. It
 * sums item gain/loss and volume, then copies the items into a second list that is sorted only
 * when a comparator is set. Each item gets its symbol from the catalog, and its attributes from
 * the field formatter using that symbol's digit count.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import app.mirovel.core.MirovelCore;
import app.logging.CompareResult;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.client.shared.core.util.xml.XmlNodeList;
import app.trade.config.SymbolCatalog;
import com.mirovel.android.core.configuration.model.StockType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class PortfolioManager {

  private Comparator<PortfolioItem> comparator;
  private SymbolCatalog symbolResolver;
  private FieldFormatter attributeMapper;

  public PortfolioManager(SymbolCatalog symbolResolver) {
    this.symbolResolver = symbolResolver;
    attributeMapper = new FieldFormatter();
  }

  /**
   * Obtains the manager through the component builder with the app's core module, then swaps in
   * the caller's formatter for the default one. A null comparator leaves results in XML order.
   */
  public static PortfolioManager create(Comparator<PortfolioItem> comparator,
      FieldFormatter attributeMapper) {
    PortfolioManager manager = PortfolioComponentImpl.builder()
        .setModule(MirovelCore.getModule())
        .build()
        .getPortfolioManager();

    manager.setComparator(comparator);
    manager.attributeMapper = attributeMapper;
    return manager;
  }

  public PortfolioItem parsePortfolioItem(XmlElement xml)
      throws XmlException {

    PortfolioItem item = new PortfolioItem();

    // Every child element is copied as text under its own name, so the attributes map covers all
    // fields, not only those read below.
    Map<String, String> fields = new HashMap<>();
    for (String fieldKey : xml.childNames()) {
      fields.put(fieldKey, xml.getText(fieldKey));
    }

    item.name = xml.getText("name");
    item.code = xml.getText("code");
    String securityTypeStr = xml.getText("secType");
    String vade = xml.getText("vade");
    double amount = xml.getDouble("amount");
    double amountT0 = xml.getDouble("amountT0");
    double amountT1 = xml.getDouble("amountT1");
    double amountT2 = xml.getDouble("amountT2");
    double amountB = xml.getDouble("amountB");
    item.amountToSell = xml.getInt("amountToSell");
    double averagePrice = xml.getDouble("price");
    double averageCost = xml.getDouble("cost");
    item.volume = xml.getDouble("volume");

    item.gainLoss = xml.getDouble("gainLoss");
    item.totalGainLoss = xml.getDouble("totalGainLoss");

    if (item.totalGainLoss > 0) {
      CompareResult gainLossDirection = CompareResult.POSITIVE;
    } else if (item.totalGainLoss < 0) {
      CompareResult gainLossDirection = CompareResult.NEGATIVE;
    }

    item.shortName = xml.getText("stockShortName");
    String serialCode = xml.getText("serialCode");
    // The security type is taken from serialCode, and its code scopes every symbol lookup below.
    item.securityType = StockType.fromCode(serialCode);

    // The lookup tries name, then shortName, then code, each with the security type's code, and
    // keeps the first non-empty symbol. If all three miss, the item keeps an empty symbol.
    Symbol symbol = symbolResolver.findSymbolFor(item.name, item.securityType.getCode());
    if (Symbol.isEmpty(symbol)) {
      symbol = symbolResolver.findSymbolFor(item.shortName, item.securityType.getCode());
      if (Symbol.isEmpty(symbol)) {
        symbol = symbolResolver.findSymbolFor(item.code, item.securityType.getCode());
      }
    }

    item.symbol = symbol;
    // The digit count is passed only when a symbol was found; with no symbol, null goes in its
    // place.
    item.attributes = attributeMapper.formatAll(fields,
        Symbol.isEmpty(symbol) ? null : item.symbol.getDigitCount());

    return item;
  }

  /**
   * Builds a sub item from its name, its value in three currencies and its integer type, with no
   * symbol lookup.
   */
  public PortfolioSubItem parseSubItem(XmlElement xml) throws XmlException {
    PortfolioSubItem item = new PortfolioSubItem();
    item.name = xml.getText("subName");
    // The value is stored raw, as the VIOP sub items are: the account drawer formats it.
    item.value = xml.getText("value");
    item.valueUsd = xml.getText("valueUSD");
    item.valueEur = xml.getText("valueEUR");
    item.type = xml.getInt("type");
    return item;
  }

  public void setComparator(Comparator<PortfolioItem> comparator) {
    this.comparator = comparator;
  }

  public PortfolioSummary parsePortfolio(XmlElement xml)
      throws XmlException {
    PortfolioSummary summary = new PortfolioSummary();
    summary.items = new ArrayList<>();
    summary.sortedItems = new ArrayList<>();
    summary.subItems = new ArrayList<>();
    summary.totalGainLoss = 0.0F;
    summary.totalVolume = 0.0F;

    // A missing list gives null and leaves items empty. Otherwise the totals add up per item, e.g.
    // totalGainLoss values 5.0 and -2.0 give 3.0.
    XmlNodeList nodeList = xml.findNodeList("PORTFOLIOITEMS", "PortfolioItem");
    PortfolioItem portfolioItem;
    if (nodeList != null) {
      for (int i = 0; i < nodeList.getCount(); i++) {
        portfolioItem = parsePortfolioItem(nodeList.getElement(i));
        if (portfolioItem != null) {
          summary.items.add(portfolioItem);
          summary.totalGainLoss += portfolioItem.getTotalGainLoss();
          summary.totalVolume += portfolioItem.getVolume();
        }
      }
    }

    nodeList = xml.findNodeList("PORTFOLIOSUBITEMS", "SubItem");
    if (nodeList != null) {
      for (int i = 0; i < nodeList.getCount(); i++) {
        summary.subItems.add(parseSubItem(nodeList.getElement(i)));
      }
    }

    // sortedItems gets its own copy of the items, so sorting reorders only that list and items
    // stay in XML order.
    summary.sortedItems.addAll(summary.items);
    if (comparator != null) {
      summary.sortItems(comparator);
    }

    return summary;
  }
}
