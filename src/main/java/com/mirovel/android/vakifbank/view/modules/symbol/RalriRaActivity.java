/*
 * Hosts the symbol detail: onCreateScreen opens RalriRaScreen as the first screen, and getHistory
 * exposes that same history to HistoryProvider users.
 */
package com.mirovel.android.vakifbank.view.modules.symbol;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

/**
 * Opens the symbol detail from an alarm or notification; the launch extras carry
 * EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION, which RalriRaScreen reads.
 */
public class RalriRaActivity extends ThemedNotificationActivity implements HistoryProvider {

    @Override
    public History getHistory() {
        return history();
    }

    @Override
    protected void onCreateScreen(Bundle extras) {
        // Passing the whole bundle keeps every launch extra, including the notification symbol
        // code, available to the screen.
        history().goTo(RalriRaScreen.class).withExtras(extras).commit();
    }
}
