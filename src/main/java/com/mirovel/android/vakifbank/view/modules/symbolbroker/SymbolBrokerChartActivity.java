package com.mirovel.android.vakifbank.view.modules.symbolbroker;

import android.os.Bundle;

import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

/**
 * Opens the broker chart screen and passes the launch intent's extras to it.
 */
public class SymbolBrokerChartActivity extends ThemedNotificationActivity {

    @Override
    protected void onCreateScreen(Bundle savedInstanceState) {
        history().goTo(SymbolBrokerChartScreen.class)
                .withExtras(savedInstanceState)
                .commit();
    }
}
