/*
 * Tests the URL mode screen and the saved environment choice, working through the debuggable flag
 * on the Robolectric application's info. The choice is written to shared preferences as JSON under
 * Ads.URL_MODE_SETTINGS_KEY, then restartProcess makes the app read it back. Counts of requests
 * for the test environment's settings document show which environment was read. When the screen's
 * OK button ends the process, ExitRefused turns that exit into a SecurityException that the test
 * catches.
 */
package com.mirovel.android.vakifbank.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.BuildEnvironment;
import com.mirovel.android.core.urlmodeselection.URLModeSelectionActivity;
import com.mirovel.android.core.urlmodeselection.UrlModeSettings;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;
import com.mirovel.android.vakifbank.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Arrays;

import app.mirovel.core.MirovelCore;
import app.trade.config.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a debuggable build the URL mode screen lists what each environment's settings document
 * says, saves the developer's choice and restarts; the next start reads it back. A release build
 * neither opens the screen nor reads a saved choice, and a debuggable build of the release
 * environment does not start.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlModeTest {

    private static final String TEST_SETTINGS = "GET /launch-configs/ms-service-module/test/trade-online/settings.json";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chosenModeIsSavedAndReadBackAtTheNextStart() throws Exception {
        // a developer's debuggable build, switched to the PROD environment on this screen before
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        save(new UrlModeSettings("PROD", "Default", "Default", "Default", "Default", "Default", "Default", "Default"));
        Screen.restartProcess();
        int fetched = Screen.requests(TEST_SETTINGS);

        AppHost host = new AppHost();
        Activity screen = host.start(new Intent(app, URLModeSelectionActivity.class), null);
        // The screen fetches the TEST environment's document while in PROD, which shows that it
        // reads every environment's settings.
        assertTrue(Screen.requests(TEST_SETTINGS) > fetched);
        screen.findViewById(R.id.activityURLModeSelection_button_urlMode).performClick();
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the item by its label. indexOf gives -1 if no item reads "TEST".
        shadowOf(modes).clickOnItem(Arrays.asList(shadowOf(modes).getItems()).indexOf("TEST"));
        host.rest();
        // the data server, as the environment's settings document from the stand-in gives it
        String data = ((TextView) screen.findViewById(R.id.activityURLModeSelection_button_dataURL)).getText().toString();
        assertTrue(data, data.endsWith("(Server): " + StandInInfo.read().baseUrl() + "mobile/"));

        // OK saves the choice and ends the process, to be started again
        SecurityManager system = System.getSecurityManager();
        // The previous manager is kept and put back in finally, so later tests run under it again.
        System.setSecurityManager(new ExitRefused());
        try {
            screen.findViewById(R.id.activityURLModeSelection_button_ok).performClick();
            // Reached only if OK did not try to end the process.
            fail("the process goes on");
        } catch (SecurityException exited) {
            // the process ended here
        } finally {
            System.setSecurityManager(system);
        }
        Screen.restartProcess();
        int before = Screen.requests(TEST_SETTINGS);
        assertEquals(MainActivity.class, new AppHost().start().getClass());
        assertEquals(BuildEnvironment.TEST, MirovelCore.getUrlMode());
        // A start in TEST mode fetches the TEST settings document, so the count rises.
        assertTrue(Screen.requests(TEST_SETTINGS) > before);
    }

    @Test
    public void releaseBuildIgnoresTheScreenAndDebuggableReleaseDoesNotStart() throws Exception {
        save(new UrlModeSettings("TEST", "Default", "Default", "Default", "Default", "Default", "Default", "Default"));
        Screen.restartProcess();
        // Without the debuggable flag the saved TEST choice is ignored, and the mode stays
        // RELEASE.
        assertEquals(BuildEnvironment.RELEASE, MirovelCore.getUrlMode());
        // setup runs the screen through resume, and on a release build it has already finished.
        assertTrue(Robolectric.buildActivity(URLModeSelectionActivity.class).setup().get().isFinishing());

        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // A default UrlModeSettings with the debuggable flag makes the Application's start throw,
        // and the message names RELEASE.
        save(new UrlModeSettings());
        try {
            Screen.restartProcess();
            fail("a debuggable release build started");
        } catch (IllegalStateException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("RELEASE"));
        }
    }

    private void save(UrlModeSettings settings) throws Exception {
        // The file name is the package name plus the suffix. commit writes synchronously, so the
        // value is stored before the next restart reads it.
        app.getSharedPreferences(app.getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE).edit()
                .putString(Ads.URL_MODE_SETTINGS_KEY, settings.toJSON().toString()).commit();
    }

    /** Ends the app's process at Runtime.exit by throwing there, leaving the test JVM running. */
    private static final class ExitRefused extends SecurityManager {
        /**
         * Any exit throws here, before the JVM halts, so the exit shows up as an exception at the
         * click in the test.
         */
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        /**
         * Allows every other permission, so nothing but exit is refused while this manager is
         * installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
