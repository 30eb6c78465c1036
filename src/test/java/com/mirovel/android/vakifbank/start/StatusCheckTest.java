/*
 * Starts the app logged in through an app-to-app token, then checks the check-status service and
 * the trade session's timers. The service's timestamp in the persistent store,
 * SP_CHECK_STATUS_LAST_UPDATE, shows when a check ran. idleUntil advances the main looper together
 * with the wall clock so that the 5 s and 30 s timers fire. The logout timer is driven through the
 * trade settings seek bar and fired through Robolectric's alarm manager. Lifecycle steps on the
 * host's controller move the app into and out of view.
 */
package com.mirovel.android.vakifbank.start;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.SeekBar;

import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.modules.tradesettings.TradeSettingsScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

import app.mirovel.core.MirovelCore;
import app.storage.PersistentStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * While the app is shown, its check-status service asks the mobile server every 30 s and stores
 * the module permissions and licence levels it answers, not while the app is not shown, and again
 * once it is shown anew; the trade session's logout timer ends the session when its time is over,
 * and with "log out in the background" set, the session ends when the app is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusCheckTest {

    @Test
    public void statusCheckEvery30sWhileShownAndTheLogoutTimerEndsTheSession() throws Exception {
        StandInInfo standIn = StandInInfo.read();
        AppHost host = new AppHost();
        MainActivity main = startWithToken(host, standIn);
        assertTrue(MirovelCore.getTradeSession().isLoggedIn());

        // the service's first check (5 s after MainActivity bound it) has been stored
        PersistentStore store = MirovelCore.getPersistentStore();
        // The first check runs 5 s after binding, and 15 s leaves room for the start's own work.
        // The stored time must be nonzero, since lastCheck gives 0 until a check is stored.
        assertTrue(Screen.idleUntil(() -> lastCheck(store) != 0, 15));
        long first = lastCheck(store);
        assertFalse(MirovelCore.getLabelData().getModulePermissions().get(PanelType.DEPTH_2).isPermitted());
        // a licence bought meanwhile: the check 30 s after brings it
        standIn.grant("depth2");
        standIn.grant("realtime");
        try {
            // 40 s covers the 30 s interval plus slack for one check.
            assertTrue(Screen.idleUntil(() -> MirovelCore.getLabelData().getModulePermissions().get(PanelType.DEPTH_2).isPermitted(), 40));
            assertTrue(lastCheck(store) > first);
            // imkbLevel 1 comes from the realtime grant made above.
            assertEquals(1, MirovelCore.getUserCache().getUserLicenseList().toJSON().getInt("imkbLevel"));
        } finally {
            standIn.revoke("depth2");
            standIn.revoke("realtime");
        }

        // the user sets the trade session's time to 15 minutes in the trade settings
        openTradeSettings(host, main);
        SeekBar timeout = main.findViewById(R.id.screenTradeSettings_seekBar_timeout);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(timeout).getOnSeekBarChangeListener();
        // Calls the listener in the order a drag would (touch start, change with fromUser true,
        // touch end), because the screen may act on the change only within a touch.
        listener.onStartTrackingTouch(timeout);
        timeout.setProgress(0);
        listener.onProgressChanged(timeout, 0, true);
        listener.onStopTrackingTouch(timeout);
        host.rest();
        // the logout alarm is set for 15 minutes on (the app's clock is the wall clock), and when
        // its time has come the alarm manager fires it
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm logout = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, logout.getType());
        // The trigger is compared to now plus 15 minutes with a 60 s tolerance, which allows for
        // the time spent between setting the alarm and this line.
        assertEquals(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15), logout.getTriggerAtMs(), 60000);
        assertTrue(MirovelCore.getTradeSession().isLoggedIn());
        alarms.fireAlarm(logout);
        host.rest();
        assertFalse(MirovelCore.getTradeSession().isLoggedIn());
        // Ending the session also brings the user back to my page.
        assertTrue(main.findViewById(R.id.activityMain_textView_tabMyPage).isSelected());

        // the user leaves the app: no check while it is not shown
        host.controller().pause().stop();
        long last = lastCheck(store);
        // (the next check would be 30 s after the last one)
        assertFalse(Screen.idleUntil(() -> lastCheck(store) != last, (int) (last + 33000 - System.currentTimeMillis()) / 1000));
        // and comes back: the checks start again (5 s after the service is bound anew)
        host.controller().restart().resume();
        // Once the app is shown again, the service is bound anew and checks 5 s later, within the
        // 10 s wait.
        assertTrue(Screen.idleUntil(() -> lastCheck(store) != last, 10));
    }

    @Test
    public void withLogoutInTheBackgroundTheTradeSessionEndsWhenTheAppIsShownAgain() throws Exception {
        StandInInfo standIn = StandInInfo.read();
        AppHost host = new AppHost();
        MainActivity main = startWithToken(host, standIn);
        openTradeSettings(host, main);
        main.findViewById(R.id.screenTradeSettings_chechkBox_logoutOnBackground).performClick();

        // the session stays open while the app is not shown, and ends when it is shown again
        host.controller().pause().stop();
        // Never true, so this just runs the looper and the wall clock for about 2 s and ignores
        // the result.
        Screen.idleUntil(() -> false, 2);
        assertTrue(MirovelCore.getTradeSession().isLoggedIn());
        host.controller().restart().resume();
        host.rest();
        assertFalse(MirovelCore.getTradeSession().isLoggedIn());
        assertTrue(main.findViewById(R.id.activityMain_textView_tabMyPage).isSelected());
    }

    /** Starts the app from the launcher with an app-to-app token that logs the stand-in's user in. */
    private static MainActivity startWithToken(AppHost host, StandInInfo standIn) throws Exception {
        String token = new JSONObject(standIn.appToken("BizimYeni", "87654321")).getString("token");
        return (MainActivity) host.start(TokenLoginTest.launchWithToken(host, token), null);
    }

    /** The trade menu, then its settings page as the menu opens it (EXTRAS_NEXT_PAGE "SETTINGS"); no view leads there yet. */
    private static void openTradeSettings(AppHost host, MainActivity main) throws Exception {
        main.findViewById(R.id.activityMain_textView_tabBuySell).performClick();
        host.rest();
        // No view leads to this page, so the test opens it the way the menu would, once the trade
        // menu is showing.
        main.getHistory().goTo(TradeSettingsScreen.class).commit();
        host.rest();
    }

    private static long lastCheck(PersistentStore store) {
        // Gives 0 until the service has stored a check.
        return store.getValueOrDefault(Long.class, "SP_CHECK_STATUS_LAST_UPDATE", 0L);
    }
}
