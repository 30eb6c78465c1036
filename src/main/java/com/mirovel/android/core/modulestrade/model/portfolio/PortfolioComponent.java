/*
 * Exposes one method that hands out a PortfolioManager to callers.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

public interface PortfolioComponent {

  PortfolioManager getPortfolioManager();
}
