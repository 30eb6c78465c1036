/*
 * Defines the futures order type list: TradeTypeList handles JSON merging and lookups, and this
 * subclass provides the seeded defaults, the EMPTY sentinel and creation of definitions the
 * defaults lack.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopOrderTypeList extends TradeTypeList<ViopOrderType>
{

    public ViopOrderTypeList()
    {
    }

    /**
     * Starts from the seeded defaults and merges the JSON; null JSON keeps only the defaults.
     */
    public static ViopOrderTypeList parse(JSONObject jsonobject)
        throws JSONException
    {
        ViopOrderTypeList viopordertypelist = new ViopOrderTypeList();
        viopordertypelist.fromJSON(jsonobject);
        return viopordertypelist;
    }

    @Override
    protected ViopOrderType createItem(JSONObject jsonobject)
    {
        return ViopOrderType.createFromJSON(jsonobject);
    }

    @Override
    protected List<ViopOrderType> getDefaultValues()
    {
        // EMPTY first makes getFirst return it; entries are shared constants, so in-place updates
        // affect every list.
        List<ViopOrderType> arraylist = new ArrayList<>();
        arraylist.add(ViopOrderType.EMPTY);
        arraylist.add(ViopOrderType.KPY);
        arraylist.add(ViopOrderType.GIE);
        arraylist.add(ViopOrderType.KIE);
        arraylist.add(ViopOrderType.SAR);
        return arraylist;
    }

    @Override
    protected ViopOrderType getEmpty()
    {
        return ViopOrderType.EMPTY;
    }
}
