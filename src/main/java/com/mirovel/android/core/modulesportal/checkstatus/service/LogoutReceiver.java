/*
 * Logs the trade session out, either when the alarm set by CheckStatusService fires or when that
 * service calls logout directly. After logout it sends a local INTENT_FILTER_TRADE_LOGOUT
 * broadcast, unless there is no context or SelsaNo2.applyDefinitions returns true for the trader
 * read before logout.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;

public class LogoutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogFacade.info("LogoutReceiver", "logoutReceiver on Receive");
        // onReceive runs on the main thread, so the logout and its broadcast run there too.
        logout(context);
    }

    /**
     * Does nothing until MirovelCore is initialized. The trader definition is read before it is
     * cleared so its trader id can still go into the broadcast.
     */
    public static void logout(Context context) {
        if (MirovelCore.isInitialized()) {
            LogFacade.debug("LogoutReceiver", (Object) "MirovelCore is intialized");

            SelsaNo2 selsaNo = MirovelCore.getTradeSession().getLastSelectedTrader();
            MirovelCore.getTradeSession().logout();

            if (null != context && !SelsaNo2.applyDefinitions(selsaNo)) {
                Intent intentLogout = new Intent("INTENT_FILTER_TRADE_LOGOUT");
                intentLogout.putExtra("BUNDLE_TRADER_ID", selsaNo.getTraderId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intentLogout);
            }
        }
    }
}
