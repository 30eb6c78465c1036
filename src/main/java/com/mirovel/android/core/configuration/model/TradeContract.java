/*
 * Holds contract data on top of Symbol: an underlying, a strike price, an expiry date, a board, a
 * type and a put/call value. Factories build it from raw values, from JSON or from an existing
 * Symbol. The JSON constructor and toJSON use the same short keys, so createFromJSON can read back
 * what toJSON wrote. Two comparators sort lists: one by code alone, and one by future/option type,
 * then a fixed priority table of underlyings, then code. EMPTY and isEmpty provide a shared
 * placeholder and a test for it.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import platform.base.core.common.utils.compare.Comparators;
import platform.base.core.common.utils.compare.KeyExtractor;
import e.a.a.a.a0.number.NumberUtilities;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeContract extends Symbol {

  /**
   * Shared placeholder built with the no-arg constructor's defaults; isEmpty compares against it.
   */
  public static final TradeContract EMPTY = new TradeContract();

  /**
   * Stays null until getUnderlyingSecurityPriorityMap first runs.
   */
  private static Map<String, Integer> underlyingSecurityPriorityMap;

  /**
   * Orders contracts by the string that getCode returns.
   */
  public static final Comparator<TradeContract> ALPHABETIC_COMPARATOR =
      Comparators.comparing(new KeyExtractor<TradeContract>() {
        @Override public String getString(TradeContract tradeContract) {
          return tradeContract.getCode();
        }
      });

  // Groups by future/option type, then puts higher-priority underlyings first, then orders by code.
  public static final Comparator<TradeContract> USC_COMPARATOR = new Comparator<TradeContract>() {
    @Override public int compare(TradeContract o1, TradeContract o2) {
      // Calls equals and compareTo on futureOpsiyonType, and compareTo on getCode, so both
      // contracts need non-null values there. The no-arg and JSON constructors set empty strings
      // rather than null.
      if (o1.futureOpsiyonType.equals(o2.futureOpsiyonType)) {

        // An underlying that is not in the table gets priority 0, which is below every listed one.
        int o1Priority = getUnderlyingSecurityPriorityMap().containsKey(o1.underlyingSecurity) ? getUnderlyingSecurityPriorityMap().get(o1.underlyingSecurity) : 0;

        int o2Priority = getUnderlyingSecurityPriorityMap().containsKey(o2.underlyingSecurity) ? getUnderlyingSecurityPriorityMap().get(o2.underlyingSecurity) : 0;

        if (o1Priority == o2Priority) {
          return o1.getCode().compareTo(o2.getCode());
        } else {
          // The arguments are passed as (o2, o1) so that higher priority comes first. With the
          // same type, an XU030 contract (50) sorts ahead of one on an unlisted underlying (0),
          // and two unlisted ones fall back to code order.
          return NumberUtilities.compare(o2Priority, o1Priority);
        }
      } else {
        return o1.futureOpsiyonType.compareTo(o2.futureOpsiyonType);
      }
    }
  };

  /**
   * These two fields hide Symbol's fields of the same names. The parcel wrapper saves both copies,
   * and getBoard below returns this one.
   */
  protected String underlyingSecurity;
  protected Double strikePrice;

  protected String board;

  protected CalendarDate expireDate;
  protected String futureOpsiyonType;
  protected String type; //TODO: Enum
  protected String putCall; //TODO: Enum
  protected boolean isFreeMargin;

  public static TradeContract create(String code, String name, String group, int yuvarlamaBasamaSayisi, String silinmisOzelKodu, String riskLevel, String issuer, String cloudCode) {
    return new TradeContract(code, name, group, yuvarlamaBasamaSayisi, silinmisOzelKodu, riskLevel, issuer, cloudCode);
  }

  public static TradeContract createFromJSON(JSONObject jsonObject) throws JSONException {
    return new TradeContract(jsonObject);
  }

  public static TradeContract createFromSymbol(Symbol symbol){
    return new TradeContract(symbol);
  }

  /**
   * Built on the first call and then kept in the static field. A higher number sorts earlier in
   * USC_COMPARATOR.
   */
  private static Map<String, Integer> getUnderlyingSecurityPriorityMap() {
    if (underlyingSecurityPriorityMap == null) {
      underlyingSecurityPriorityMap = new HashMap<>();
      underlyingSecurityPriorityMap.put("XU030", 50);
      underlyingSecurityPriorityMap.put("USD/TRL", 49);
      underlyingSecurityPriorityMap.put("EUR/TRL", 48);
      underlyingSecurityPriorityMap.put("EUR/USD", 47);
      underlyingSecurityPriorityMap.put("XAU/USD", 46);
      underlyingSecurityPriorityMap.put("XGLD", 45);
      underlyingSecurityPriorityMap.put("GARAN", 44);
      underlyingSecurityPriorityMap.put("TUPRS", 43);
      underlyingSecurityPriorityMap.put("THYAO", 42);
      underlyingSecurityPriorityMap.put("ISCTR", 41);
      underlyingSecurityPriorityMap.put("TCELL", 40);
      underlyingSecurityPriorityMap.put("SAHOL", 39);
      underlyingSecurityPriorityMap.put("AKBNK", 38);
      underlyingSecurityPriorityMap.put("YKBNK", 37);
      underlyingSecurityPriorityMap.put("EREGL", 36);
      underlyingSecurityPriorityMap.put("VAKBN", 35);
      underlyingSecurityPriorityMap.put("ELCBAS", 34);
      underlyingSecurityPriorityMap.put("COT_EGESTD1", 33);
      underlyingSecurityPriorityMap.put("WHT_POL", 32);
      underlyingSecurityPriorityMap.put("SASX-10,BA", 31);
    }

    return underlyingSecurityPriorityMap;
  }

  /**
   * Null, a null code, or equality with EMPTY under the inherited equals all count as empty.
   */
  public static boolean isEmpty(TradeContract tradeContract) {
    return tradeContract == null || tradeContract.getCode() == null || EMPTY.equals(tradeContract);
  }

  /**
   * A NaN strike marks a missing strike price, and toJSON leaves it out.
   */
  protected TradeContract() {
    underlyingSecurity = "";
    board = "";
    expireDate = null;
    futureOpsiyonType = "";
    type = "";
    putCall = "";
    strikePrice = Double.NaN;
  }

  public TradeContract(String code, String name, String group, int yuvarlamaBasamaSayisi, String silinmisOzelKodu, String riskLevel, String issuer, String cloudCode) {
    super(code, name, group, yuvarlamaBasamaSayisi, silinmisOzelKodu, riskLevel, issuer, cloudCode);
  }

  /**
   * Missing string keys fall back to empty strings. A missing or non-numeric stp gives NaN from
   * optDouble, which matches the no-arg default.
   */
  protected TradeContract(JSONObject jsonObject) throws JSONException {
    super(jsonObject);
    this.underlyingSecurity = jsonObject.optString("usc", "");
    this.expireDate = DateUtils.parseOrNull(jsonObject.optString("exd"), "yyyyMMdd");
    this.putCall = jsonObject.optString("poc", "");
    this.strikePrice = jsonObject.optDouble("stp");
    this.board = jsonObject.optString("brd", "");
    this.futureOpsiyonType = jsonObject.optString("fos", "");
    this.type = jsonObject.optString("par", "");
    // If steps is present but is not a JSON object, getJSONObject throws JSONException. Without
    // steps, isFreeMargin stays false.
    if(jsonObject.has("steps"))
      this.isFreeMargin = jsonObject.getJSONObject("steps").optBoolean("marginFree", false);
  }

  /**
   * Only Symbol's state is copied. The fields declared in this class keep Java defaults (null and
   * false).
   */
  public TradeContract(Symbol symbol){
    super(symbol);
  }

  public boolean isFreeMargin() {
    return isFreeMargin;
  }

  public String getUnderlyingSecurity() {
    return underlyingSecurity;
  }

  public Double getStrikePrice() {
    return strikePrice;
  }

  /**
   * Overrides Symbol's getBoard to return this class's hiding board field, not Symbol's.
   */
  @Override
  public String getBoard() {
    return board;
  }

  public CalendarDate getExpireDate() {
    return expireDate;
  }

  public String getFutureOpsiyonType() {
    return futureOpsiyonType;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getPutCall() {
    return putCall;
  }

  @Override
  public JSONObject toJSON() throws JSONException {
    // Starts from Symbol's JSON and adds this class's fields under the keys the JSON constructor
    // reads.
    JSONObject jsonObject = super.toJSON();
    jsonObject.put("usc", underlyingSecurity);
    jsonObject.put("exd", DateUtils.toJsonString(expireDate));
    jsonObject.put("brd", board);
    jsonObject.put("fos", futureOpsiyonType);
    jsonObject.put("par", type);
    jsonObject.put("poc", putCall);
    // a missing strike price (NaN) is left out, as JSON has no NaN
    if (strikePrice != null && !strikePrice.isNaN()) {
      jsonObject.put("stp", strikePrice);
    }
    return jsonObject;
  }
}
