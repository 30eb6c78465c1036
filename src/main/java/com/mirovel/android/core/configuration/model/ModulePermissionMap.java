/*
 * Holds per-panel permission settings keyed by PanelType name and converts them to and from the
 * configuration JSON. fromJSON checks a fixed set of JSON keys and builds a ModulePermission for
 * each one present, using ModulePermissionTechnicalAnalysis for the technical analysis panel. It
 * then recounts allowedSize from the entries that are shown, and toJSON writes the same panels
 * back under their keys. The map is normally a DefaultHashMap whose fallback is
 * ModulePermission.EMPTY, which is what lets get and toJSON cope with panels the JSON never
 * mentioned. The paired $$Parcelable class reads and writes both fields directly.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.collection.DefaultHashMap;
import app.storage.JsonModel;
import e.a.a.a.y.label.di.Labels;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionMap extends JsonModel {

  /**
   * Keys are PanelType.name() strings, not the JSON keys; for example, the "lanviNo" JSON entry is
   * stored under "PRICE_ANALYSIS".
   */
  protected Map<String, ModulePermission> modulePermissionMap;
  /**
   * The number of entries whose isShow() was true at the end of the last fromJSON; it is not
   * updated when entries change later.
   */
  protected int allowedSize;

  /**
   * The parcel reader creates the object this way and then overwrites both fields from the parcel.
   */
  protected ModulePermissionMap() {
    this.modulePermissionMap = new DefaultHashMap<>(ModulePermission.EMPTY);
  }

  public static ModulePermissionMap create(
      DefaultHashMap<String, ModulePermission> modulePermissionMap) {
    // The given map is stored as is, so later changes the caller makes to it show up in this
    // object.
    return new ModulePermissionMap(modulePermissionMap);
  }

  public static ModulePermissionMap createEmpty() {
    // The DefaultHashMap falls back to ModulePermission.EMPTY, so get() and toJSON() work for every
    // panel.
    return new ModulePermissionMap(
        new DefaultHashMap<String, ModulePermission>(ModulePermission.EMPTY));
  }

  public static ModulePermissionMap createFromJSON(final JSONObject jsonObject)
      throws JSONException {
    return new ModulePermissionMap(jsonObject);
  }

  /**
   * Technical analysis gets its own subclass so its extra accessors are available after a cast;
   * every other panel goes through ModulePermission.createFromJSON with its type. Any existing
   * entry for the panel is replaced.
   */
  private void put(final PanelType panelType, final JSONObject jsonObject) throws JSONException {
    if (panelType == PanelType.TECHNICAL_ANALYSIS) {
      modulePermissionMap.put(panelType.name(), ModulePermissionTechnicalAnalysis.createFromJSON(jsonObject));
    } else {
      modulePermissionMap.put(panelType.name(), ModulePermission.createFromJSON(panelType, jsonObject));
    }
  }

  public int allowedSize() {
    return allowedSize;
  }

  @Override
  public void fromJSON(JSONObject jsonObject) throws JSONException {
    // Each key is optional; a missing key leaves whatever the map already holds for that panel.
    if (jsonObject.has("alarm")) {
      put(PanelType.ALARM, jsonObject.getJSONObject("alarm"));
    }
    if (jsonObject.has("graph")) {
      put(PanelType.GRAPH, jsonObject.getJSONObject("graph"));
    }
    if (jsonObject.has("akd")) {
      put(PanelType.AKD, jsonObject.getJSONObject("akd"));
    }
    if (jsonObject.has("balanceSheetIncomeStatement")) {
      put(PanelType.BALANCE_SHEET_AND_INCOME, jsonObject.getJSONObject("balanceSheetIncomeStatement"));
    }
    if (jsonObject.has("companyInfo")) {
      put(PanelType.COMPANY_INFO, jsonObject.getJSONObject("companyInfo"));
    }
    if (jsonObject.has("technicalAnalysis")) {
      put(PanelType.TECHNICAL_ANALYSIS, jsonObject.getJSONObject("technicalAnalysis"));
    }
    // Only one heatmap source is used: if both keys are present, "heatMapWithDelay" wins and
    // "heatMap" is ignored.
    if (jsonObject.has("heatMapWithDelay")) {
      put(PanelType.HEATMAP, jsonObject.getJSONObject("heatMapWithDelay"));
    } else if (jsonObject.has("heatMap")) {
      put(PanelType.HEATMAP, jsonObject.getJSONObject("heatMap"));
    }
    if (jsonObject.has("currencyConverter")) {
      put(PanelType.CURRENCY_CONVERTER, jsonObject.getJSONObject("currencyConverter"));
    }
    if (jsonObject.has("lanviNo")) {
      put(PanelType.PRICE_ANALYSIS, jsonObject.getJSONObject("lanviNo"));
    }
    if (jsonObject.has("performanceAnalysis")) {
      put(PanelType.PERFORMANCE_ANALYSIS, jsonObject.getJSONObject("performanceAnalysis"));
    }
    if (jsonObject.has("1000TL")) {
      put(PanelType.PROFIT_LOSS_CALCULATION, jsonObject.getJSONObject("1000TL"));
    }

    if (jsonObject.has("depth1P")) {
      put(PanelType.DEPTH_1P, jsonObject.getJSONObject("depth1P"));
    }

    if (jsonObject.has("depth2")) {
      put(PanelType.DEPTH_2, jsonObject.getJSONObject("depth2"));
    }

    if (jsonObject.has("depth")) {
      put(PanelType.DEPTH, jsonObject.getJSONObject("depth"));
    }

    if (jsonObject.has("pivotAnalysis")) {
      put(PanelType.PIVOT_ANALYSIS, jsonObject.getJSONObject("pivotAnalysis"));
    }

    if (jsonObject.has("fastSettlement")) {
      put(PanelType.FAST_SETTLEMENT, jsonObject.getJSONObject("fastSettlement"));
    }

    if (jsonObject.has("smartSignals")) {
      put(PanelType.SMART_SIGNALS, jsonObject.getJSONObject("smartSignals"));
    }

    if (jsonObject.has("trades")) {
      put(PanelType.TRADES, jsonObject.getJSONObject("trades"));
    }

    // "elliot" is read here and written back by toJSON.
    if (jsonObject.has("elliot")) {
      put(PanelType.ELLIOT, jsonObject.getJSONObject("elliot"));
    }

    // The count is reset before counting so that a repeated fromJSON does not add to the old
    // total. It covers every entry in the map, not only those parsed in this call. For example,
    // alarm shown and graph hidden gives allowedSize 1.
    allowedSize = 0;
    for (Map.Entry<String, ModulePermission> entry : modulePermissionMap.entrySet()) {
      if (entry.getValue().isShow()) {
        allowedSize++;
      }
    }
  }

  /**
   * On a map from create this returns null for a missing panel; on a map from createEmpty or a
   * JSON-built map it returns ModulePermission.EMPTY.
   */
  public ModulePermission get(final PanelType panelType) {
    return modulePermissionMap.get(panelType.name());
  }

  /**
   * Counts the entries actually stored in the map.
   */
  public int size() {
    return modulePermissionMap.size();
  }

  @Override
  public JSONObject toJSON() throws JSONException {
    // Every panel is written whether or not it was parsed, so this depends on get returning a
    // non-null value for each PanelType name, as the DefaultHashMap fallback does.
    final JSONObject jsonObject = new JSONObject();
    jsonObject.put("alarm", modulePermissionMap.get(PanelType.ALARM.name()).toJSON());
    jsonObject.put("graph", modulePermissionMap.get(PanelType.GRAPH.name()).toJSON());
    jsonObject.put("akd", modulePermissionMap.get(PanelType.AKD.name()).toJSON());
    jsonObject.put("balanceSheetIncomeStatement",
        modulePermissionMap.get(PanelType.BALANCE_SHEET_AND_INCOME.name()).toJSON());
    jsonObject.put("companyInfo", modulePermissionMap.get(PanelType.COMPANY_INFO.name()).toJSON());
    jsonObject
        .put("technicalAnalysis", modulePermissionMap.get(PanelType.TECHNICAL_ANALYSIS.name()).toJSON());
    // HEATMAP is always written under "heatMapWithDelay", so an input that used "heatMap" comes
    // back under the other key.
    jsonObject.put("heatMapWithDelay", modulePermissionMap.get(PanelType.HEATMAP.name()).toJSON());
    jsonObject
        .put("currencyConverter", modulePermissionMap.get(PanelType.CURRENCY_CONVERTER.name()).toJSON());
    jsonObject.put("lanviNo", modulePermissionMap.get(PanelType.PRICE_ANALYSIS.name()).toJSON());
    jsonObject.put("performanceAnalysis",
        modulePermissionMap.get(PanelType.PERFORMANCE_ANALYSIS.name()).toJSON());
    jsonObject.put("1000TL", modulePermissionMap.get(PanelType.PROFIT_LOSS_CALCULATION.name()).toJSON());

    jsonObject.put("depth1P", modulePermissionMap.get(PanelType.DEPTH_1P.name()).toJSON());
    jsonObject.put("depth2", modulePermissionMap.get(PanelType.DEPTH_2.name()).toJSON());
    jsonObject.put("depth", modulePermissionMap.get(PanelType.DEPTH.name()).toJSON());
    jsonObject.put("pivotAnalysis", modulePermissionMap.get(PanelType.PIVOT_ANALYSIS.name()).toJSON());

    jsonObject.put("fastSettlement", modulePermissionMap.get(PanelType.FAST_SETTLEMENT.name()).toJSON());
    jsonObject.put("smartSignals", modulePermissionMap.get(PanelType.SMART_SIGNALS.name()).toJSON());
    jsonObject.put("trades", modulePermissionMap.get(PanelType.TRADES.name()).toJSON());
    jsonObject.put("elliot", modulePermissionMap.get(PanelType.ELLIOT.name()).toJSON());
    return jsonObject;
  }

  public void updateFromLabel(final Labels labels) {
    // Labels are applied in place to each stored entry; the order follows the hash map and is
    // unspecified.
    for (Map.Entry<String, ModulePermission> entry : modulePermissionMap.entrySet()) {
      entry.getValue().updateFromLabel(labels);
    }
  }

  private ModulePermissionMap(final Map<String, ModulePermission> modulePermissionMap) {
    // Shared by create and createEmpty; the map is kept without copying.
    this.modulePermissionMap = modulePermissionMap;
  }

  private ModulePermissionMap(JSONObject jsonObject) throws JSONException {
    // A fresh fallback map is set before fromJSON, so absent panels resolve to
    // ModulePermission.EMPTY and allowedSize counts only what this JSON supplied.
    this.modulePermissionMap = new DefaultHashMap<>(ModulePermission.EMPTY);
    fromJSON(jsonObject);
  }

  @Override public String toString() {
    return "";
  }
}
