/*
 * Follows the same pattern as the price list, but for ViopValidityType. create fills a new
 * instance through the inherited fromJSON, and the overrides supply the defaults, a per-object
 * JSON parser and the EMPTY value.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidityTypeSetting extends TradeTypeList<ViopValidityType>  {

    public static ValidityTypeSetting create(JSONObject object) throws JSONException {
        ValidityTypeSetting validityTypes = new ValidityTypeSetting();
        validityTypes.fromJSON(object);
        return validityTypes;
    }

    @Override
    protected List<ViopValidityType> getDefaultValues() {
        // A new list is built on each call, holding EMPTY, GUN and TAR in that order.
        List<ViopValidityType> list = new ArrayList<>();
        list.add(ViopValidityType.EMPTY);
        list.add(ViopValidityType.GUN);
        list.add(ViopValidityType.TAR);
        return list;
    }

    @Override
    protected ViopValidityType createItem(JSONObject object) {
        return ViopValidityType.createFromJSON(object);

    }

    @Override
    protected ViopValidityType getEmpty() {
        return ViopValidityType.EMPTY;

    }
}
