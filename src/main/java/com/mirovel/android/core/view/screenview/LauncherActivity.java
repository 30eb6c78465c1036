/*
 * Routes a launch by its intent extras to one of three abstract targets that a subclass supplies.
 * A "symbol" extra leads to onPriceAlarm, unless it is "*" and a "newsCode" other than "null" is
 * present, which leads to onNewsAlarm. A lone "newsCode" also leads to onNewsAlarm, and any other
 * launch goes to setContentAndContinue.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.LogFacade;

public abstract class LauncherActivity extends AppCompatActivity {
    private static final String TAG = "LauncherActivity";

    private final String KEY_SYMBOL = "symbol";
    private final String KEY_SYMBOL_NEWS = "newsCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Every extra key and value is logged before any routing happens.
            for (String key : extras.keySet()) {
                LogFacade.error(TAG, (Object) ("extras key: " + key + ", value: " + extras.get(key)));
            }
            LogFacade.error(TAG, (Object) ("bundle: " + extras.toString()));
            if (extras.containsKey(KEY_SYMBOL)) {
                // The "null" test ignores case, so symbol "*" with newsCode "NULL" falls through
                // to onPriceAlarm("*").
                if (extras.getString(KEY_SYMBOL).equals("*") &&
                        extras.containsKey(KEY_SYMBOL_NEWS) && !extras.getString(KEY_SYMBOL_NEWS).toLowerCase().equals("null")) {
                    onNewsAlarm(extras.getString(KEY_SYMBOL_NEWS));
                } else {
                    onPriceAlarm(extras.getString(KEY_SYMBOL));
                }
            } else if (extras.containsKey(KEY_SYMBOL_NEWS)) {
                onNewsAlarm(extras.getString(KEY_SYMBOL_NEWS));
            } else {
                setContentAndContinue();
            }
        } else {
            setContentAndContinue();
        }
    }

    public abstract void onPriceAlarm(String symbol);

    public abstract void onNewsAlarm(String newsCode);

    public abstract void setContentAndContinue();
}
