/*
 * Adds display and calculation helpers for a stock order screen to the order request: texts for
 * the stock code, price and total, an ordered summary map, and conversions between a quantity and
 * an amount. Every helper reads the order type, selected price, amount and stock detail from the
 * base request at call time, so the results follow whatever the request holds at that moment. The
 * PIYASA, PIYASADAN_LIMIT and IMBALANCE order types show no limit price, and order types other
 * than NORMAL are priced from the stock detail instead of the selected price.
 */
package com.mirovel.android.vakifbank.order.validation;

import android.text.Html;

import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.StockOrderRequest;
import e.a.a.a.a0.number.FNumber;

import java.util.LinkedHashMap;
import java.util.Map;

public class StockOrderInfo extends StockOrderRequest {

  public StockOrderInfo(OrderType orderType, TradeDefinitions tradeDefinitions,
                        TradeSession tradeSession) {
    super(orderType, tradeDefinitions, tradeSession);

  }

  public static StockOrderInfo create(OrderType orderType, TradeDefinitions tradeDefinitions,
                                      TradeSession tradeSession) {
    return new StockOrderInfo(orderType, tradeDefinitions, tradeSession);
  }

  /**
   * The order cost text of the cost field: two fraction digits and no grouping, as the screen
   * writes it when the amount changes, so that its cost watcher can parse it back.
   */
  public String getCostText() {
    return formatAmount(2,false);
  }


  /**
   * Returns "Piyasa" for the three market-style types whatever price is selected. For any other
   * type it needs both a stock detail and a selected price, else it returns empty text. The order
   * type must not be null here, unlike in the calculate methods, which treat null as NORMAL.
   */
  public String getPriceDisplay() {

    if (!getOrderTypeValue().equals(StockOrderType.PIYASA) && !getOrderTypeValue().equals(
        StockOrderType.PIYASADAN_LIMIT)
        && !getOrderTypeValue().equals(StockOrderType.IMBALANCE)) {
      if (getStockDetail() != null && getSelectedPrice() != null) {
        return getSelectedPrice().getDisplay();
      } else {
        return "";
      }
    } else {
      return "Piyasa";
    }


  }

  /**
   * Tries in turn the stock detail's code and serial code, then the ELEMENT_STOCK and
   * ELEMENT_STOCK_SERIAL_TYPE values, then ELEMENT_STOCK alone, and finally empty text. Example:
   * code "X" with serial "E" gives "X.E".
   */
  public String getStockCode() {
    if (getStockDetail() != null) {
      return getStockDetail().getCode() + "." + getStockDetail().getSerialCode();
    } else if (getElementValue("ELEMENT_STOCK") != null && getElementValue(
        "ELEMENT_STOCK_SERIAL_TYPE") != null) {
      return getElementValue("ELEMENT_STOCK") + "." + getElementValue(
          "ELEMENT_STOCK_SERIAL_TYPE");
    } else if (getElementValue("ELEMENT_STOCK") != null) {
      return getElementValue("ELEMENT_STOCK");
    }
    return "";
  }

  /**
   * The LinkedHashMap keeps insertion order, so the entries appear in the order put here. Any
   * action other than BUY gives "SAT". Html.fromHtml drops the sup tag and keeps its text, so the
   * last key reads "Tutar*". The order type and validity must not be null.
   */
  public Map<String, String> buildSummaryMap(OrderAction orderAction){

    Map<String, String> map = new LinkedHashMap<>();
    map.put("Hisse", getStockCode());
    map.put("Emir", orderAction == OrderAction.BUY ? "AL" : "SAT");
    map.put("Fiyat", getPriceDisplay());
    map.put("Adet", String.valueOf(getAmountValue()));
    map.put("Emir Tipi", getOrderTypeValue().getName());
    map.put("Geçerlilik", getValidityValue().getName());
    map.put(Html.fromHtml("Tutar<sup>*</sup>").toString(),
            getTotalAmount(orderAction));
    return map;

  }

  /**
   * A NORMAL order multiplies the selected price by the amount. Any other type needs a stock
   * detail and uses its ceiling price for BUY and its floor price for any other action. Example:
   * amount 100, ceiling 12.5 and BUY give FNumber.of(1250.0). Returns empty text when the needed
   * price is missing, including a NORMAL order with no selected price.
   */
  public String getTotalAmount(OrderAction action) {
    if (getOrderTypeValue() == StockOrderType.NORMAL) {
      if (getSelectedPrice() != null) {
        return FNumber.of(getSelectedPrice().getValue() * getAmountValue())
            .toString();
      }
    } else if (getStockDetail() != null) {
      if (action == OrderAction.BUY) {
        return FNumber.of(getAmountValue() * getStockDetail().getCeilPrice()).toString();
      } else {
        return FNumber.of(getAmountValue() * getStockDetail().getFloorPrice()).toString();
      }
    }
    return "";
  }

  /**
   * Returns 0 without a stock detail and treats a null order type as NORMAL. For NORMAL, the
   * selected price goes through FNumber with grouping off and the stock's digit count as its
   * maximum fraction digits, and the result from getDouble() is multiplied by the quantity. With
   * no selected price the result stays 0. Example: a non-NORMAL order with sell price 0, last
   * price 8.4 and quantity 10 gives 84.0.
   */
  public double calculateTotalAmount(int squantity) {

    if (getStockDetail() == null) {
      return 0;
    }

    double selectedPrice = 0;
    double sellPrice = getStockDetail().getSellPrice();
    double lastPrice = getStockDetail().getLastPrice();
    double ceilingPrice = getStockDetail().getCeilPrice();

    StockOrderType selectedOrderTypeValue = getOrderTypeValue() == null
        ? StockOrderType.NORMAL :
        getOrderTypeValue();

    if (StockOrderType.NORMAL.equals(selectedOrderTypeValue)) {
      if (getSelectedPrice()!= null) {

        FNumber fNumber = FNumber.of(getSelectedPrice().getValue());
        fNumber.setTrailingZeros(false);
        fNumber.setGroupingUsed(false);
        fNumber.withMaximumFractionDigits(getStockDetail().getDigitCount());
        selectedPrice = fNumber.getDouble();

        selectedPrice *= squantity;

      }

    // Without a sell price the last price is used, then the ceiling price.
    } else if (0.0 != sellPrice) {
      selectedPrice = sellPrice * squantity;
    } else if (0.0 != lastPrice) {
      selectedPrice = lastPrice * squantity;
    } else {
      selectedPrice = ceilingPrice * squantity;
    }

    return selectedPrice;
  }

  /**
   * Chooses the price the same way as calculateTotalAmount, then returns floor(amount / price)
   * cast to int. Example: amount 100 and sell price 7 on a non-NORMAL order give floor(14.28…) =
   * 14. A NORMAL order with no selected price returns 0.
   */
  public int calculateQuantity(double selectedAmount) {

    if (getStockDetail() == null) {
      return 0;
    }

    double selectedPrice = 0;
    double sellPrice = getStockDetail().getSellPrice();
    double lastPrice = getStockDetail().getLastPrice();
    double ceilingPrice = getStockDetail().getCeilPrice();

    StockOrderType selectedOrderTypeValue = getOrderTypeValue() == null
        ? StockOrderType.NORMAL :
        getOrderTypeValue();

    if (StockOrderType.NORMAL.equals(selectedOrderTypeValue)) {
      if (getSelectedPrice() != null) {
        FNumber fNumber = FNumber.of(getSelectedPrice().getValue());
        fNumber.setTrailingZeros(false);
        fNumber.setGroupingUsed(false);
        fNumber.withMaximumFractionDigits(getStockDetail().getDigitCount());
        selectedPrice = fNumber.getDouble();
        selectedPrice = Math.floor(selectedAmount / selectedPrice);
      }
    } else if (0.0 != sellPrice) {
      selectedPrice = Math.floor(selectedAmount / sellPrice);
    } else if (0.0 != lastPrice) {
      selectedPrice = Math.floor(selectedAmount / lastPrice);
    } else {
      // Here the divisor can be 0 when all three prices are 0, giving infinity, which the int
      // cast clamps.
      selectedPrice = Math.floor(selectedAmount / ceilingPrice);
    }

    return (int) selectedPrice;
  }
}
