/*
 * Holds the text attributes of one symbol, read from JSON with empty-string defaults and written
 * back under the same six keys. createFromJSON fills a new instance through the protected
 * constructor and fromJSON, and the display name prefers the short name over the full name.
 */
package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

import e.a.a.a.a0.json.JsonObjectConvertible;
import app.util.StringUtils;

public class SymbolInfo implements JsonObjectConvertible {

  static {
    new SymbolInfo();
  }

  private String description;
  private String code;
  private String legacyCode;
  private String name;
  private String type;
  private String shortName;

  {

    this.description = "";
    this.code = "";
    this.legacyCode = "";
    this.name = "";
    this.type = "";
    this.shortName = "";
  }

  protected SymbolInfo() {
  }

  public static SymbolInfo createFromJSON(JSONObject jSONObject) {
    SymbolInfo symbolInfo = new SymbolInfo();
    symbolInfo.fromJSON(jSONObject);
    return symbolInfo;
  }

  public String getCode() {
    return this.code;
  }

  public String getDisplayName() {
    // Falls back to name when shortName is empty; e.g. shortName "" and name "Gold" gives "Gold",
    // while shortName "GLD" wins over any name.
    return StringUtils.isEmpty(this.shortName) ? this.name : this.shortName;
  }

  public String getLegacyCode() {
    return this.legacyCode;
  }

  @Override
  public void fromJSON(JSONObject jsonObject) {
    // optString with an empty fallback means a missing key never throws and every field is
    // overwritten, unlike SymbolGroup where absent keys keep old values.
    this.description = jsonObject.optString("description", "");
    this.type = jsonObject.optString("type", "");
    this.name = jsonObject.optString("name", "");
    this.code = jsonObject.optString("code", "");
    this.legacyCode = jsonObject.optString("legacyCode", "");
    this.shortName = jsonObject.optString("shortName", "");
  }

  @Override
  public JSONObject toJSON() throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("description", this.description);
    jsonObject.put("type", this.type);
    jsonObject.put("code", this.code);
    jsonObject.put("legacyCode", this.legacyCode);
    jsonObject.put("name", this.name);
    jsonObject.put("shortName", this.shortName);
    return jsonObject;
  }

  public static boolean isDisplayNameEmpty(SymbolInfo symbolInfo) {
    // Null-safe: true for a null SymbolInfo or a null or empty display name, so callers need no
    // separate null check.
    return symbolInfo == null || symbolInfo.getDisplayName() == null || symbolInfo.getDisplayName().length() == 0;
  }
}
