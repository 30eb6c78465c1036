/*
 * Holds an ordered list of alarms parsed from a JSON array. The static fromJSON parses every
 * element first and then resolves symbols for all of them against the catalog. toJSON writes each
 * alarm back in the same order.
 */
package app.alarm.model;

import app.storage.JsonArrayModel;
import app.trade.config.SymbolCatalog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmList extends JsonArrayModel {

  protected List<Alarm> alarms;

  protected AlarmList() {
    alarms = new ArrayList<>();
  }

  public static AlarmList fromJSON(JSONArray jsonArray, SymbolCatalog symbolConfigManager)
      throws JSONException {

    AlarmList alarmList = AlarmList.create();
    alarmList.fromJSON(jsonArray);
    alarmList.resolveSymbols(symbolConfigManager);

    return alarmList;
  }

  public static AlarmList create() {
    return new AlarmList();
  }

  @Override public JSONArray toJSON() throws JSONException {

    JSONArray jsonArray = new JSONArray();
    for (Alarm alarm : this.alarms) {
      jsonArray.put(alarm.toJSON());
    }

    return jsonArray;
  }

  private void resolveSymbols(SymbolCatalog symbolConfigManager) {

    if (alarms != null) {

      for (Alarm alarm : this.alarms) {
        alarm.resolveSymbol(symbolConfigManager);
      }
    }
  }

  /**
   * Clears first, so the list reflects only this array; a non-object element throws JSONException
   * and leaves the alarms parsed before it in the list.
   */
  @Override public void fromJSON(JSONArray jsonArray) throws JSONException {

    alarms.clear();

    JSONObject jsonItem;
    for (int i = 0; i < jsonArray.length(); i++) {
      jsonItem = jsonArray.getJSONObject(i);
      alarms.add(Alarm.createFromJSON(jsonItem));
    }
  }

  /**
   * Returns the live internal list, so changes the caller makes affect this AlarmList.
   */
  public List<Alarm> getAlarms() {
    return alarms;
  }
}
