/*
 * Defines the stock order type list: TradeTypeList does the JSON merging and lookups, while this
 * subclass supplies the seeded defaults, the EMPTY sentinel returned by failed lookups, and
 * construction of definitions the defaults lack.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockOrderTypeList extends TradeTypeList<StockOrderType>
{

    public StockOrderTypeList()
    {
    }

    /**
     * The new list already holds the defaults, so the JSON is merged over them; a null object
     * leaves just the defaults.
     */
    public static StockOrderTypeList parse(JSONObject jsonobject)
        throws JSONException
    {
        StockOrderTypeList stockordertypelist = new StockOrderTypeList();
        stockordertypelist.fromJSON(jsonobject);
        return stockordertypelist;
    }

    @Override
    protected StockOrderType createItem(JSONObject jsonobject)
    {
        return StockOrderType.createFromJSON(jsonobject);
    }

    @Override
    protected List<StockOrderType> getDefaultValues()
    {
        // Order matters: getFirst returns EMPTY, the first entry. The entries are the shared
        // constants, so an in-place update in fromJSON changes them for every list.
        List<StockOrderType> arraylist = new ArrayList<>();
        arraylist.add(StockOrderType.EMPTY);
        arraylist.add(StockOrderType.NORMAL);
        arraylist.add(StockOrderType.AOF);
        arraylist.add(StockOrderType.FIYAT_KOSUL);
        arraylist.add(StockOrderType.IMBALANCE);
        arraylist.add(StockOrderType.MIDPOINT_LIMIT);
        arraylist.add(StockOrderType.MIDPOINT_MARKET);
        arraylist.add(StockOrderType.PIYASA);
        arraylist.add(StockOrderType.PIYASADAN_LIMIT);
        return arraylist;
    }

    @Override
    protected StockOrderType getEmpty()
    {
        return StockOrderType.EMPTY;
    }
}
