/*
 * Keeps one family of trade types: definitions seeded with subclass defaults, the ids of the
 * enabled types, a default id, and the enabled definitions resolved from those ids. fromJSON
 * merges configuration JSON into this state and then rebuilds the resolved list; toJSON and
 * writeToStringify write it back out. Lookups return the subclass's sentinel instead of null, and
 * that sentinel is compared by reference to tell a miss from a hit.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import e.a.a.a.a0.json.JsonObjectConvertible;
import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TradeTypeList<T extends TradeModelType>
    implements JsonObjectConvertible, Stringifiable
{

    /**
     * Holds an id, not a key: getDefault resolves it with findById.
     */
    private String defaultKey;
    private List<T> definitionList;
    /**
     * Ids of the enabled types in arrival order; fromJSON skips ids already present.
     */
    private List<String> typeNames;
    /**
     * refreshValidItems clears and refills this same list object, so callers holding it see the
     * new contents.
     */
    private List<T> validItems;

    protected TradeTypeList()
    {
        this("", new ArrayList<String>(), new ArrayList<T>(), new ArrayList<T>());
    }

    protected TradeTypeList(String defaultKey, List<String> typeNames, List<T> definitionList, List<T> validItems)
    {
        this.defaultKey = defaultKey;
        this.typeNames = typeNames;
        this.definitionList = definitionList;
        this.validItems = validItems;
        // Runs before subclass constructors finish, so getDefaultValues must not depend on
        // subclass instance fields.
        addDefaultDefinitions();
    }

    protected void addDefaultDefinitions()
    {
        definitionList.addAll(getDefaultValues());
    }

    public void mergeFrom(TradeTypeList<T> tradetypelist)
    {
        if(tradetypelist == null)
            return;
        // Own default and type ids win when set; only empty ones are taken from the other list,
        // and typeNames then shares the other list's object.
        if(defaultKey == null || defaultKey.length() == 0)
            defaultKey = tradetypelist.getDefaultKey();
        if(typeNames == null || typeNames.size() == 0)
            typeNames = tradetypelist.getTypeNames();
        // Definitions are replaced by the other list's, holding the same instances.
        definitionList.clear();
        definitionList.addAll(tradetypelist.getDefinitions());
        refreshValidItems();
    }

    public T findById(String s)
    {
        // Null or empty ids and misses both yield the sentinel, never null; with duplicate ids the
        // earliest wins, so seeded defaults shadow later appends.
        if(s == null || s.length() == 0)
            return getEmpty();
        for(int i = 0; i < definitionList.size(); i++)
            if(s.equals(definitionList.get(i).getId()))
                return definitionList.get(i);

        return getEmpty();
    }

    public T findByKey(String s)
    {
        if(s == null || s.length() == 0)
            return getEmpty();
        for(int i = 0; i < definitionList.size(); i++)
            if(s.equals(definitionList.get(i).getKey()))
                return definitionList.get(i);

        return getEmpty();
    }

    protected abstract List<T> getDefaultValues();

    /**
     * Example: types ["A","B"] with no "default" leave defaultKey "A", so this returns the
     * definition with id "A", or the sentinel if none.
     */
    public T getDefault()
    {
        return findById(getDefaultKey());
    }

    public String getDefaultKey()
    {
        return defaultKey;
    }

    protected List<T> getDefinitions()
    {
        return definitionList;
    }

    protected abstract T getEmpty();

    /**
     * The defaults are added first, so this is normally the first seeded default.
     */
    public T getFirst()
    {
        if(definitionList.size() > 0)
            return definitionList.get(0);
        else
            return getEmpty();
    }

    public List<String> getTypeNames()
    {
        return typeNames;
    }

    public List<T> getValidItems()
    {
        return validItems;
    }

    protected void refreshValidItems()
    {
        // If either list is empty nothing changes and the previous items stay.
        if(typeNames != null && typeNames.size() > 0)
        {
            if(definitionList != null && definitionList.size() > 0)
            {
                validItems.clear();
                for(int i = 0; i < typeNames.size(); i++)
                {
                    T tradetypemodel = findById(typeNames.get(i));
                    // The reference check drops misses, including a sentinel that is itself a
                    // seeded definition; isEmpty drops keyless ones. Example: ids ["1","9"] with
                    // only "1" defined and keyed give one item.
                    if(tradetypemodel != getEmpty() && !TradeModelType.isEmpty(tradetypemodel))
                        validItems.add(tradetypemodel);
                }

            }
        }
    }

    @Override
    public void fromJSON(JSONObject jsonobject)
        throws JSONException
    {
label0:
        {
            // Returning here skips refreshValidItems, leaving all state untouched.
            if(jsonobject == null)
                return;
            if(jsonobject.has("types"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("types");
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    // Ids are appended to those already held, so parsing twice accumulates.
                    if(typeNames.contains(jsonarray.getString(i)))
                        continue;
                    typeNames.add(jsonarray.getString(i));
                }

            }
            String s;
            if(typeNames.size() > 0)
                s = typeNames.get(0);
            else
                s = "";
            // A missing "default" falls back to the first type id, or "" when there are none.
            defaultKey = jsonobject.optString("default", s);
            if(!jsonobject.has("typedefinitions"))
                break label0;
            JSONArray jsonarray1 = jsonobject.getJSONArray("typedefinitions");
            int j = 0;
            do
            {
                if(j >= jsonarray1.length())
                    break label0;
                // getString throws when "sid" is missing, leaving earlier entries already applied.
                JSONObject jsonobject1 = jsonarray1.getJSONObject(j);
                // known definitions are updated in place, unknown ones are appended
                T tradetypemodel = findById(jsonobject1.getString("sid"));
                // A match with an empty key counts as unknown, so a new item is appended after it.
                // An update changes the shared instance, a subclass constant for seeded defaults.
                if(!TradeModelType.isEmpty(tradetypemodel) && getEmpty() != tradetypemodel)
                    tradetypemodel.updateFromJSON(jsonobject1);
                else
                    definitionList.add(createItem(jsonobject1));
                j++;
            } while(true);
        }
        // Both breaks out of label0 land here, with or without "typedefinitions".
        refreshValidItems();
    }

    protected abstract T createItem(JSONObject jsonobject);

    @Override
    public void readFromStringify(VersionedData versioneddata)
        throws JSONException
    {
        // Merges into current state, so use a fresh list to restore what writeToStringify saved.
        fromJSON(new JSONObject(versioneddata.getContent()));
    }

    @Override
    public JSONObject toJSON()
        throws JSONException
    {
        // Keys match those fromJSON reads; the seeded defaults are written too.
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("default", defaultKey);
        JSONArray jsonarray = new JSONArray();
        for(int i = 0; i < typeNames.size(); i++)
            jsonarray.put(typeNames.get(i));

        jsonobject.put("types", jsonarray);
        JSONArray jsonarray1 = new JSONArray();
        for(int j = 0; j < definitionList.size(); j++)
            jsonarray1.put(definitionList.get(j).toJSON());

        jsonobject.put("typedefinitions", jsonarray1);
        return jsonobject;
    }

    @Override
    public VersionedData writeToStringify()
        throws JSONException
    {
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, toJSON().toString());
    }
}
