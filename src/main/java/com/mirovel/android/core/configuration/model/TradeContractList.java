/*
 * Holds trade contracts parsed from the "l" array of a JSON object, together with the distinct
 * underlying security values seen while parsing. parse runs three steps in order. fromJSON fills
 * the collection, updateFromSymbols refreshes entries from the catalog and labels, and sortBy
 * orders both the contracts and the security list. toJSON writes the contracts back under the same
 * "l" key.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.symbol.SymbolCollection;
import platform.base.core.common.utils.compare.Comparators;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeContractList extends SymbolCollection<TradeContract> {


    public enum SortType {
        NONE(0),
        ALPHABETIC(1),
        UNDERLYING_SECURITY(2);

        int code;

        SortType(int i) {
            this.code = i;
        }

        /**
         * Codes 0, 1 and 2 map to NONE, ALPHABETIC and UNDERLYING_SECURITY. Any other code falls
         * back to ALPHABETIC, not NONE.
         */
        public static SortType fromCode(int i) {
            for (SortType next : values()) {
                if (next.code == i) {
                    return next;
                }
            }
            return ALPHABETIC;
        }
    }


    /**
     * Distinct values, kept in first-seen order until sortBy sorts them. Uniqueness relies on a
     * linear contains check, so parsing n contracts costs up to n squared comparisons.
     */
    private List<String> underlyingSecurities;


    public TradeContractList() {
        super(TradeContract.EMPTY);
        underlyingSecurities = new ArrayList<>();
    }

    /**
     * Throws JSONException if the "l" key is missing or an element is not an object.
     */
    public static TradeContractList parse(JSONObject json, SortType sortType, SymbolCatalog symbolCatalog, LabelData labelData) throws JSONException {
        TradeContractList list = new TradeContractList();
        list.fromJSON(json);
        list.updateFromSymbols(symbolCatalog, labelData);
        list.sortBy(sortType);
        return list;
    }

    public static TradeContractList initMaps() {
        return new TradeContractList();
    }


    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        JSONArray contracts = json.getJSONArray("l");
        for (int i = 0; i < contracts.length(); ++i) {
            final TradeContract contract = TradeContract.createFromJSON(contracts.getJSONObject(i));
            // A security value already present is skipped, but the contract itself is still added.
            if (!underlyingSecurities.contains(contract.getUnderlyingSecurity())) {
                underlyingSecurities.add(contract.getUnderlyingSecurity());
            }

            add(contract);
        }
    }


    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        JSONArray array = new JSONArray();
        for (int i = 0; i < getSymbols().size(); ++i) {
            final TradeContract currency = getSymbols().get(i);
            array.put(currency.toJSON());
        }
        json.put("l", array);
        return json;
    }


    /**
     * NONE leaves the contracts in the order they were added, but the underlying security list is
     * sorted in every case. A null sortType throws NullPointerException at the switch.
     */
    public void sortBy(SortType sortType) {
        switch (sortType) {
            case ALPHABETIC:
                sort(TradeContract.ALPHABETIC_COMPARATOR);
                break;
            case UNDERLYING_SECURITY:
                sort(TradeContract.USC_COMPARATOR);
                break;
        }
        // Sort underlyingSecurities
        Collections.sort(underlyingSecurities, Comparators.STRING_COMPARATOR);
    }

    public List<TradeContract> getContracts() {
        return getSymbols();
    }

    public TradeContract getContract(String code) {
        return getByAnyCode(code);
    }

}
