/*
 * One method per header button, each without arguments; the implementer decides what every tap
 * does.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

/**
 * Button taps of the symbol detail header (RalriRaTopView).
 */
public interface RalriRaTopViewCallback {

    void onBuyLicenseClick();

    void onDepthClick();

    void onWarrantClick();

    void onTechnicalAnalysisClick();

    void onTradeClick();
}
