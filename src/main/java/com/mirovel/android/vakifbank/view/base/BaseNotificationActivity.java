/*
 * Activity base that applies the saved light or dark theme and turns local notification broadcasts
 * into alert dialogs while it is resumed. The receiver is registered in onResume and unregistered
 * in onPause, so broadcasts sent while the activity is paused are not shown by it. When the
 * activity implements HistoryProvider and the broadcast carries a symbol code, the alert gets an
 * extra button that opens the symbol screen.
 */
package com.mirovel.android.vakifbank.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;
import com.mirovel.android.vakifbank.theme.ThemeViewUtils;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaScreen;

public abstract class BaseNotificationActivity extends ScreenActivity {
    /**
     * setTheme affects only views inflated afterwards, so the content view that already exists is
     * restyled through ThemeViewUtils.
     */
    public void applyTheme(ThemeType currentTheme) {
        setTheme(resolveThemeStyle());
        View rootView = findViewById(android.R.id.content);
        ThemeViewUtils.applyThemeToView(rootView, currentTheme);
    }

    /**
     * Any stored theme other than DARK falls back to the light style.
     */
    public int resolveThemeStyle() {
        ThemeType currentTheme = ThemePreferences.getCurrentTheme(BaseNotificationActivity.this);
        return currentTheme == ThemeType.DARK ? R.style.AppThemeDark : R.style.AppThemeLight;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isRestored) {
        // The theme is chosen here so that views inflated later use the saved style.
        setTheme(resolveThemeStyle());
    }
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only local broadcasts with the action "intent_filter" reach the receiver; pairing this
        // with onPause keeps one registration while resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("intent_filter"));
    }

    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            final String symbolCode = intent.getStringExtra("EXTRAS_NOTIFICATION_SYMBOL");


            // A null symbol code, or an activity without navigation history, gives the plain alert
            // below with only the OK button.
            if (BaseNotificationActivity.this instanceof HistoryProvider && symbolCode != null) {
                // The negative button is the symbol-detail action: it pushes RalriRaScreen onto
                // the activity's history, passing the symbol code.
                getDialogManager().alert()
                        .title(R.string.VakifBank)
                        .content(intent.getStringExtra("EXTRAS_NOTIFICATION_CONTENT"))
                        .positive(R.string.Tamam)
                        .negative(R.string.Sembol_Detay, dialog -> ((HistoryProvider) BaseNotificationActivity.this).getHistory().goTo(RalriRaScreen.class)
                                .withExtraString("EXTRAS_SYMBOL_CODE", symbolCode)
                                .commit()).show();
            } else {
                getDialogManager().alert()
                        .title(R.string.VakifBank)
                        .content(intent.getStringExtra("EXTRAS_NOTIFICATION_CONTENT"))
                        .positive(R.string.Tamam)
                        .show();
            }
        }
    };
}
