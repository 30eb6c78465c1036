/*
 * Hosts the symbol settlement module under the stored light or dark theme. On creation it opens
 * SymbolSettlementScreen through the screen history only when the launch intent's extras carry a
 * symbol under "EXTRAS_SYMBOL"; without that key no screen is pushed.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement;

import android.os.Bundle;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;
import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

public class SymbolSettlementActivity extends ThemedNotificationActivity {

    @Override
    public int resolveTheme() {
        // Any stored theme other than DARK falls back to the light style.
        return ThemePreferences.getCurrentTheme(this) == ThemeType.DARK ? R.style.AppThemeDark : R.style.AppThemeLight;
    }

    @Override
    protected void onCreateScreen(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("EXTRAS_SYMBOL")) {
            // The extras handed on are the launch intent's (ThemedNotificationActivity passes them
            // in), which hold the symbol and the module permission.
            history()
                    .goTo(SymbolSettlementScreen.class)
                    .withExtras(savedInstanceState)
                    .commit();
        }
    }
}
