/*
 * Lists the trade screens. Each constant pairs a string resource for its title with the ScreenView
 * class that shows it. getResourceId exposes the title through ResourceIdProvider, and
 * getScreenClass returns the screen class.
 */
package com.mirovel.android.vakifbank.navigation.modules.trade;

import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ResourceIdProvider;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.DailyOrdersScreen;
import com.mirovel.android.vakifbank.view.modules.tradeportfolio.PortfolioScreen;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.StockBuySellScreen;
import com.mirovel.android.vakifbank.view.modules.tradeviopbuysell.ViopBuySellScreen;

public enum TradeScreenType implements ResourceIdProvider {

  /**
   * Declaration order sets each constant's ordinal and the order in which values() returns them.
   */
  PORTFOLIO(R.string.Portfoy, PortfolioScreen.class),
  STOCK_BUY_SELL(R.string.Hisse_Alis_Satis, StockBuySellScreen.class),
  VIOP_BUY_SELL(R.string.Viop_Alis_Satis, ViopBuySellScreen.class),
  DAILY_ORDERS(R.string.Gunluk_Islemler, DailyOrdersScreen.class);

  private int titleRes;
  private Class<? extends ScreenView> screenClass;

  TradeScreenType(int titleRes, Class<? extends ScreenView> screenClass) {
    this.titleRes = titleRes;
    this.screenClass = screenClass;
  }

  @Override
  public int getResourceId() {
    return titleRes;
  }

  public Class<? extends ScreenView> getScreenClass() {
    return screenClass;
  }
}
