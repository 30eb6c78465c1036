/*
 * Holds translations as a map from source text to a map from language code to translated text,
 * read from and written to JSON. translate looks up a text and a language and falls back to the
 * text itself. fromJSON fills the map, and toJSON writes it back out.
 */
package e.a.a.a.y.label.di;

import app.storage.JsonModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Labels extends JsonModel {
    public static final Labels defaultInstance = new Labels();

    private Map<String, Map<String, String>> translations = new HashMap<>();
    private String language = "TR";

    private Labels() {
    }

    public static Labels createFromJSON(JSONObject json) {
        Labels labels = new Labels();
        labels.fromJSON(json);
        return labels;
    }

    /**
     * The shared default instance counts as empty even if entries were added to it.
     */
    public static boolean isEmpty(Labels instance) {
        return instance == null || instance == defaultInstance || instance.translations.isEmpty();
    }

    /**
     * With "Buy" mapped to {"DE": "Kaufen"}, translate("Buy", "DE") gives "Kaufen", while "FR" or
     * an unknown text gives the text back unchanged.
     */
    public String translate(String text, String language) {
        return translations.containsKey(text) && translations.get(text).containsKey(language)
                ? translations.get(text).get(language)
                : text;
    }

    public String translateDefault(String text) {
        return translate(text, language);
    }

    @Override
    public void fromJSON(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject json2 = json.optJSONObject(key);
            // Top-level values that are not JSON objects are skipped; a repeated call replaces the
            // inner map of any key already present and keeps the others.
            if (json2 != null) {
                Iterator<String> keys2 = json2.keys();
                Map<String, String> subs = new HashMap<>();
                while (keys2.hasNext()) {
                    String key2 = keys2.next();
                    subs.put(key2, json2.optString(key2));
                }

                translations.put(key, subs);
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Map<String, String>> entry : translations.entrySet()) {
            json.put(entry.getKey(), new JSONObject(entry.getValue()));
        }

        return json;
    }

    public boolean contains(String text) {
        return translations.containsKey(text);
    }
}
