/*
 * Holds a flat JSON object of contract codes mapped to names as a list of ContractInfo entries,
 * and writes the list back in the same key-to-value shape. createFromJSON builds an empty instance
 * and fills it through fromJSON, which appends, so a second fromJSON call on one instance adds the
 * entries again.
 */
package com.mirovel.android.core.configuration.model;

import app.storage.JsonModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractDictionary extends JsonModel {

    private List<ContractInfo> entries = new ArrayList<>();

    protected ContractDictionary() {

    }

    public static ContractDictionary createFromJSON(JSONObject jData) throws JSONException {

        ContractDictionary contractDictionary = new ContractDictionary();
        contractDictionary.fromJSON(jData);

        return contractDictionary;
    }

    public List<ContractInfo> getEntries() {
        return entries;
    }

    @Override
    public void fromJSON(JSONObject jData) throws JSONException {
        // each key is a contract code, its value the contract name
        Iterator<String> iteratorObj = jData.keys();
        String keyStr, keyvalueStr;

        while (iteratorObj.hasNext()) {
            keyStr = iteratorObj.next();
            keyvalueStr = jData.getString(keyStr);
            // The entry's kind is inferred from its name by ContractInfo.create.
            entries.add(ContractInfo.create(keyStr, keyvalueStr));
        }

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jData = new JSONObject();

        for (int i = 0; i < entries.size(); i++) {
            // When two entries share a code, the later put replaces the earlier key.
            jData.put(entries.get(i).getCode(), entries.get(i).getName());
        }

        return jData;
    }
}
