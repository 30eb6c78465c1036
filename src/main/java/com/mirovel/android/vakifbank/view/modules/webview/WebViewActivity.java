/*
 * Activity that hosts a single WebViewScreen. On creation it pushes that screen onto its history
 * with the launch extras, and it exposes the same history through HistoryProvider.
 */
package com.mirovel.android.vakifbank.view.modules.webview;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

public class WebViewActivity extends ThemedNotificationActivity implements HistoryProvider {

    @Override
    public History getHistory() {
        return history();
    }


    @Override
    protected void onCreateScreen(Bundle extras) {
        history().goTo(WebViewScreen.class).withExtras(extras).commit();
    }

}
