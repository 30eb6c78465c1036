package com.mirovel.android.vakifbank.start;

import android.app.Activity;
import android.os.Process;

import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.main.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import app.mirovel.core.MirovelCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the splash that the start rests on, as the user meets them: the server's notice (iscontinue
 * 0 closes the app, 1 goes on), the update gate by version code (forced closes, optional goes on and
 * is not asked again within its period) and the settings document's failures (304 with and without
 * a cached copy, an unreadable document), each with its dialog. The stand-in serves the sections
 * that a test sets for itself.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGateTest {

    private final StandInInfo standIn;

    public StartGateTest() throws Exception {
        standIn = StandInInfo.read();
    }

    @After
    public void dataFileSettings() throws Exception {
        // Passing null takes back what a test set, so a later test does not meet this test's
        // notice or update gate.
        standIn.settings("infolist", null);
        standIn.settings("forceUpdate", null);
    }

    @Test
    public void noticeWithIscontinue0ClosesTheAppAnd1GoesOn() throws Exception {
        standIn.settings("infolist", "{\"message\": \"Sistem bakımdadır.\", \"iscontinue\": 0, \"messageBtnLbl\": \"Tamam\"}");
        AppHost host = new AppHost();
        Activity splash = host.start();
        assertNotNull(Screen.inDialog("Sistem bakımdadır."));
        Screen.inDialog("Tamam").performClick();
        // iscontinue 0: after the button the start stays on the splash, and that activity finishes
        // with the process killed.
        assertEquals(SplashActivity.class, host.settle().getClass());
        assertTrue(splash.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));

        standIn.settings("infolist", "{\"message\": \"Yeni özellikler geldi.\", \"iscontinue\": 1, \"messageBtnLbl\": \"Devam\"}");
        // The earlier kill would otherwise still count, and the wasKilled check at the end would
        // pass or fail on it.
        ShadowProcess.clearKilledProcesses();
        Screen.restartProcess();
        host = new AppHost();
        host.start();
        assertNotNull(Screen.inDialog("Yeni özellikler geldi."));
        Screen.inDialog("Devam").performClick();
        assertEquals(MainActivity.class, host.settle().getClass());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void forcedUpdateClosesTheAppOptionalGoesOnAndWaitsItsPeriod() throws Exception {
        // this build's version code is 1
        standIn.settings("forceUpdate", update(2, false, 3));
        AppHost host = new AppHost();
        Activity splash = host.start();
        assertNotNull(Screen.inDialog("Yeni sürüm yayında."));
        assertNotNull(Screen.inDialog("Güncelle"));
        Screen.inDialog("Tamam").performClick();
        host.settle();
        assertTrue(splash.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));

        // A new id (4), so the record of notice 3 does not hold it back; shouldContinue true lets
        // "Tamam" go on to MainActivity.
        standIn.settings("forceUpdate", update(2, true, 4));
        ShadowProcess.clearKilledProcesses();
        Screen.restartProcess();
        host = new AppHost();
        host.start();
        Screen.inDialog("Tamam").performClick();
        assertEquals(MainActivity.class, host.settle().getClass());

        // shown once in its period: the next start goes straight on
        Screen.restartProcess();
        // start() returning MainActivity means no dialog stopped the splash, since notice 4 was
        // shown under 86400 s ago.
        assertEquals(MainActivity.class, new AppHost().start().getClass());

        // a version that has the update is not asked at all
        standIn.settings("forceUpdate", update(1, false, 5));
        Screen.restartProcess();
        assertEquals(MainActivity.class, new AppHost().start().getClass());
    }

    @Test
    public void settings304GoesOnWithTheCachedCopyAndFailsWithoutIt() throws Exception {
        // This first start stores the settings document that the later 304 answers rely on.
        new AppHost().start();
        // the next start is answered 304: the cached document stands
        Screen.restartProcess();
        assertEquals(MainActivity.class, new AppHost().start().getClass());

        // 304 when the cached copy is gone
        MirovelCore.getPersistentStore().remove(AppNotice.class, "SP_SERVER_INFO");
        Screen.restartProcess();
        Activity splash = new AppHost().start();
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(Screen.inDialog(splash.getString(R.string.Sunucudan_veri_alinamadi____)));
        assertNotNull(Screen.inDialog(splash.getString(R.string.Tekrar_Dene)));
    }

    @Test
    public void unreadableSettingsShowTheDataError() throws Exception {
        // The section is a JSON string and not an object, so reading the document fails and the
        // data error with its close button is shown.
        standIn.settings("infolist", "\"bakım\"");
        Activity splash = new AppHost().start();
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(Screen.inDialog(splash.getString(R.string.Veri_isleme_sirasinda_bir_hata____)));
        assertNotNull(Screen.inDialog(splash.getString(R.string.Kapat)));
    }

    private static String update(int min, boolean optional, int id) {
        // Builds the forceUpdate section keyed by "Android-Smartphone". The boolean is written as
        // a bare true or false, and the period of 86400 s is one day.
        return "{\"Android-Smartphone\": {\"min\": " + min + ", \"shouldContinue\": " + optional
                + ", \"message\": \"Yeni sürüm yayında.\", \"link\": \"https://store.example/app\", \"id\": " + id + ","
                + " \"period\": 86400}}";
    }
}
