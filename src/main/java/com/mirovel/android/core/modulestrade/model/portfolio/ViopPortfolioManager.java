/*
 * Turns a VIOP portfolio XML response into a ViopPortfolioSummary. parsePortfolio reads the
 * PORTFOLIOITEMS list of ViopPortfolioItem elements and the PORTFOLIOSUBITEMS list, then copies
 * the items into a list that is sorted when a comparator is set. Each item's symbol comes from the
 * catalog's mergeSymbol on the trimmed name. All raw child fields go through the field formatter
 * with that symbol's digit count. Unlike PortfolioManager, it keeps no totals.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import app.mirovel.core.MirovelCore;
import app.logging.CompareResult;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.client.shared.core.util.xml.XmlNodeList;
import app.trade.config.SymbolCatalog;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulestrade.model.FieldFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ViopPortfolioManager {

  private Comparator<ViopPortfolioItem> comparator;
  private SymbolCatalog symbolResolver;
  private FieldFormatter attributeMapper;

  public ViopPortfolioManager(SymbolCatalog symbolResolver) {
    this.symbolResolver = symbolResolver;
    attributeMapper = new FieldFormatter();
  }

  /**
   * Built through the component with the app's core module. The caller's formatter then replaces
   * the default one installed by the constructor.
   */
  public static ViopPortfolioManager create(Comparator<ViopPortfolioItem> comparator,
      FieldFormatter attributeMapper) {
    ViopPortfolioManager manager = ViopPortfolioComponentImpl.builder()
        .setModule(MirovelCore.getModule())
        .build()
        .getViopPortfolioManager();
    manager.setComparator(comparator);
    manager.attributeMapper = attributeMapper;
    return manager;
  }

  public ViopPortfolioItem parseItem(XmlElement xml)
      throws XmlException {

    ViopPortfolioItem item = new ViopPortfolioItem();
    Map<String, String> fields = new HashMap<>();
    for (String fieldKey : xml.childNames()) {
      fields.put(fieldKey, xml.getText(fieldKey));
    }

    double price = xml.getDouble("price");

    // A missing name becomes an empty string, and the trimmed value is what mergeSymbol receives
    // below.
    item.name = xml.getTextOr("name", "").trim();
    item.gainLoss = xml.getDouble("gainLoss");
    if (item.gainLoss > 0) {
      CompareResult gainLossDirection = CompareResult.POSITIVE;
    } else if (item.gainLoss < 0) {
      CompareResult gainLossDirection = CompareResult.NEGATIVE;
    }
    double gainLossPercent = xml.getDoubleOr("karZararYuzde", 0.);
    double longPosition = xml.getDouble("uzunPoz");
    double shortPosition = xml.getDouble("kisaPoz");
    double openPositionTotal = xml.getDouble("acikPozTop");
    item.netPosition = xml.getDouble("netPoz");
    double openPositionChange = xml.getDouble("acikPozDeg");
    String status = xml.getText("durum");

    double averageCost = xml.getDouble("cost");

    // Only one lookup is made, by name, with none of the fallback keys PortfolioManager tries.
    Symbol symbol = symbolResolver.mergeSymbol(item.name);
    item.symbol = symbol;
    // The digit count is passed only for a non-empty symbol; otherwise null goes in its place.
    item.attributes = attributeMapper.formatAll(fields,
        Symbol.isEmpty(symbol) ? null : item.symbol.getDigitCount());

    return item;
  }

  public PortfolioSubItem parseSubItem(XmlElement xml) throws XmlException {
    PortfolioSubItem item = new PortfolioSubItem();
    item.name = xml.getText("subName");
    item.value = xml.getText("value");
    item.valueUsd = xml.getText("valueUSD");
    item.valueEur = xml.getText("valueEUR");
    item.type = xml.getInt("type");
    return item;
  }

  public void setComparator(Comparator<ViopPortfolioItem> comparator) {
    this.comparator = comparator;
  }

  public ViopPortfolioSummary parsePortfolio(XmlElement xml)
      throws XmlException {
    ViopPortfolioSummary summary = new ViopPortfolioSummary();
    summary.items = new ArrayList<>();
    summary.sortedItems = new ArrayList<>();
    summary.subItems = new ArrayList<>();

    XmlNodeList nodeList = xml.findNodeList("PORTFOLIOITEMS", "ViopPortfolioItem");
    // A null or empty list adds nothing; otherwise every parsed element is added as it comes.
    if (nodeList != null && nodeList.getCount() > 0) {
      for (int i = 0; i < nodeList.getCount(); i++) {
        summary.items.add(parseItem(nodeList.getElement(i)));
      }
    }

    nodeList = xml.findNodeList("PORTFOLIOSUBITEMS", "SubItem");
    if (nodeList != null && nodeList.getCount() > 0) {
      for (int i = 0; i < nodeList.getCount(); i++) {
        summary.subItems.add(parseSubItem(nodeList.getElement(i)));
      }
    }

    // sortedItems is a separate copy, so sorting leaves items in XML order.
    summary.sortedItems.addAll(summary.items);
    if (comparator != null) {
      summary.sortItems(comparator);
    }

    return summary;
  }
}
