/*
 * Carries the statement kind, a flag and a name for a statement request. The three factories fix
 * the type, which has no setter. flag starts false and name starts empty, and both setters return
 * this so calls chain, e.g. StatementRequest.income().setFlag(true).setName(n).
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

public class StatementRequest {

    private StatementType type;
    private boolean flag;
    private String name;

    public StatementRequest(StatementType type) {
        this.type = type;
        this.flag = false;
        this.name = "";
    }

    public static StatementRequest balanceSheet() {
        return new StatementRequest(StatementType.BALANCE_SHEET);
    }

    public static StatementRequest cashFlows() {
        return new StatementRequest(StatementType.CASH_FLOWS);
    }

    public static StatementRequest income() {
        return new StatementRequest(StatementType.INCOME);
    }

    public StatementRequest setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public StatementType getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public StatementRequest setName(String name) {
        this.name = name;
        return this;
    }

    public enum StatementType {
        BALANCE_SHEET, INCOME, CASH_FLOWS
    }
}
