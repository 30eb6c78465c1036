/*
 * Base receiver that turns routed intents into app callbacks and system notifications. onReceive
 * reads the EXTRAS_FROM tag: token tags go to onTokenRefresh or onTokenReady and stop there.
 * FROM_MIROVEL_SHOW with a message goes to showNotification, the two JSON-carrying tags have their
 * additional data parsed for their callbacks, and anything else goes to handleIntent. To post,
 * showNotification derives a symbol and id, postNotification asks the subclass for a
 * PendingIntent, buildNotification styles it from PushNotifications preferences, and
 * sendNotification posts it once ensureChannel has made sure the channel exists.
 */
package com.mirovel.android.core.notifications.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.util.StringUtils;
import app.logging.LogFacade;

import org.json.JSONObject;

public abstract class NotificationReceiver {

    public static final String FROM_ONESIGNAL_DATA = "FROM_ONESIGNAL_DATA";
    public static final String FROM_ONESIGNAL_CLICK = "FROM_ONESIGNAL_CLICK";
    public static final String FROM_TOKEN_REFRESH_GCM = "FROM_TOKEN_REFRESH_GCM";
    public static final String FROM_TOKEN_REFRESH_FCM = "FROM_TOKEN_REFRESH_FCM";
    public static final String FROM_TOKEN_READY_FCM = "FROM_TOKEN_READY_FCM";
    public static final String FROM_MIROVEL_SHOW = "FROM_MIROVEL_SHOW";
    public static final String FROM_OTHER_DATA = "FROM_OTHER_DATA";

    public static final String EXTRAS_TITLE = "EXTRAS_TITLE";
    public static final String EXTRAS_TOKEN = "EXTRAS_TOKEN";
    public static final String EXTRAS_FROM = "EXTRAS_FROM";
    public static final String EXTRAS_MESSAGE = "EXTRAS_MESSAGE";
    public static final String EXTRAS_SYMBOL_CODE = "EXTRAS_SYMBOL_CODE";
    public static final String EXTRAS_ADDITIONAL_DATA = "EXTRAS_ADDITIONAL_DATA";
    public static final String EXTRAS_ADDITIONAL_BUNDLE = "EXTRAS_ADDITIONAL_BUNDLE";

    /**
     * Subclasses supply the tap target for a notification without a data bundle; symbolCode is the
     * first word of the message or "".
     */
    protected abstract PendingIntent createPendingIntent(@NonNull final Context context, final String symbolCode, final String message);

    /**
     * postNotification picks this overload when the data bundle is non-empty; this default returns
     * null, and subclasses that receive bundled messages override it.
     */
    protected PendingIntent createPendingIntent(@NonNull final Context context, final String symbolCode, final String message, Bundle bundle) {
        return null;
    }

    public NotificationReceiver() {
    }

    /**
     * The channel id and name can be overridden. ensureChannel creates the channel only when no
     * channel with this id exists, so a new name does not reach a channel that was already
     * created.
     */
    public String getChannelId() {
        return "MirovelMarketData";
    }

    public String getChannelName() {
        return "Examplesoft Alarm";
    }

    public void onReceive(@NonNull final Context context, final Intent intent) {
        LogFacade.debug(NotificationReceiver.class.getSimpleName(), "onReceive");
        if (intent != null) {
            LogFacade.error(NotificationReceiver.class.getSimpleName(), "onReceive: " + intent.getExtras());
            final String from = intent.getStringExtra(EXTRAS_FROM);
            final String message = intent.getStringExtra(EXTRAS_MESSAGE);
            final String symbolCode = intent.getStringExtra(EXTRAS_SYMBOL_CODE);
            final String additionalData = intent.getStringExtra(EXTRAS_ADDITIONAL_DATA);
            final Bundle extras = intent.getBundleExtra(EXTRAS_ADDITIONAL_BUNDLE);
            final String token = intent.getStringExtra(EXTRAS_TOKEN);

            // Each token tag needs a non-empty token before its callback runs, but all three tags
            // return below even when the token is empty, so they never reach handleIntent.
            if (FROM_TOKEN_REFRESH_GCM.equals(from) && StringUtils.isNotEmpty(token)) {
                onTokenRefresh("GCM", token);
            }

            if (FROM_TOKEN_REFRESH_FCM.equals(from) && StringUtils.isNotEmpty(token)) {
                onTokenRefresh("FCM", token);
            }

            if (FROM_TOKEN_READY_FCM.equals(from) && StringUtils.isNotEmpty(token)) {
                onTokenReady(token);
            }

            if (FROM_TOKEN_REFRESH_GCM.equals(from) || FROM_TOKEN_REFRESH_FCM.equals(from) || FROM_TOKEN_READY_FCM.equals(from)) {
                return;
            }

            // A MIROVEL_SHOW intent with an empty message falls through to handleIntent.
            if (FROM_MIROVEL_SHOW.equals(from) && StringUtils.isNotEmpty(message)) {
                showNotification(context, intent.getStringExtra(EXTRAS_MESSAGE), extras);
            } else if (FROM_ONESIGNAL_DATA.equals(from)) {
                // Additional data is parsed as a JSON object. If it is empty or fails to parse,
                // the callback still runs with null data, and a parse failure has its stack trace
                // logged first.
                if (StringUtils.isNotEmpty(additionalData)) {
                    try {
                        final JSONObject additionalDataJson = new JSONObject(additionalData);
                        onOneSignalData(context, message, additionalDataJson);
                    } catch (Exception e) {
                        LogFacade.logStackTrace(e);
                        onOneSignalData(context, message, null);
                    }
                } else {
                    onOneSignalData(context, message, null);
                }
            } else if (FROM_ONESIGNAL_CLICK.equals(from)) {
                if (StringUtils.isNotEmpty(additionalData)) {
                    try {
                        final JSONObject additionalDataJson = new JSONObject(additionalData);
                        onOneSignalClick(context, message, additionalDataJson);
                    } catch (Exception e) {
                        LogFacade.logStackTrace(e);
                        onOneSignalClick(context, message, null);
                    }
                } else {
                    onOneSignalClick(context, message, null);
                }
            } else {
                // FROM_OTHER_DATA intents from FCMMessagingService end up here; the default
                // handleIntent does nothing, so a subclass must override it to act on them.
                handleIntent(context, intent);
            }
        }
    }

    protected abstract void onTokenRefresh(final String tokenSource, final String deviceToken);

    protected void onTokenReady(final String token) {

    }

    protected void onNotificationShown(@NonNull final Context context, final String symbolCode, final String message) {

    }

    protected void handleIntent(@NonNull final Context context, final Intent intent) {

    }

    protected abstract void onOneSignalClick(@NonNull final Context context, final String message, final JSONObject additionalData);

    protected void onOneSignalData(@NonNull final Context context, final String message, final JSONObject additionalData) {

    }

    protected void showNotification(@NonNull final Context context, final String message, final Bundle extras) {
        // The first word of the message is taken as the symbol code
        String symbolCode = "";
        // The message is non-null here because onReceive checked it. "ABC rose 5%" gives "ABC",
        // and "Alert", with no space, leaves "".
        if (message.indexOf(' ') != -1) {
            symbolCode = message.substring(0, message.indexOf(' '));
        }

        String tag = symbolCode;

        // The id is message.hashCode(), so the same text posted again replaces the earlier
        // notification, as do different texts whose hashes are equal.
        postNotification(context, message.hashCode(), tag, message, extras);
        onNotificationShown(context, tag, message);

    }

    protected void postNotification(final @NonNull Context context, final int notificationId, final String tag, final String message, final Bundle extras) {
        NotificationCompat.Builder notificationBuilder;
        // A non-null, non-empty bundle selects the four-argument createPendingIntent; otherwise
        // the abstract three-argument one is used.
        if (extras != null && extras.size() > 0) {
            notificationBuilder = buildNotification(context, tag, createPendingIntent(context, tag, message, extras), message);
        } else {
            notificationBuilder = buildNotification(context, tag, createPendingIntent(context, tag, message), message);
        }
        sendNotification(context, notificationId, notificationBuilder);
    }

    protected NotificationCompat.Builder buildNotification(final @NonNull Context context, final String symbolCode,
                                                           final @NonNull PendingIntent pendingIntent, final String message) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                ensureChannel(context)
        );

        // Each icon is set only from a positive preference id, so the -1 defaults skip the call.
        if (PushNotifications.getPreferences().getSmallIcon() > 0) {
            builder.setSmallIcon(PushNotifications.getPreferences().getSmallIcon());
        }

        if (PushNotifications.getPreferences().getLargeIcon() > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), PushNotifications.getPreferences().getLargeIcon()));
        }

        builder.setContentTitle(PushNotifications.getPreferences().getTitle());

        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        builder.setStyle(bigTextStyle);
        builder.setContentText((CharSequence) message);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setAutoCancel(true);

        builder.setColor(context.getResources().getColor(PushNotifications.getPreferences().getColor()));
        // The lights blink yellow, 500 ms on and 500 ms off; the vibration pattern waits 1000 ms,
        // then vibrates for 500 ms.
        builder.setLights(Color.YELLOW, 500, 500);

        builder.setVibrate(new long[]{1000, 500});
        builder.setContentIntent(pendingIntent);

        return builder;
    }

    protected void sendNotification(final Context context, final int notificationId, final NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted without a tag, so the id alone decides whether an existing notification is
        // replaced.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    protected String ensureChannel(final @NonNull Context context) {
        String channelId = "";
        // On API 26 and later the channel is created once with default importance and a fixed
        // description, and later calls find it and skip creation. On older versions "" is
        // returned, which NotificationCompat ignores there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            channelId = getChannelId();
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                final String channelName = getChannelName();
                final NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Fiyat ve Haber alarmı");
                notificationManager.createNotificationChannel(channel);
            }
        }
        return channelId;
    }


    /**
     * Same as the six-argument form with no bundle.
     */
    public static Intent createIntent(final String from, final String title, final String symbolCode, final String message, final String additionalData) {
        return createIntent(from, title, symbolCode, message, additionalData, null);
    }

    /**
     * Needs PushNotifications.initialize to have set the preferences, for the action name. An
     * empty symbol code, message or additional data, and an empty bundle, are left out, so the
     * receiver reads null for them. Title and from are always put.
     */
    public static Intent createIntent(final String from, final String title, final String symbolCode, final String message, final String additionalData, final Bundle extra) {
        final Intent intent = new Intent();
        intent.setAction(PushNotifications.getPreferences().getActionName());
        intent.putExtra(EXTRAS_TITLE, title);
        intent.putExtra(EXTRAS_FROM, from);

        if (StringUtils.isNotEmpty(symbolCode)) {
            intent.putExtra(EXTRAS_SYMBOL_CODE, symbolCode);
        }

        if (StringUtils.isNotEmpty(message)) {
            intent.putExtra(EXTRAS_MESSAGE, message);
        }

        if (StringUtils.isNotEmpty(additionalData)) {
            intent.putExtra(EXTRAS_ADDITIONAL_DATA, additionalData);
        }

        if (extra != null && extra.size() > 0)
            intent.putExtra(EXTRAS_ADDITIONAL_BUNDLE, extra);

        return intent;
    }
}
