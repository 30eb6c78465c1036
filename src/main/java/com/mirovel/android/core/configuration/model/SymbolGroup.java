/*
 * Holds a named group of symbol strings together with goto, market and limit strings, read from
 * and written to JSON. createFromJSON starts from the empty defaults and fills them through
 * fromJSON, and toJSON writes the same five keys back, mapping the goto key to gotoTarget.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.JsonModel;
import e.a.a.a.a0.json.JsonUtils;

public class SymbolGroup extends JsonModel {


  private String name;
  private List<String> symbols;
  private String gotoTarget;
  private String market;
  private String limit;

  {

    // Defaults keep every field non-null, so a key missing from the JSON leaves an empty string or
    // an empty list.
    this.name = "";
    this.symbols = new ArrayList<>();
    this.gotoTarget = "";
    this.market = "";
    this.limit = "";
  }

  public static SymbolGroup createFromJSON(JSONObject symbolGroupObject) throws JSONException {
    SymbolGroup symbolGroup = new SymbolGroup();
    symbolGroup.fromJSON(symbolGroupObject);
    return symbolGroup;
  }


  public String getMarket() {
    return this.market;
  }

  public List<String> getSymbols() {
    return this.symbols;
  }

  @Override
  public void fromJSON(JSONObject jSONObject) throws JSONException {
    // Each key is read only when present, so an absent key keeps whatever value the field already
    // had.
    if (jSONObject.has("name")) {
      this.name = jSONObject.getString("name");
    }
    if (jSONObject.has("symbols")) {
      JSONArray dataArray = jSONObject.getJSONArray("symbols");
      for (int i = 0; i < dataArray.length(); i++) {
        // Symbols are appended rather than replacing the list, so calling fromJSON twice with
        // ["A","B"] leaves four entries.
        this.symbols.add(dataArray.getString(i));
      }
    }
    if (jSONObject.has("goto")) {
      this.gotoTarget = jSONObject.getString("goto");
    }
    if (jSONObject.has("market")) {
      this.market = jSONObject.getString("market");
    }
    if (jSONObject.has("limit")) {
      this.limit = jSONObject.getString("limit");
    }
  }

  public String getName() {
    return this.name;
  }

  @Override
  public JSONObject toJSON() throws JSONException {
    JSONObject jsonObject = new JSONObject();
    // All five keys are always written, empty defaults included, so an input that lacked a key
    // gains it on output.
    jsonObject.put("name", this.name);
    jsonObject.put("symbols", JsonUtils.toJSONArray(this.symbols));
    jsonObject.put("goto", this.gotoTarget);
    jsonObject.put("market", this.market);
    jsonObject.put("limit", this.limit);
    return jsonObject;
  }

  public String getLimit() {
    return limit;
  }
}
