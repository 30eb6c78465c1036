/*
 * Holds one sub-account's number, name, branch, type and balance. An account can be read from XML
 * via parse, or from JSON via createFromJSON. toJSON writes the JSON form that fromJSON reads
 * back. EMPTY, isEmptyAccount and clear together decide when an account counts as absent.
 */
package com.mirovel.android.core.modulestrade.model;

import app.storage.JsonModel;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity for SubAccount.
 * It simply holds parsed values of SubAccount parameters.
 * And it is created by {@link #parse(XmlElement)} method.
 */

public class TradeAccount extends JsonModel {

    /**
     * Shared sentinel compared by identity in isEmptyAccount. Its fields should stay untouched,
     * since every holder sees the same instance.
     */
    public static final TradeAccount EMPTY = new TradeAccount();
    protected String accountNo = "";
    protected String accountName = "";
    protected String branchId = "";
    protected AccountType tradeType = AccountType.NONE;
    protected double balance;

    protected TradeAccount() {
    }

    public static TradeAccount parse(XmlElement xmlData) throws XmlException {
        TradeAccount result = new TradeAccount();
        result.parseFields(xmlData);
        return result;
    }

    public static TradeAccount createFromJSON(JSONObject jsonObject) {
        TradeAccount result = new TradeAccount();
        result.fromJSON(jsonObject);
        return result;
    }

    protected void parseFields(XmlElement xmlData) throws XmlException {
        // A missing type falls back to 1, which fromCode maps to ALL. JSON without tradeType
        // instead falls back to -1 and NONE.
        this.tradeType = AccountType.fromCode(xmlData.getIntOr("type", 1));
        this.accountNo = xmlData.getTextOr("accountNo", "");
        this.accountName = xmlData.getTextOr("accountName", "");
        this.branchId = xmlData.getTextOr("branchId", "");
        this.balance = xmlData.getDoubleOr("balance", 0d);
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBranchId() {
        return branchId;
    }

    public AccountType getTradeType() {
        return tradeType;
    }

    public boolean isAllOrStock() {
        return AccountType.ALL.equals(tradeType) || AccountType.STOCK.equals(tradeType);
    }

    public boolean isAllOrViop() {
        return AccountType.ALL.equals(tradeType) || AccountType.VIOP.equals(tradeType);
    }

    public boolean hasNoAccountNo() {
        return accountNo == null || accountNo.length() == 0;
    }

    /**
     * Only the number and branch are reset. The account then has no accountNo, so isEmptyAccount
     * treats it as empty.
     */
    public void clear() {
        accountNo = "";
        branchId = "";
    }

    public static boolean isEmptyAccount(TradeAccount tradeAccount) {
        // Three cases count as empty: null, the EMPTY sentinel itself, or an account whose number
        // is null or blank.
        return tradeAccount == null || tradeAccount == TradeAccount.EMPTY || tradeAccount.hasNoAccountNo();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {
        // optString returns "" for missing keys. A null object resets the text fields and balance
        // but leaves tradeType as it was.
        if (jsonObject != null) {
            this.accountNo = jsonObject.optString("accountNo");
            this.accountName = jsonObject.optString("accountName");
            this.branchId = jsonObject.optString("branchId");
            this.tradeType = AccountType.fromCode(jsonObject.optInt("tradeType", -1));
            this.balance = jsonObject.optDouble("balance", 0d);
        } else {
            this.accountNo = "";
            this.accountName = "";
            this.branchId = "";
            this.balance = 0d;
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("accountNo", accountNo);
        jsonObject.put("accountName", accountName);
        jsonObject.put("branchId", branchId);
        // The type is stored as its integer code so fromJSON can map it back through fromCode.
        jsonObject.put("tradeType", tradeType.getCode());
        jsonObject.put("balance", balance);

        return jsonObject;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // An exact class check, so a subclass instance never equals another object unless it is
        // the same instance.
        if (object == null || TradeAccount.class != object.getClass())
            return false;

        TradeAccount account = (TradeAccount) object;

        // Identity is type, number and branch. Name and balance are ignored, so two snapshots of
        // one account with different balances are equal.
        if (tradeType != account.tradeType) return false;
        if (accountNo != null ? !accountNo.equals(account.accountNo) : account.accountNo != null)
            return false;
        return branchId != null ? branchId.equals(account.branchId) : account.branchId == null;

    }

    @Override
    public int hashCode() {
        // Uses number and branch only, a subset of the fields equals compares, so equal accounts
        // always hash alike.
        int result = accountNo != null ? accountNo.hashCode() : 0;
        result = 31 * result + (branchId != null ? branchId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "";
    }
}
