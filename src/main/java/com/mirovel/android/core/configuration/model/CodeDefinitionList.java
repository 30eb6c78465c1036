/*
 * Parses a JSON array of code entries into CodeDefinition objects in array order and writes them
 * back the same way; createFromJSON is the only way to build one.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;

public class CodeDefinitionList extends JsonArrayModel {

    private List<CodeDefinition> codeDefinitions = new ArrayList<>();

    private CodeDefinitionList() {

            }

    public static CodeDefinitionList createFromJSON(JSONArray json) throws JSONException {
        CodeDefinitionList cds = new CodeDefinitionList();
        cds.fromJSON(json);
        return cds;
                }

    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        // Clearing first makes a repeat call replace the list instead of appending to it; any
        // element that is not a JSON object, or lacks "cod" or "def", makes the whole parse throw.
        codeDefinitions.clear();
        for (int i = 0; i < json.length(); i++) {
            codeDefinitions.add(CodeDefinition.createFromJSON(json.getJSONObject(i)));
                        }
            }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();
        for (CodeDefinition m: codeDefinitions) {
            json.put(m.toJSON());
        }
        return json;
                }
}
