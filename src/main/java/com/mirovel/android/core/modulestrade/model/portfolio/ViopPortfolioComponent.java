/*
 * Exposes one method that supplies a ViopPortfolioManager to callers.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

public interface ViopPortfolioComponent {

  ViopPortfolioManager getViopPortfolioManager();
}
