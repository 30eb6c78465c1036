/*
 * Activity hosting the alarm list: on creation it pushes AlarmListScreen onto its screen history,
 * and getHistory exposes that same history to HistoryProvider callers.
 */
package com.mirovel.android.vakifbank.view.modules.alarm;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

public class AlarmListActivity
        extends ThemedNotificationActivity
        implements HistoryProvider {

    @Override
    public History getHistory() {
        return history();
    }

    @Override
    protected void onCreateScreen(Bundle arguments) {
        history()
                .goTo(AlarmListScreen.class)
                .commit();
    }
}
