/*
 * Static entry point that holds the app context and the NotificationPreferences given to
 * initialize, and forwards intents to the configured NotificationReceiver. initialize must run
 * before FCMMessagingService or createIntent read the preferences. It also pushes the current
 * Firebase token to the receiver as FROM_TOKEN_READY_FCM when one is already available.
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import app.logging.LogFacade;

import com.google.firebase.iid.FirebaseInstanceId;

public class PushNotifications {

    private static NotificationPreferences preferences;
    private static Context appContext;

    public static void initialize(final Context context, NotificationPreferences preferences) {

        PushNotifications.appContext = context;
        PushNotifications.preferences = preferences;
        final boolean isDebug = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        final String storeVersion = appContext.getApplicationInfo().packageName;
        String versionName;
        if (appContext.getApplicationInfo().name != null) {
            versionName = appContext.getApplicationInfo().name;
        } else {
            versionName = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }

        // A null token is skipped, and FCMMessagingService.onNewToken delivers a token when one is
        // issued. Any exception from the lookup is printed and swallowed; the preferences stored
        // above stay in place.
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            if (token != null && PushNotifications.getPreferences() != null &&
                    PushNotifications.getPreferences().getNotificationReceiver() != null) {

                Intent intent = new Intent();
                intent.putExtra(NotificationReceiver.EXTRAS_FROM, NotificationReceiver.FROM_TOKEN_READY_FCM);
                intent.putExtra(NotificationReceiver.EXTRAS_TOKEN, token);
                PushNotifications.sendToReceiver(PushNotifications.appContext, intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Static and synchronized, so callers on different threads run onReceive one at a time.
     * Expects initialize to have run; with no receiver configured, the intent is only logged and
     * dropped.
     */
    public static synchronized void sendToReceiver(Context context, Intent intent) {

        if (getPreferences().getNotificationReceiver() != null) {
            getPreferences().getNotificationReceiver().onReceive(context, intent);
        } else {
            LogFacade.debug("MirovelNotifications", "NotificationReceiver is null");
        }
    }

    public static NotificationPreferences getPreferences() {
        return preferences;
    }
}
