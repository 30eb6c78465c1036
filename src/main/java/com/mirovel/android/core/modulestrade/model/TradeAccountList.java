/*
 * Holds every sub-account plus the one chosen for stock trading and the one chosen for VIOP
 * trading. The list can be built from XML via parse, or from JSON via createFromJSON. toJSON
 * writes the form fromJSON reads. Empty selections use the TradeAccount.EMPTY sentinel and are
 * left out of the JSON.
 */
package com.mirovel.android.core.modulestrade.model;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.client.shared.core.util.xml.XmlNodeList;
import app.storage.JsonModel;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity for SubAccounts.
 * It simply holds SubAccount parameters.
 * And it is created by {@link #parse(XmlElement)} method.
 */
public class TradeAccountList extends JsonModel {

    /**
     * Shared sentinel instance; holders see one common object.
     */
    public static final TradeAccountList EMPTY = new TradeAccountList();
    protected TradeAccount selectedStock;
    protected TradeAccount selectedViop;
    protected List<TradeAccount> accounts = new DefaultArrayList<>(TradeAccount.EMPTY);

    /**
     * Both selections start at the sentinel rather than null.
     */
    protected TradeAccountList() {
        selectedStock = TradeAccount.EMPTY;
        selectedViop = TradeAccount.EMPTY;
    }

    /**
     * Parse XML of the Hesap elements.
     *
     * @param xmlData XmlElement
     * @return TradeAccountList.
     */
    public static TradeAccountList parse(XmlElement xmlData) throws XmlException {
        TradeAccountList result = new TradeAccountList();
        result.parseFields(xmlData);
        return result;
    }

    public static TradeAccountList createFromJSON(JSONObject jsonData) throws JSONException {
        TradeAccountList result = new TradeAccountList();
        result.fromJSON(jsonData);
        return result;
    }


    protected void parseFields(XmlElement xmlAccounts) throws XmlException {
        accounts = new DefaultArrayList<>(TradeAccount.EMPTY);
        // Selections are set to null so the loop can pick the first fitting account. If none fits,
        // or SubAccounts is missing, they stay null rather than becoming EMPTY.
        selectedStock = null;
        selectedViop = null;

        XmlNodeList accountNodes = xmlAccounts.findNodeList("SubAccounts", "SubAccount");
        if (accountNodes != null) {
            for (int index = 0; index < accountNodes.getCount(); index++) {
                TradeAccount tradeAccount = TradeAccount.parse(accountNodes.getElement(index));
                accounts.add(tradeAccount);

                // An ALL account fits both kinds. For accounts typed ALL, then STOCK, the first
                // ALL entry becomes both selections and both fields point at the same instance.
                if (selectedStock == null && (AccountType.ALL.equals(tradeAccount.getTradeType()) || AccountType.STOCK.equals(tradeAccount.getTradeType())))
                    selectedStock = tradeAccount;

                if (selectedViop == null && (AccountType.ALL.equals(tradeAccount.getTradeType()) || AccountType.VIOP.equals(tradeAccount.getTradeType())))
                    selectedViop = tradeAccount;
            }
        }
    }

    public TradeAccount getSelectedStock() {
        return selectedStock;
    }

    public TradeAccount getSelectedViop() {
        return selectedViop;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // A null object leaves every field untouched. Selections are read as separate instances
        // from the list entries, but contains still finds them because it matches on equals.
        if (jsonObject != null) {

            accounts = new DefaultArrayList<>(TradeAccount.EMPTY);

            if (jsonObject.has("list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");

                for (int index = 0; index < jsonArray.length(); index++) {
                    accounts.add(TradeAccount.createFromJSON(jsonArray.getJSONObject(index)));
                }
            }

            if (jsonObject.has("selectedStock")) {
                selectedStock = TradeAccount.createFromJSON(jsonObject.getJSONObject("selectedStock"));
            } else {
                selectedStock = TradeAccount.EMPTY;
            }

            if (jsonObject.has("selectedViop")) {
                selectedViop = TradeAccount.createFromJSON(jsonObject.getJSONObject("selectedViop"));
            } else {
                selectedViop = TradeAccount.EMPTY;
            }

        }

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // An empty or cleared selection is omitted, so fromJSON restores it as EMPTY.
        if (!TradeAccount.isEmptyAccount(selectedStock))
            jsonObject.put("selectedStock", selectedStock.toJSON());

        if (!TradeAccount.isEmptyAccount(selectedViop))
            jsonObject.put("selectedViop", selectedViop.toJSON());

        // An empty list is omitted as well, and fromJSON then starts from a fresh empty list.
        if (accounts != null && accounts.size() > 0) {
            JSONArray jsonArray = new JSONArray();

            for (int index = 0; index < accounts.size(); index++) {
                jsonArray.put(accounts.get(index).toJSON());
            }
            jsonObject.put("list", jsonArray);
        }

        return jsonObject;
    }

    public void setSelectedViop(TradeAccount selectedViop) {
        this.selectedViop = selectedViop;
    }

    public void setSelectedStock(TradeAccount selectedStock) {
        this.selectedStock = selectedStock;
    }

    /**
     * Returns the live list, so changes made by callers affect this object.
     */
    public List<TradeAccount> getAccounts() {
        return accounts;
    }

    /**
     * Uses TradeAccount.equals, so matching is by type, number and branch, not by identity.
     */
    public boolean contains(TradeAccount tradeAccount) {

        for (TradeAccount ta : accounts) {
            if (ta.equals(tradeAccount))
                return true;
        }

        return false;
    }

    /**
     * Selected accounts are cleared in place, which also changes that instance wherever it is
     * referenced, including inside the accounts list. The isEmptyAccount guard keeps the shared
     * EMPTY sentinel from being altered.
     */
    public void clear() {
        if (!TradeAccount.isEmptyAccount(selectedStock))
            selectedStock.clear();

        if (!TradeAccount.isEmptyAccount(selectedViop))
            selectedViop.clear();

        selectedStock = TradeAccount.EMPTY;
        selectedViop = TradeAccount.EMPTY;

        accounts.clear();
    }

    @Override
    public String toString() {
        return "";
    }
}
