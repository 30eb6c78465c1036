/*
 * Models one alarm (price, news or signal) and converts it to and from a JSON object. An alarm
 * comes either from create, which fills defaults from a Symbol, or from createFromJSON, which
 * parses server data. resolveSymbol then looks the related symbol up in a SymbolCatalog to fill
 * the display code, which JSON never carries. toJSON encodes the type as two boolean flags that
 * fromJSON decodes back, and the enum fields travel as their value strings.
 */
package app.alarm.model;

import app.storage.JsonModel;
import app.trade.config.SymbolCatalog;
import app.client.shared.core.util.date.DateUtils;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Alarm extends JsonModel {

    private String userId;
    /**
     * Catalog key for resolveSymbol: create sets the cloud code for price and signal alarms and
     * the news alarm code for news alarms.
     */
    private String relatedSymbol;
    /**
     * Set only by the constructors and resolveSymbol, and never read from or written to JSON.
     */
    private String displayCode;
    private AlertCondition alertCondition;
    private AlarmType type;

    private AlarmField field;
    private String conditionValue;
    private String alertKey;
    private boolean notifySnapshot;
    private String appName;
    private ReturnDataType returnDataType;
    private String firebaseToken;
    private Symbol symbol;
    private String newsHeader;
    /**
     * Every key of each parsed object, as a string; it is never cleared, so repeated fromJSON
     * calls keep earlier keys.
     */
    private Map<String, String> extras = new HashMap<>();

  /**
   * Switching on a null type throws NullPointerException. Price and news alarms get an empty user
   * id, alert key, app name and token, notifySnapshot false and the DATA return type.
   */
  public static Alarm create(Symbol symbol, AlertCondition alertCondition,
      AlarmField field, AlarmType type, String conditionValue) {
    switch (type) {
      case PRICE:
        return new Alarm(symbol.getCloudCode(), symbol.getDisplayCode(), alertCondition,
            AlarmType.PRICE, field, conditionValue, "", false, "", "", ReturnDataType.DATA);
      case NEWS:
        return new Alarm(symbol.getFcmNewsAlarmCode(), symbol.getDisplayCode(), alertCondition,
            AlarmType.NEWS, field, conditionValue, "", false, "", "", ReturnDataType.DATA);
      // Signal alarms ignore the given condition, field and value: the condition and field stay
      // null and the display code is empty.
      case SIGNAL:
        return new Alarm("", symbol.getCloudCode(), "",
            null, AlarmType.SIGNAL, null, "", "", false, "", "", ReturnDataType.DATA);
      default:
        return null;
    }
  }

  public static Alarm createEmpty() {
    return new Alarm();
  }

  /**
   * Parses into a fresh empty instance, so nothing carries over from another alarm.
   */
  public static Alarm createFromJSON(JSONObject jsonObject) {

        Alarm alarm = Alarm.createEmpty();
        alarm.fromJSON(jsonObject);

        return alarm;
    }

    /**
     * Leaves type null, so toJSON throws NullPointerException until fromJSON or a field-setting
     * constructor has run.
     */
    public Alarm() {
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setUserId(String value) {
        userId = value;
    }

    public AlertCondition getAlertCondition() {
        return alertCondition;
    }

    public String getUserId() {
        return userId;
    }
  public boolean isNews() {
    return AlarmType.NEWS == type;
  }

    /**
     * Missing strings become empty and unknown enum codes map to NONE, so a partial object still
     * parses.
     */
    @Override
    public void fromJSON(JSONObject jsonObject) {

        userId = jsonObject.optString("userId", "");
        relatedSymbol = jsonObject.optString("relatedSymbol", "");
        alertCondition = AlertCondition.fromValue(jsonObject.optString("alertCondition", ""));

        // patternAlert wins over newsAlert; for example, both true gives SIGNAL and neither gives
        // PRICE.
        if (jsonObject.optBoolean("patternAlert")) {
            type = AlarmType.SIGNAL;
        } else if (jsonObject.optBoolean("newsAlert")) {
            type = AlarmType.NEWS;
        } else {
            type = AlarmType.PRICE;
        }

        field = AlarmField.fromValue(jsonObject.optString("field", ""));
        conditionValue = jsonObject.optString("conditionValue", "");
        alertKey = jsonObject.optString("alertKey", "");
        notifySnapshot = jsonObject.optBoolean("notifySnapshot", false);
        appName = jsonObject.optString("appName", "");
        firebaseToken = jsonObject.optString("firebaseToken", "");
        returnDataType = ReturnDataType.fromValue(jsonObject.optString("returnDataType",""));
        newsHeader = jsonObject.optString("newsHeader", "");
        DateUtils.fromMillis(jsonObject.optLong("firedDate", 0));

    // Known keys land in extras as well as in their own fields.
    Iterator<String> iterator = jsonObject.keys();
    while (iterator.hasNext()) {
      String key = iterator.next();
      extras.put(key, jsonObject.optString(key));
    }
  }

    /**
     * Null string fields drop out, because JSONObject.put with a null value removes the key.
     */
    @Override
    public JSONObject toJSON() throws JSONException {

        final JSONObject jsonObject = new JSONObject();

        jsonObject.put("userId", userId);
        jsonObject.put("relatedSymbol", relatedSymbol);
        jsonObject.put("alertCondition", alertCondition == null ? "" : alertCondition.getValue());

        // Mirrors the decoding in fromJSON, so the type survives a round trip; for example, NEWS
        // writes newsAlert true and patternAlert false.
        switch (type) {
            case PRICE:
                jsonObject.put("newsAlert", false);
                jsonObject.put("patternAlert", false);
                break;
            case NEWS:
                jsonObject.put("newsAlert", true);
                jsonObject.put("patternAlert", false);
                break;
            case SIGNAL:
                jsonObject.put("newsAlert", false);
                jsonObject.put("patternAlert", true);
                break;
            default:
                break;
        }

        jsonObject.put("field", field != null ? field.getValue() : "");
        jsonObject.put("conditionValue", conditionValue);
        jsonObject.put("alertKey", alertKey);
        jsonObject.put("notifySnapshot", notifySnapshot);
        jsonObject.put("appName", appName);
        jsonObject.put("firebaseToken", firebaseToken);
        jsonObject.put("returnDataType", returnDataType.getValue());
        jsonObject.put("newsHeader", newsHeader);

        return jsonObject;
    }

  public void setFirebaseToken(String firebaseToken) {
    this.firebaseToken = firebaseToken;
  }

  public String getDisplayCode() {
    return displayCode;
  }

    /**
     * Full constructor, used by the signal case of create and by the shorter constructor below.
     */
    private Alarm(String userId,
                  String relatedSymbol,
                  String displayCode,
                  AlertCondition alertCondition,
                  AlarmType type,
                  AlarmField field,
                  String conditionValue,
                  String alertKey,
                  boolean notifySnapshot,
                  String appName,
                  String firebaseToken,
                  ReturnDataType returnDataType) {

        this.userId = userId;
        this.relatedSymbol = relatedSymbol;
        this.displayCode = displayCode;
        this.alertCondition = alertCondition;
        this.type = type;
        this.field = field;
        this.conditionValue = conditionValue;
        this.alertKey = alertKey;
        this.notifySnapshot = notifySnapshot;
        this.appName = appName;
        this.firebaseToken = firebaseToken;
        this.returnDataType = returnDataType;
    }

  /**
   * Stores the looked-up symbol even when it is empty, but changes displayCode only for a
   * non-empty one, so an unknown id keeps the previous display code.
   */
  public void resolveSymbol(SymbolCatalog symbolConfigManager) {
    symbol = symbolConfigManager.findSymbolById(relatedSymbol);

        if (!Symbol.isEmpty(symbol)) {
            displayCode = symbol.getDisplayCode();
        }
    }

    public String getAlertKey() {
        return alertKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setReturnDataType(ReturnDataType returnDataType) {
        this.returnDataType = returnDataType;
    }

    /**
     * Delegates with an empty user id; create uses it for price and news alarms.
     */
    private Alarm(String relatedSymbol,
                  String displayCode,
                  AlertCondition alertCondition,
                  AlarmType type,
                  AlarmField field,
                  String conditionValue,
                  String alertKey,
                  boolean notifySnapshot,
                  String appName,
                  String firebaseToken,
                  ReturnDataType returnDataType) {

        this("", relatedSymbol, displayCode, alertCondition, type, field, conditionValue, alertKey, notifySnapshot, appName, firebaseToken, returnDataType);
    }
}
