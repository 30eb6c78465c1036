/*
 * Two tests drive the app through AppHost against the servers and read the servers' state and
 * request counts through Screen helpers. The first test hands a fresh token to the messaging
 * service that Robolectric builds and waits until the server lists it. It then delivers a web
 * alert message, taps the notification into the symbol detail, and restarts the process to check
 * that the token is registered again. The second test restarts the process before each launch and
 * puts the tray's extras on the launcher intent, expecting the symbol detail for symbol and the
 * main activity for fromConsole.
 */
package com.mirovel.android.vakifbank.start;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.mirovel.android.core.notifications.fcm.FCMMessagingService;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push host's new token is registered with the alert server (and again at the next start,
 * as it changed), and a price alarm's push shows a notification whose tap opens the symbol's detail;
 * pushes tapped in the system tray reach the launcher. Firebase itself is not rebuilt: the test
 * delivers the token, the message and the tray's intent as the host does.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The key under which the server state counts the token registration calls.
     */
    private static final String REGISTER = "PUT /alerts/updateFirebaseToken";

    @Test
    public void tokenIsRegisteredAndAPushOpensTheSymbolDetail() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // nanoTime makes the token unique within the run, so finding it in the server state shows
        // this test's registration and not an earlier one.
        String token = "push-" + System.nanoTime();
        FCMMessagingService push = Robolectric.buildService(FCMMessagingService.class).create().get();

        push.onNewToken(token);
        // The registration runs in the background, so the test polls the server state until
        // pushTokens contains the token.
        assertTrue(Screen.idleUntil(() -> new JSONObject(StandInInfo.read().state()).getJSONObject("pushTokens").toString().contains(token), 10));

        // a web alert's push, from the sender id that the build names (VakifApplication)
        Bundle message = new Bundle();
        message.putString("from", "YOUR_FCM_SENDER_ID");
        message.putString("fromWebAlert", "1");
        message.putString("body", "GARAN 112,00 fiyatının üzerine çıktı.");
        push.onMessageReceived(new RemoteMessage(message));
        host.rest();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be showing for the one message delivered.
        assertEquals(1, shown.size());
        assertEquals("GARAN 112,00 fiyatının üzerine çıktı.", shadowOf(shown.get(0)).getContentText().toString());

        // the user taps it
        shown.get(0).contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = host.start(tapped, null);
        assertEquals(RalriRaActivity.class, detail.getClass());
        assertNotNull(Screen.find(detail.getWindow().getDecorView(), "GARAN"));

        // the next start registers the changed token again
        int registered = Screen.requests(REGISTER);
        Screen.restartProcess();
        new AppHost().start();
        assertTrue(Screen.requests(REGISTER) > registered);
    }

    @Test
    public void pushesTappedInTheSystemTrayOpenTheAlarmsSymbolOrTheApp() throws Exception {
        new AppHost().start();
        // the app's process has ended; the system tray hands the push's data to the launcher
        Screen.restartProcess();
        AppHost host = new AppHost();
        // The symbol extra rides on the launcher intent, the way the tray hands over a push's data
        // when the app is not running.
        Activity detail = host.start(host.launcherIntent().putExtra("symbol", "THYAO"), null);
        assertEquals(RalriRaActivity.class, detail.getClass());
        assertNotNull(Screen.find(detail.getWindow().getDecorView(), "THYAO"));

        Screen.restartProcess();
        host = new AppHost();
        assertEquals(MainActivity.class, host.start(host.launcherIntent().putExtra("fromConsole", "1"), null).getClass());
    }
}
