/*
 * Base for the named trade types: each carries an id, a display name and a key, all "" when built
 * by the no-argument constructor, and converts to and from a JSON object whose id field is "sid".
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import e.a.a.a.a0.json.JsonObjectConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TradeModelType
    implements JsonObjectConvertible
{

    protected String id;
    protected String name;
    protected String key;

    protected TradeModelType()
    {
        id = "";
        name = "";
        key = "";
    }

    protected TradeModelType(String id, String name, String key)
    {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    /**
     * Emptiness depends only on the key: null, a null key or a zero-length key all count, whatever
     * id or name hold.
     */
    public static boolean isEmpty(TradeModelType trademodeltype)
    {
        return trademodeltype == null || trademodeltype.getKey() == null || trademodeltype.getKey().length() == 0;
    }

    /**
     * Equality compares ids alone, ignoring subclass, name and key; any other object falls back to
     * identity comparison.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof TradeModelType)
            return id.equals(((TradeModelType)obj).getId());
        else
            return super.equals(obj);
    }

    @Override
    public void fromJSON(JSONObject jsonobject)
    {
        updateFromJSON(jsonobject);
    }

    public String getId()
    {
        return id;
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public JSONObject toJSON()
        throws JSONException
    {
        return (new JSONObject()).put("sid", id).put("name", name).put("key", key);
    }

    /**
     * optString yields "" for a missing field, so an absent field clears the old value instead of
     * keeping it.
     */
    public void updateFromJSON(JSONObject jsonobject)
    {
        id = jsonobject.optString("sid");
        name = jsonobject.optString("name");
        key = jsonobject.optString("key");
    }
}
