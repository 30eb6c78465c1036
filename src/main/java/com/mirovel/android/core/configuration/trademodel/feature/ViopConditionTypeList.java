/*
 * Defines the futures condition type list: TradeTypeList performs JSON merging and lookups, and
 * this subclass supplies the seeded defaults, the EMPTY sentinel for failed lookups, and
 * construction of definitions the defaults lack.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopConditionTypeList extends TradeTypeList<ViopConditionType>
{

    public ViopConditionTypeList()
    {
    }

    /**
     * Merges the JSON over a list already holding the defaults; null JSON leaves only the
     * defaults.
     */
    public static ViopConditionTypeList parse(JSONObject jsonobject)
        throws JSONException
    {
        ViopConditionTypeList viopconditiontypelist = new ViopConditionTypeList();
        viopconditiontypelist.fromJSON(jsonobject);
        return viopconditiontypelist;
    }

    @Override
    protected ViopConditionType createItem(JSONObject jsonobject)
    {
        return ViopConditionType.createFromJSON(jsonobject);
    }

    @Override
    protected List<ViopConditionType> getDefaultValues()
    {
        List<ViopConditionType> arraylist = new ArrayList<>();
        // NORMAL comes first, so getFirst returns it. EMPTY is not seeded, so findById yields it
        // only as the miss result. The entries are shared constants, so in-place updates reach
        // every list.
        arraylist.add(ViopConditionType.NORMAL);
        arraylist.add(ViopConditionType.BUY_LESS_EQUAL);
        arraylist.add(ViopConditionType.BUY_GREATER_EQUAL);
        arraylist.add(ViopConditionType.SELL_LESS_EQUAL);
        arraylist.add(ViopConditionType.SELL_GREATER_EQUAL);
        arraylist.add(ViopConditionType.LAST_LESS_EQUAL);
        arraylist.add(ViopConditionType.LAST_GREATER_EQUAL);
        return arraylist;
    }

    @Override
    protected ViopConditionType getEmpty()
    {
        return ViopConditionType.EMPTY;
    }
}
