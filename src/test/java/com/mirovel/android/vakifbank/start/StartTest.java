package com.mirovel.android.vakifbank.start;

import android.app.Activity;

import com.mirovel.android.vakifbank.ConfigHolder;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.configuration.VarantSettings;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.mirovel.core.MirovelCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start from the launcher to MainActivity, and the splash's error dialog with retry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String[] START_CALLS = {
            "GET /launch-configs/ms-service-module/prod/trade-online/settings.json",
            "GET /mobile/checkStatus.jsp", "GET /mobile/getAllSymbolNames.jsp",
            "GET /mobile/getWarrantsBySymbol.jsp", "GET /labels.json"};

    @Test
    public void startReachesMainActivityWithItsTabsAndMyPage() throws Exception {
        Map<String, Integer> before = counts();
        Activity main = new AppHost().start();

        assertEquals(MainActivity.class, main.getClass());
        for (String call : START_CALLS) {
            // A rise over the earlier reading shows this start made the call. An absolute count
            // would also include calls from earlier tests.
            assertTrue(call, Screen.requests(call) > before.get(call));
        }
        for (int tab : new int[]{R.id.activityMain_textView_tabMyPage, R.id.activityMain_textView_tabMarkets,
                R.id.activityMain_textView_tabNews, R.id.activityMain_textView_tabBuySell}) {
            assertTrue(main.findViewById(tab).isShown());
        }
        assertTrue(main.findViewById(R.id.activityMain_textView_tabMyPage).isSelected());
        // my page: the settings' default symbols with the mobile server's quotes
        assertNotNull(Screen.find(main.getWindow().getDecorView(), "GARAN"));
        // The whole text must be a number with a decimal comma and 2 to 4 decimals, such as
        // "1.234,56". A bare "12" or "12.5" does not match.
        assertNotNull(Screen.find(main.getWindow().getDecorView(), Pattern.compile("[0-9.]+,[0-9]{2,4}")));
        // labels and warrants have arrived
        assertEquals("Derinlik verisi için yetkiniz bulunmamaktadır.",
                MirovelCore.getLabelData().getLabels().translateDefault("depth_not_permitted"));
        VarantSettings warrants = ConfigHolder.getConfiguration().getVarantSettings();
        // The first warrant market's symbol list must contain THYAO, which shows that the
        // getWarrantsBySymbol answer was stored.
        assertTrue(warrants.getVarantSymbolListMap().hasKey(warrants.getVarantMarketList().getVarants().get(0), "THYAO"));
    }

    @Test
    public void unreachableServerShowsRetryAndCloseThenRetryStarts() throws Exception {
        String proxyPort = System.getProperty("https.proxyPort");
        AppHost host = new AppHost();
        int refusing;
        // Port 0 gives a free port. The socket is closed when this block ends, so connections to
        // that port are then refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            refusing = socket.getLocalPort();
        }
        Activity splash;
        try {
            // the app reaches its servers through the JVM's proxy setting: a port that refuses
            System.setProperty("https.proxyPort", String.valueOf(refusing));
            splash = host.start();
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(Screen.inDialog(splash.getString(R.string.Uygulama_calismak_icin_internet____)));
        assertNotNull(Screen.inDialog(splash.getString(R.string.Kapat)));

        Screen.inDialog(splash.getString(R.string.Tekrar_Dene)).performClick();
        assertEquals(MainActivity.class, host.settle().getClass());
    }

    private static Map<String, Integer> counts() throws Exception {
        // LinkedHashMap keeps the order of START_CALLS, and each value is the count at the time of
        // reading.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String call : START_CALLS) {
            counts.put(call, Screen.requests(call));
        }
        return counts;
    }
}
