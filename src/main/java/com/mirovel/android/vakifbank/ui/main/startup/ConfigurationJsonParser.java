/*
 * ConfigRequest subclass that, after the base class has handled a settings response, copies the
 * varant and warrant parts of it into the shared VarantSettings, the label data and the persistent
 * store. checkCallback assembles a ConfigurationCacheFactory from MirovelCore's module and session
 * manager plus ConfigHolder's configuration, so each call returns a new, fully injected parser.
 * Every key in onSettingsParsed is optional, and a missing key leaves the matching stored value
 * untouched.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

import com.mirovel.android.core.configuration.model.DetailConfig;
import com.mirovel.android.vakifbank.ConfigHolder;
import com.mirovel.android.vakifbank.model.configuration.CurrencyKeys;
import com.mirovel.android.vakifbank.model.configuration.MarketList;
import com.mirovel.android.vakifbank.model.configuration.StringList;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.vakifbank.model.configuration.Varant;
import com.mirovel.android.vakifbank.model.configuration.VarantList;
import com.mirovel.android.vakifbank.model.configuration.VarantMarkets;
import com.mirovel.android.vakifbank.model.configuration.VarantSettings;
import com.mirovel.android.vakifbank.model.configuration.WarrantMarketSettings;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.settings.request.ConfigRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationJsonParser extends ConfigRequest {
  private VarantSettings configuration;

  protected ConfigurationJsonParser(VarantSettings configuration) {
    this.configuration = configuration;
  }

  public static ConfigurationJsonParser checkCallback() {
    com.mirovel.android.vakifbank.ui.main.startup.ConfigurationCacheFactory.Builder builder = ConfigurationCacheFactory.builder();
    builder.setContext(MirovelCore.getModule());
    builder.setCache(MirovelCore.getSessionManager());
    builder.setConfiguration(ConfigHolder.getConfiguration());
    com.mirovel.android.vakifbank.ui.main.startup.ConfigurationParserProvider parserProvider = builder.build();
    ConfigurationJsonParser parser = parserProvider.get();
    return parser;
  }

  @Override
  protected void parseSettings(ResponseInfo logContent, JSONObject response) throws JSONException {
    // Adds nothing to the base class's parsing.
    super.parseSettings(logContent, response);
  }

  @Override
  protected void onSettingsParsed(JSONObject data) throws JSONException {
    if (data.has("varantList")) {
      // getJSONArray throws JSONException when a key is present but not an array, and any updates
      // made earlier in this method stay applied.
      JSONArray varantListJson = data.getJSONArray("varantList");
      // The list must be stored before the loop, which iterates the varants just set and parses
      // each one's markets from the whole data object.
      configuration.setVarantMarketList(VarantList.parseJSON(varantListJson));
      for (Varant varant : (configuration.getVarantMarketList()).getVarants()) {
        VarantMarkets varantMarkets = VarantMarkets.parseForVarant(data, varant);
        configuration.setVarantMarkets(varant, varantMarkets);
      }
    }
    if (data.has("warrantdetails")) {
      JSONArray detailsJson = data.getJSONArray("warrantdetails");
      JSONArray groupsJson = new JSONArray();
      JSONObject formatted = new JSONObject();
      // DetailConfig.createFromJSON receives an object built from an empty group array and the
      // response's details array.
      formatted.put("group", groupsJson);
      formatted.put("details", detailsJson);
      configuration.setVarantSymbolDetails(DetailConfig.createFromJSON(formatted));
    }
    // varantList is read a second time, this time as a MarketList stored in the label data.
    // getLabelData must return a WarrantMarketSettings, or the cast throws ClassCastException.
    if (data.has("varantList")) {
      ((WarrantMarketSettings) getLabelData()).setWarrantIssuerMarketList(MarketList.parseJSON(data.getJSONArray("varantList")));
    }
    if (data.has("varantMarketList")) {
      ((WarrantMarketSettings) getLabelData()).setWarrantMarketList(MarketList.parseJSON(data.getJSONArray("varantMarketList")));
    }
    if (data.has("portfoyGroups")) {
      StringList2 groups = StringList2.createFromArray(data.getJSONArray("portfoyGroups"));
      getPersistentStore().putObject(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS", groups);
    }
    // Gold and currency symbol lists are parsed the same way and kept under separate store keys.
    if (data.has("goldBuySellSymbols")) {
      CurrencyKeys keys = CurrencyKeys.createFromJSON(data.getJSONArray("goldBuySellSymbols"));
      getPersistentStore().putObject(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_GOLD", keys);
    }
    if (data.has("currencyBuySellSymbols")) {
      CurrencyKeys keys = CurrencyKeys.createFromJSON(data.getJSONArray("currencyBuySellSymbols"));
      getPersistentStore().putObject(CurrencyKeys.class, "SP_EXCHANGE_BUY_SELL_CURRENCY", keys);
    }
  }
}
