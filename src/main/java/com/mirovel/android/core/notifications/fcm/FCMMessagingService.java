/*
 * Turns each incoming Firebase Cloud Messaging message into an Intent and routes it through
 * PushNotifications.sendToReceiver to the configured NotificationReceiver. Refreshed device tokens
 * are forwarded the same way. An optional MessageHandler from the preferences sees the raw message
 * first. The route depends on whether the sender equals the channel id in NotificationPreferences
 * and on marker keys in the data payload. Matching web-alert or console messages become
 * FROM_MIROVEL_SHOW intents, which the receiver posts as notifications, and everything else
 * becomes FROM_OTHER_DATA for the receiver's handleIntent. PushNotifications.initialize must have
 * run first, because preferences are read here without a null check.
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Intent;
import android.os.Bundle;

import app.concurrent.Threads;
import app.logging.LogFacade;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;

public class FCMMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The handler runs in addition to the routing below, not instead of it, and it runs first.
        if (PushNotifications.getPreferences().getMessageHandler() != null) {
            PushNotifications.getPreferences().getMessageHandler().handleMessage(remoteMessage);
        }
        LogFacade.debug(FCMMessagingService.class.getSimpleName(), "From: " + remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            LogFacade.debug(FCMMessagingService.class.getSimpleName(), "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogFacade.debug(FCMMessagingService.class.getSimpleName(), "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        String from = remoteMessage.getFrom();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String notificationTitle = "";
        if (notification != null && remoteMessage.getNotification().getTitle() != null)
            notificationTitle = remoteMessage.getNotification().getTitle();

        // A null or empty sender stops here, so such a message reaches only the handler and the
        // logs.
        if (from != null && from.length() > 0) {
            // Web alert: needs a "fromWebAlert" data key with any value, a non-empty "body" data
            // value and a sender equal to the configured channel id. The text comes from the data
            // payload and no bundle is attached. While channelId is null, equals fails, so the
            // message falls to the last branch.
            if (remoteMessage.getData().size() > 0 &&
                    remoteMessage.getData().get("fromWebAlert") != null
                    && remoteMessage.getData().get("body") != null
                    && remoteMessage.getData().get("body").length() > 0
                    && from.equals(PushNotifications.getPreferences().getChannelId())) {


                PushNotifications.sendToReceiver(
                        this,
                        NotificationReceiver.createIntent(
                                NotificationReceiver.FROM_MIROVEL_SHOW,
                                notificationTitle,
                                "",
                                remoteMessage.getData().get("body"),
                                ""));

            } else if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null && remoteMessage.getNotification().getBody().length() > 0 && from.equals(PushNotifications.getPreferences().getChannelId()) && remoteMessage.getData().get("fromConsole") != null) {

                // Console message: the notification body is non-empty, the sender matches the
                // channel id and the data carries "fromConsole". The data pairs travel as
                // EXTRAS_ADDITIONAL_BUNDLE, so the receiver's four-argument createPendingIntent
                // gets them.
                if (remoteMessage.getData().size() > 0) {
                    Bundle bundle = toBundle(remoteMessage.getData().entrySet());
                    PushNotifications.sendToReceiver(
                            this,
                            NotificationReceiver.createIntent(
                                    NotificationReceiver.FROM_MIROVEL_SHOW,
                                    notificationTitle,
                                    "",
                                    remoteMessage.getNotification().getBody(),
                                    "",
                                    bundle));
                } else {
                    PushNotifications.sendToReceiver(
                            this,
                            NotificationReceiver.createIntent(
                                    NotificationReceiver.FROM_MIROVEL_SHOW,
                                    notificationTitle,
                                    "",
                                    remoteMessage.getNotification().getBody(),
                                    ""));
                }

            } else {
                // Fallback, sent as FROM_OTHER_DATA, which onReceive hands to handleIntent instead
                // of showing. Example: a channel message with a notification body but no marker
                // key lands here with its body, plus a data bundle or null when there is no data.
                if (from.equals(PushNotifications.getPreferences().getChannelId())) {
                    Bundle bundle = null;
                    if (remoteMessage.getData().size() > 0) {
                        bundle = toBundle(remoteMessage.getData().entrySet());
                    }
                    PushNotifications.sendToReceiver(
                            this,
                            NotificationReceiver.createIntent(
                                    NotificationReceiver.FROM_OTHER_DATA,
                                    notificationTitle,
                                    "",
                                    remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "",
                                    "",
                                    bundle));
                } else {
                    // For any other sender a bundle is always made, so that sender can be added
                    // under "remoteMessageFrom"; with no data it holds only that key.
                    Bundle bundle = null;
                    if (remoteMessage.getData().size() > 0) {
                        bundle = toBundle(remoteMessage.getData().entrySet());
                    } else {
                        bundle = new Bundle();
                    }
                    bundle.putString("remoteMessageFrom", remoteMessage.getFrom());
                    PushNotifications.sendToReceiver(
                            this,
                            NotificationReceiver.createIntent(
                                    NotificationReceiver.FROM_OTHER_DATA,
                                    notificationTitle,
                                    "",
                                    remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "",
                                    "",
                                    bundle));
                }
            }
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);

        // The two intents go out in order, refresh then ready, so the receiver's
        // onTokenRefresh("FCM", token) runs before onTokenReady(token).
        Threads.execute(() -> {
            String token = refreshedToken;
            LogFacade.debug(FCMMessagingService.class.getSimpleName(), "Refreshed token: " + token);

            // Without preferences or a receiver the token is only logged as an error and not kept
            // here; PushNotifications.initialize fetches the current token on its own.
            if (PushNotifications.getPreferences() != null &&
                    PushNotifications.getPreferences().getNotificationReceiver() != null) {

                Intent intent = new Intent();
                intent.putExtra(NotificationReceiver.EXTRAS_FROM, NotificationReceiver.FROM_TOKEN_REFRESH_FCM);
                intent.putExtra(NotificationReceiver.EXTRAS_TOKEN, token);
                PushNotifications.sendToReceiver(FCMMessagingService.this, intent);

                Intent intent2 = new Intent();
                intent2.putExtra(NotificationReceiver.EXTRAS_FROM, NotificationReceiver.FROM_TOKEN_READY_FCM);
                intent2.putExtra(NotificationReceiver.EXTRAS_TOKEN, token);
                PushNotifications.sendToReceiver(FCMMessagingService.this, intent2);

            } else {
                LogFacade.error(FCMMessagingService.class.getSimpleName(), "Firebase token refreshed but NotificationReceiver onToken() not called. Please call MirovelNotifications.init()");
            }
        });


    }

    /**
     * Copies each data pair into a new Bundle as strings; an empty set gives an empty Bundle,
     * which createIntent then leaves out.
     */
    private Bundle toBundle(Set<Map.Entry<String, String>> entrySet) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> stringStringEntry : entrySet) {
            bundle.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        return bundle;
    }

}
