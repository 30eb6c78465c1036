/*
 * Models one news type for a symbol: an id, an item count and a list of name/value post
 * parameters, built from JSON or used as the shared EMPTY placeholder. isEmpty lets callers treat
 * null, EMPTY and a zero count alike.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.utilities.model.NameValue;

import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolNewsType {

    /**
     * EMPTY has a null id, count 0 and no parameters, so isEmpty is true for it both by reference
     * and by count.
     */
    public static final SymbolNewsType EMPTY = new SymbolNewsType();
    protected String id;
    protected int count;
    protected List<NameValue> postParameters;


    protected SymbolNewsType() {
        this.id = null;
        this.count = 0;
        this.postParameters = new DefaultArrayList<>();
    }

    public static SymbolNewsType createFromJSON(JSONObject jsonObject) throws JSONException {
        return new SymbolNewsType(jsonObject);
    }

    public static boolean isEmpty(SymbolNewsType newsPage) {
        return newsPage == null || newsPage == EMPTY || newsPage.getCount() == 0;
    }

    public int getCount() {
        return this.count;
    }

    public String getId() {
        return this.id;
    }

    public NameValue getPostParameter(int i) {
        return this.postParameters.get(i);
    }

    public int getPostParametersSize() {
        return this.postParameters.size();
    }

    protected SymbolNewsType(JSONObject jsonObject) throws JSONException {
        // A missing "count" becomes 1 and a missing "sid" leaves id null; "postParams" must be
        // present as an object, or getJSONObject throws JSONException.
        this.count = jsonObject.optInt("count", 1);
        this.id = jsonObject.optString("sid", null);
        this.postParameters = new ArrayList<>();
        JSONObject prameters = jsonObject.getJSONObject("postParams");
        Iterator<String> keys = prameters.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = prameters.getString(key);
            this.postParameters.add(NameValue.c(key, value));
            // A parameter named "s" fills id only when "sid" gave null or empty: for example,
            // {"postParams":{"s":"X"}} yields id "X" and count 1.
            if (key.equals("s")) {
                if (this.id == null || this.id.length() == 0) {
                    this.id = value;
                }
            }
        }
    }
}
