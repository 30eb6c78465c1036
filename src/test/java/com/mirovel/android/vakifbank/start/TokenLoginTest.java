package com.mirovel.android.vakifbank.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;
import com.mirovel.android.vakifbank.view.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.Proxy;
import java.net.URL;
import java.util.Scanner;

import app.mirovel.core.MirovelCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An app-to-app token in the launch intent's data logs the first trader's user in at start, over
 * the trade connection pinned to the key that the settings give; MainActivity opens either way.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenLoginTest {

    @Test
    public void validTokenLogsInAndMainActivityOpensOnTheTradeMenu() throws Exception {
        StandInInfo standIn = StandInInfo.read();
        String token = new JSONObject(standIn.appToken("BizimYeni", "87654321")).getString("token");
        int reports = new JSONObject(standIn.state()).getJSONArray("licenceReports").length();
        AppHost host = new AppHost();

        Activity main = host.start(launchWithToken(host, token), null);

        assertEquals(MainActivity.class, main.getClass());
        assertTrue(MirovelCore.getTradeSession().isLoggedIn());
        // after the login the licences were fetched from the trade server and reported
        assertTrue(new JSONObject(standIn.state()).getJSONArray("licenceReports").length() > reports);
        main.findViewById(R.id.activityMain_textView_tabBuySell).performClick();
        host.rest();
        assertNotNull(Screen.find(main.getWindow().getDecorView(), "2002-1"));
        // the trade server takes the session's requests: the portfolio shows that user's positions
        View item = Screen.find(main.getWindow().getDecorView(), "Portfoy");
        // The "Portfoy" text does not take clicks itself, so the loop climbs the parents until one
        // has a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        host.rest();
        // The message lists the screen's texts, so a failure shows what the portfolio showed
        // instead.
        assertNotNull(AppHost.texts(main.getWindow().getDecorView()), Screen.find(main.getWindow().getDecorView(), "THYAO"));
    }

    @Test
    public void unknownTokenLeavesTheUserLoggedOutAndMainActivityOpens() throws Exception {
        AppHost host = new AppHost();

        Activity main = host.start(launchWithToken(host, "0123456789abcdef"), null);

        assertEquals(MainActivity.class, main.getClass());
        assertFalse(MirovelCore.getTradeSession().isLoggedIn());
        main.findViewById(R.id.activityMain_textView_tabBuySell).performClick();
        host.rest();
        // Without a session, the trade menu shows none of the user's accounts.
        assertNull(Screen.find(main.getWindow().getDecorView(), "2002-1"));
    }

    @Test
    public void tradeServerWithoutTheSettingsPinIsNotTrusted() throws Exception {
        StandInInfo standIn = StandInInfo.read();
        String token = new JSONObject(standIn.appToken("BizimYeni", "87654321")).getString("token");
        JSONObject urls = new JSONObject(get(standIn, "launch-configs/ms-service-module/prod/trade-online/settings.json"))
                .getJSONObject("connectionurls");
        // the settings name another key than the trade server's
        String pin = standIn.pin();
        // Changing the last character always gives a different key. For example, one ending in 0
        // ends in 1, and one ending in 7 ends in 0.
        urls.put("tradeServerKey", pin.substring(0, pin.length() - 1) + (pin.endsWith("0") ? "1" : "0"));
        standIn.settings("connectionurls", urls.toString());
        try {
            AppHost host = new AppHost();
            assertEquals(MainActivity.class, host.start(launchWithToken(host, token), null).getClass());
            // the valid token was not sent to a server that the pin does not name
            assertFalse(MirovelCore.getTradeSession().isLoggedIn());
        } finally {
            standIn.settings("connectionurls", null);
        }
    }

    /** The stand-in's answer to a plain GET, as the app's servers would give it. */
    private static String get(StandInInfo standIn, String path) throws Exception {
        URL url = new URL("http://127.0.0.1:" + standIn.httpPort() + "/" + path);
        try (Scanner in = new Scanner(url.openConnection(Proxy.NO_PROXY).getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    /** The launcher's intent with an app-to-app token in its data, as another app starts this one. */
    static Intent launchWithToken(AppHost host, String token) {
        // The token is the last path segment of the data URI, and the rest of the intent is the
        // host's launcher intent.
        return host.launcherIntent().setData(Uri.parse("tradeonline://login/token/" + token));
    }
}
