/*
 * Change form for an existing stock order that builds an ordered confirmation map of the order's
 * fields. Old and new values appear only for the field the modify type names. Texts come from the
 * stock detail, the original order and the element values held by StockModifyForm.
 */
package com.mirovel.android.vakifbank.order.validation;

import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import e.a.a.a.y.label.di.Labels;
import app.trade.order.viop.StockModifyForm;

import java.util.LinkedHashMap;
import java.util.Map;

public class StockOrderSummary extends StockModifyForm {

  private StockOrderSummary(TradeDefinitions tradeDefinitions,
                            TradeSession tradeSession,
                            ModifyType modifyType,
                            Labels labels) {
    super(tradeDefinitions, tradeSession, modifyType, labels);
  }

  public static StockOrderSummary create(TradeDefinitions tradeDefinitions,
                                         TradeSession tradeSession,
                                         ModifyType modifyType,
                                         Labels labels) {
    return new StockOrderSummary(tradeDefinitions, tradeSession, modifyType, labels);
  }

  /**
   * Insertion order is the display order. MOD_PRICE, MOD_AMOUNT and MOD_VALIDITY each replace one
   * single entry with an old and new pair. Example: MOD_AMOUNT gives Hisse, Emir, Fiyat, Eski
   * Adet, Yeni Adet, Emir Tipi, Geçerlilik. getOrder() must not be null here, unlike in
   * getStockText.
   */
  public Map<String, String> buildDetails() {
    Map<String, String> modifyDetails = new LinkedHashMap<>();
    modifyDetails.put("Hisse", getStockText());
    modifyDetails.put("Emir",
                      getOrder().getBuySellType() == OrderAction.BUY ? "AL" : "SAT");

    if (getModifyType() == ModifyType.MOD_PRICE) {
      modifyDetails.put("Eski Fiyat", getOldPrice().getDisplay());
      modifyDetails.put("Yeni Fiyat", getPriceText());
    } else {
      modifyDetails.put("Fiyat", getPriceText());
    }

    if (getModifyType() == ModifyType.MOD_AMOUNT) {
      modifyDetails.put("Eski Adet", getElementValue("ELEMENT_OLD_AMOUNT"));
      modifyDetails.put("Yeni Adet", String.valueOf(getAmount()));
    } else {
      modifyDetails.put("Adet", getElementValue("ELEMENT_AMOUNT"));
    }

    modifyDetails.put("Emir Tipi", getOrderType().getName());

    if (getModifyType() == ModifyType.MOD_VALIDITY) {
      modifyDetails.put("Eski Geçerlilik", lookupValidityType(getElementValue("ELEMENT_OLD_VALIDITY")).getName());
      modifyDetails.put("Yeni Geçerlilik", getValidityType().getName());
    } else {
      modifyDetails.put("Geçerlilik", getValidityType().getName());
    }
    return modifyDetails;
  }

  /**
   * For the three market-style types the order type's own name replaces the price. Otherwise it
   * shows the price's display text, or empty text when no price is set.
   */
  public String getPriceText() {

    if (!getOrderType().equals(StockOrderType.PIYASA) && !getOrderType().equals(
        StockOrderType.PIYASADAN_LIMIT)
        && !getOrderType().equals(StockOrderType.IMBALANCE)) {
      if (getPrice() != null) {
        return  getPrice().getDisplay();
      } else {
        return "";
      }
    }

    return getOrderType().getName();
  }

  /**
   * Tries the stock detail's code and serial code first, then the original order's code and serial
   * type, then ELEMENT_STOCK alone, and finally empty text.
   */
  public String getStockText() {

    if (getStockDetail() != null) {
      return getStockDetail().getCode() + "." + getStockDetail()
          .getSerialCode();
    } else if (getOrder() != null) {
      return getOrder().getCode() + "." + getOrder().getSerialType();
    } else if (getElementValue("ELEMENT_STOCK")!=null) {
      return getElementValue("ELEMENT_STOCK");
    }
    return "";
  }

  public boolean isPriceSelected(TradePrice price) {
    // Compares the two values with ==, so only exactly equal values match. It is false when either
    // price is null.
    return price!=null && getPrice()!=null && getPrice().getValue() == price.getValue();
  }

}
