/*
 * Adapts the base FCM notification receiver to this app. Token refreshes are sent to
 * FirebaseTokenUpdater. A tapped symbol notification opens RalriRaActivity with the symbol code. A
 * shown notification is announced over a local broadcast. A OneSignal click launches
 * SplashActivity at once.
 */
package com.mirovel.android.vakifbank.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.vakifbank.view.main.SplashActivity;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaActivity;

import firebase.token.refresh.FirebaseTokenUpdater;
import app.logging.LogFacade;

import java.util.Random;

import org.json.JSONObject;

public class NotificationReceiver extends com.mirovel.android.core.notifications.fcm.NotificationReceiver {

    @Override
    protected void onTokenRefresh(String oldToken, String newToken) {
        LogFacade.info("MirovelNotificationReceiver", "Token: " + newToken);
        // Sends the new token upstream on every refresh.
        FirebaseTokenUpdater.createUpdater().updateToken(newToken);
    }

    @Override
    protected PendingIntent createPendingIntent(Context context, String symbolCode, String message) {
        LogFacade.error("MirovelNotificationReceiver", (Object) ("onMirovelNotificationClick message: " + message));
        LogFacade.error("MirovelNotificationReceiver", (Object) ("onMirovelNotificationClick symbolCode: " + symbolCode));

        // Random part keeps request codes of separate notifications apart
        int notificationId = symbolCode.hashCode() + message.hashCode() + new Random().nextInt(100000);

        final Intent intentDetail = new Intent(context, RalriRaActivity.class);
        intentDetail.putExtra("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION", symbolCode);
        // The id travels in the intent so the opened activity receives it along with the symbol
        // code.
        intentDetail.putExtra("EXTRAS_NOTIFICATION_ID", notificationId);

        // Android reuses a PendingIntent whose request code and intent match an existing one, so
        // the varied request code keeps each notification's extras apart. FLAG_ONE_SHOT lets it
        // fire once, and FLAG_IMMUTABLE keeps the extras from being altered.
        return PendingIntent.getActivity(context, notificationId + intentDetail.hashCode(), intentDetail,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    }

    /**
     * Console messages with data open the same symbol detail as the others.
     */
    @Override
    protected PendingIntent createPendingIntent(Context context, String symbolCode, String message, Bundle bundle) {
        return createPendingIntent(context, symbolCode, message);
    }

    /**
     * Tells the foreground activity (BaseNotificationActivity) about the shown notification.
     */
    @Override
    protected void onNotificationShown(Context context, String symbolCode, String message) {
        // The action string must match the filter the listening receiver registered, or the
        // broadcast is not delivered to it.
        Intent intent = new Intent("intent_filter");
        intent.putExtra("EXTRAS_NOTIFICATION_SYMBOL", symbolCode);
        intent.putExtra("EXTRAS_NOTIFICATION_CONTENT", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected void onOneSignalClick(Context context, String message, JSONObject additionalNotificationData) {
        final Intent intentDetail = new Intent(context, SplashActivity.class);
        intentDetail.setAction(Intent.ACTION_MAIN);
        intentDetail.addCategory(Intent.CATEGORY_LAUNCHER);

        // The random request code avoids matching an earlier PendingIntent; the launcher action
        // and category start the app as a tap on its icon would.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message.hashCode() + new Random().nextInt(100000),
                intentDetail, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        try {
            // The intent is sent immediately instead of being attached to a notification, so the
            // click opens the splash screen directly.
            pendingIntent.send();

        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only printed, and the click then opens nothing.
            e.printStackTrace();
        }
    }

}
