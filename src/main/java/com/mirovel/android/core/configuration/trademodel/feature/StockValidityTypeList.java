/*
 * Defines the stock validity type list: the base class handles JSON merging, lookups and the
 * resolved item list, and this subclass provides the seeded defaults, the EMPTY sentinel and item
 * creation for definitions the defaults lack.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockValidityTypeList extends TradeTypeList<StockValidityType>
{

    public StockValidityTypeList()
    {
    }

    /**
     * Starts from a list already seeded with defaults and merges the JSON over it; null JSON keeps
     * only the defaults.
     */
    public static StockValidityTypeList parse(JSONObject jsonobject)
        throws JSONException
    {
        StockValidityTypeList stocking = new StockValidityTypeList();
        stocking.fromJSON(jsonobject);
        return stocking;
    }

    @Override
    protected StockValidityType createItem(JSONObject jsonobject)
    {
        return StockValidityType.createFromJSON(jsonobject);
    }

    @Override
    protected List<StockValidityType> getDefaultValues()
    {
        // EMPTY comes first, so getFirst returns it; the entries are the shared constants, so
        // updating one in place affects every list.
        List<StockValidityType> arraylist = new ArrayList<>();
        arraylist.add(StockValidityType.EMPTY);
        arraylist.add(StockValidityType.GUN);
        arraylist.add(StockValidityType.KIE);
        arraylist.add(StockValidityType.FOK);
        arraylist.add(StockValidityType.IKG);
        arraylist.add(StockValidityType.TARIHLI);
        return arraylist;
    }

    @Override
    protected StockValidityType getEmpty()
    {
        return StockValidityType.EMPTY;
    }
}
