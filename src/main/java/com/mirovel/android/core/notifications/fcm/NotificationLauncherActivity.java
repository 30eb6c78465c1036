/*
 * Base launcher activity that reads its start Intent's extras, logs every key and value, and
 * passes control to one subclass hook: console extras, a news alarm, a price alarm, or normal
 * startup through setContentAndContinue.
 */
package com.mirovel.android.core.notifications.fcm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.LogFacade;

import java.util.Set;

public abstract class NotificationLauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle data = getIntent().getExtras();
        if (data != null) {

            final Set<String> keys = data.keySet();
            for (String key : keys) {
                LogFacade.error("LauncherActivity", "extras key: " + key + ", value: " + data.get(key));
            }

            LogFacade.error("LauncherActivity", "bundle: " + data.toString());
            // The checks run in order, so "fromConsole" wins over "symbol" and "symbol" wins over
            // "newsCode". This path calls only handleConsoleExtras, whose default does nothing, so
            // setContentAndContinue runs only if the subclass calls it.
            if (data.containsKey("fromConsole")) {
                handleConsoleExtras(data);
            } else if (data.containsKey("symbol")) {
                // Symbol "*" with a newsCode other than "null", in any letter case, means a news
                // alarm. For example, symbol "*" with newsCode "NULL" calls onPriceAlarm("*").
                if (data.getString("symbol").equals("*") && data.containsKey("newsCode") && !data.getString("newsCode").toLowerCase().equals("null")) {
                    onNewsAlarm(data.getString("newsCode"));
                } else {
                    onPriceAlarm(data.getString("symbol"));
                }
            } else if (data.containsKey("newsCode")) {
                onNewsAlarm(data.getString("newsCode"));
            } else {
                setContentAndContinue();
            }


        } else {
            setContentAndContinue();
        }

    }

    protected void handleConsoleExtras(Bundle bundle) {

    }


    public abstract void setContentAndContinue();

    public abstract void onPriceAlarm(String symbol);

    public abstract void onNewsAlarm(String newsCode);

}
