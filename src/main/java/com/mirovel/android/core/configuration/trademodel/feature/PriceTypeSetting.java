/*
 * A TradeTypeList of ViopPriceType built from JSON. create runs the inherited fromJSON on a new
 * instance, and the three overrides give the base class a fixed default list, a parser for each
 * JSON object and the EMPTY placeholder.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceTypeSetting extends TradeTypeList<ViopPriceType> {

    /**
     * JSON formatında sabit bir nesne Dönüştürür
     *
     * @param object json objesi
     * @return Dönüştürülen yeni nesne
     */
    public static PriceTypeSetting create(JSONObject object) throws JSONException {
        PriceTypeSetting priceTypes = new PriceTypeSetting();
        priceTypes.fromJSON(object);
        return priceTypes;
    }

    @Override
    protected List<ViopPriceType> getDefaultValues() {
        // A fresh list is built on each call, so a caller that changes it does not alter later
        // defaults. EMPTY comes first, then LMT, PYS and EIF.
        List<ViopPriceType> list = new ArrayList<>();
        list.add(ViopPriceType.EMPTY);
        list.add(ViopPriceType.LMT);
        list.add(ViopPriceType.PYS);
        list.add(ViopPriceType.EIF);
        return list;
    }

    @Override
    protected ViopPriceType createItem(JSONObject object) {
        return ViopPriceType.createFromJSON(object);

    }

    @Override
    protected ViopPriceType getEmpty() {
        return ViopPriceType.EMPTY;

    }
}
