package com.mirovel.android.vakifbank.view.modules.symbolbroker;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

/**
 * Hosts the broker data list screen and exposes its navigation history to code that asks for a
 * HistoryProvider.
 */
public class SymbolBrokerDataListActivity extends ThemedNotificationActivity implements HistoryProvider {
  @Override
  public History getHistory() {
    return history();
  }

  @Override
  protected void onCreateScreen(Bundle savedInstanceState) {
    // The launch intent's extras are passed on as the screen's extras, which is where the screen
    // reads its symbol and dates.
    history().goTo(SymbolBrokerDataListScreen.class).withExtras(savedInstanceState).commit();
  }
}
