/*
 * Mutable settings holder, filled with chained setters and stored by PushNotifications.initialize.
 * It supplies the notification title, icons, color, receiver action name, expected sender id and
 * the NotificationReceiver to the rest of the package.
 */
package com.mirovel.android.core.notifications.fcm;

import android.content.Context;
import android.util.Log;

public class NotificationPreferences {

    private String title;

    private int smallIcon;

    /**
     * Compared with each message sender in FCMMessagingService; while it is null, no message
     * counts as coming from the channel.
     */
    private String channelId;

    private int largeIcon;

    private int color;

    private MessageHandler messageHandler;

    private String actionName;

    private NotificationReceiver notificationReceiver;

    public NotificationPreferences(Context appContext) {

        this.title = String.valueOf(appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()));
        // -1 means unset: buildNotification applies an icon only when its id is above zero.
        this.smallIcon = -1;
        this.largeIcon = -1;

        // Held as a color resource id, not an ARGB value, because buildNotification resolves it
        // with getResources().getColor, so setColor must also be given a resource id.
        this.color = android.R.color.darker_gray;

        // createIntent sets this as the action of every intent it builds; for example, package
        // "com.example.app" gives "com.example.app.NOTIFICATION_RECEIVER".
        this.actionName = appContext.getPackageName() + ".NOTIFICATION_RECEIVER";

        Log.i("MirovelNotificationPreferences", "NotificationTitle: " + this.title);
        Log.i("MirovelNotificationPreferences", "NotificationReceiverActionName: " + this.actionName);

    }

    public static NotificationPreferences create(Context context) {
        return new NotificationPreferences(context);
    }


    public MessageHandler getMessageHandler() {
        return messageHandler;
    }


    public int getColor() {
        return color;
    }


    public int getLargeIcon() {
        return largeIcon;
    }


    public NotificationReceiver getNotificationReceiver() {
        return notificationReceiver;
    }


    public String getActionName() {
        return actionName;
    }


    public int getSmallIcon() {
        return smallIcon;
    }


    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }

    public NotificationPreferences setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public NotificationPreferences setNotificationReceiver(NotificationReceiver notificationReceiver) {
        this.notificationReceiver = notificationReceiver;
        return this;
    }

    public NotificationPreferences setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public NotificationPreferences setColor(int color) {
        this.color = color;
        return this;
    }
}
