/*
 * Decides whether a warrant symbol matches the user's choice of underlying, issuer, put or call
 * type, and risk level. canPass requires all four checks to pass, and each criterion left null or
 * empty lets any symbol through, so a new filter passes everything.
 */
package com.mirovel.android.vakifbank.view.modules.warrant.filter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.mirovel.core.MirovelCore;

public class WarrantFilter {

    /**
     * These fields, public or protected, are read and written directly by
     * WarrantFilter$$Parcelable, which sits in the same package.
     */
    public String base;

    protected String issuer;

    protected String putOrcall;

    protected String riskLevel;

    private boolean canPassBase(Symbol symbol) {
        return this.base == null || this.base.isEmpty() || symbol.getUnderlyingSecurity().equals(this.base);
    }

    private boolean canPassIssuer(Symbol symbol) {
        // Issuer and risk level are compared on their display text from the labels, not on the
        // raw symbol value; issuer keys take the "issuer_" prefix.
        return this.issuer == null || this.issuer.isEmpty() || MirovelCore.getLabelData().getLabels().translateDefault("issuer_" + symbol.getIssuer()).equals(this.issuer);
    }

    private boolean canPassPutOrCall(Symbol symbol) {
        return this.putOrcall == null || this.putOrcall.isEmpty() || symbol.getPutOrCall().equals(this.putOrcall);
    }

    private boolean canPassRiskLevel(Symbol symbol) {
        // Like issuer, risk level is matched on its label text; the raw risk value itself is the
        // label key, with no prefix.
        return this.riskLevel == null || this.riskLevel.isEmpty() || MirovelCore.getLabelData().getLabels().translateDefault(symbol.getRiskLevel()).equals(this.riskLevel);
    }

    /**
     * For example, with only base "ABC" set, a symbol whose underlying is "ABC" passes whatever
     * its issuer or risk level, and one on any other underlying fails.
     */
    public boolean canPass(Symbol symbol) {
        return this.canPassBase(symbol) && this.canPassRiskLevel(symbol) && this.canPassIssuer(symbol) && this.canPassPutOrCall(symbol);
    }

    public String getBase() {
        return base;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getPutOrcall() {
        return putOrcall;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setPutOrcall(String putOrcall) {
        this.putOrcall = putOrcall;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

}
