/*
 * Callback given each raw RemoteMessage before FCMMessagingService routes it.
 */
package com.mirovel.android.core.notifications.fcm;

import com.google.firebase.messaging.RemoteMessage;

public interface MessageHandler {

    public void handleMessage(RemoteMessage remoteMessage);

}
