/*
 * Wraps a Robolectric run of the app, so that tests act through clicks and typed text and read
 * back the visible texts. Every action ends in settle, which lets the host run until the screen
 * has stayed unchanged for QUIET_MILLIS, so the next lookup sees the outcome of the last step.
 * Lookups go to the showing dialog on top when there is one, and otherwise to the activity's decor
 * view. Server-side effects such as SMS codes and request counts are read from the JSON state that
 * standIn returns.
 */
package com.mirovel.android.vakifbank.trade;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.mirovel.core.MirovelCore;

import cv.FormEditText;
import cv.FormSwitch;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;
import static com.mirovel.android.vakifbank.standin.AppHost.texts;
import static com.mirovel.android.vakifbank.standin.AppHost.all;

/**
 * What the trade tests do as a user would: start the app, open the buy/sell tab (AL/SAT) and log
 * in through the trader login screens (password, then the SMS code that the stand-in sent), and
 * find views and texts on the screen or the dialog on top.
 */
final class TradeScreens {

    static final String USER = "12345678";
    static final String PASSWORD = "1234";

    /** How long the screen must stay unchanged (and the app's requests done) to count as rested. */
    private static final long QUIET_MILLIS = 400;

    final AppHost host = new AppHost();
    final StandInInfo standIn;
    /**
     * Set by openBuySell, or by a test that starts the host itself; it keeps the main activity for
     * the tab bar, while root() asks the host for the current activity every time.
     */
    Activity main;

    TradeScreens() throws Exception {
        standIn = StandInInfo.read();
    }

    /**
     * Starts the app and opens the AL/SAT tab: without a session the trade login dialog opens on
     * the first trader's login, the web login of BizimYeni.
     */
    TradeScreens openBuySell() throws Exception {
        main = host.start();
        click(main.findViewById(R.id.activityMain_textView_tabBuySell));
        return this;
    }

    /** From the web login, the trader list ("Kurum Listesi"), then the trader YATIRIM's native login. */
    TradeScreens openNativeLogin() throws Exception {
        openBuySell();
        clickText("Kurum Listesi");
        clickText("Yatırım (şifre ve SMS)");
        return this;
    }

    /**
     * Does the browser's part of the web login: loads the page that the login screen's WebView was
     * given, posts its form with the user's number and password, and hands the answer page's HTML
     * to the page script interface (HTMLOUT) that the screen installed, as the injected script does.
     */
    void webLogin(String user, String password) throws Exception {
        WebView webView = null;
        // The last WebView in the dialog's view tree is the one taken.
        for (View v : all(dialog())) {
            if (v instanceof WebView) {
                webView = (WebView) v;
            }
        }
        // The page is fetched with HttpURLConnection rather than through the WebView, whose shadow
        // only records the URL it was given.
        String url = shadowOf(webView).getLastLoadedUrl();
        String form = http(url, null);
        // The first action attribute is taken, &amp; is turned back into & and the result is
        // resolved against the page URL, so a relative action such as login.jsp?a=1&amp;b=2
        // becomes an absolute URL with a plain &.
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form);
        if (!action.find()) {
            throw new AssertionError("no login form at " + url + ": " + form);
        }
        String target = new URL(new URL(url), action.group(1).replace("&amp;", "&")).toString();
        // The number and the password go into the body unencoded, which holds only for values
        // without characters such as & or =.
        String page = http(target, "username=" + user + "&password=" + password);
        Object bridge = shadowOf(webView).getJavascriptInterface("HTMLOUT");
        // showHTML is found by reflection and made accessible, then called with the answer page
        // and its URL, the two values the page script would pass.
        Method show = bridge.getClass().getDeclaredMethod("showHTML", String.class, String.class);
        show.setAccessible(true);
        show.invoke(bridge, page, target);
        settle();
    }

    /**
     * A null form makes a GET and any other form a url-encoded POST; the \A delimiter reads the
     * whole answer as one token, an empty body gives an empty string, and an error status makes
     * getInputStream throw.
     */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /** The native login's first step: customer number, password, the risk notice, then Giriş. */
    void enterPassword(String user, String password) throws Exception {
        View dialog = dialog();
        field(dialog, "username").setText(user);
        field(dialog, "password").setText(password);
        ((FormSwitch) dialog.findViewById(R.id.screenTradeLogin_formSwitch_riskBildirimi)).setChecked(true);
        // The same button serves both login steps; settling lets the SMS step or an error dialog
        // appear before the next call.
        click(dialog.findViewById(R.id.screenTradeLogin_frameLayout_loginButton));
    }

    /** The second step: the SMS code field, then Giriş. */
    void enterSmsCode(String code) throws Exception {
        View dialog = dialog();
        field(dialog, "extraInfo").setText(code);
        click(dialog.findViewById(R.id.screenTradeLogin_frameLayout_loginButton));
    }

    /** The last SMS code that the stand-in sent to the user. */
    String smsCode(String user) throws Exception {
        // Matches the user's number keyed to a six-digit string in the state; the first match is
        // taken, and null is returned when there is none.
        Matcher m = Pattern.compile("\"" + user + "\"\\s*:\\s*\"(\\d{6})\"").matcher(standIn.state());
        return m.find() ? m.group(1) : null;
    }

    /** Opens the AL/SAT tab and logs in to YATIRIM with password and SMS code; the trade menu then shows. */
    TradeScreens login() throws Exception {
        openNativeLogin();
        enterPassword(USER, PASSWORD);
        enterSmsCode(smsCode(USER));
        return this;
    }

    /** On the stock order screen: the stock field, the search, then the stock's row (CODE.E). */
    void pickStock(String code) throws Exception {
        click(root().findViewById(R.id.screenStockBuySell_linearLayout_stockContainer));
        ((TextView) dialog().findViewById(R.id.screenStockSelect_editText_search)).setText(code);
        settle();
        clickText(code + ".E");
    }

    /** On the stock order screen: the price from the price list, the amount, then Alis or Satis. */
    void enterStockOrder(String price, int amount, boolean buy) throws Exception {
        click(root().findViewById(R.id.screenStockBuySell_linearLayout_priceContainer));
        // The price must be typed exactly as the price list displays it, with a comma decimal such
        // as 300,00.
        clickText(price);
        type(R.id.screenStockBuySell_editText_amount, String.valueOf(amount));
        click(root().findViewById(buy ? R.id.screenStockBuySell_textView_buy : R.id.screenStockBuySell_textView_sell));
    }

    /**
     * From the trade menu: a stock order through the order screen (stock, price from the price
     * list, amount, Alis or Satis, Onayla); returns the message shown, and closes it (the order
     * screen then goes back).
     */
    String placeStockOrder(String code, String price, int amount, boolean buy) throws Exception {
        clickText("Hisse Alis Satis");
        pickStock(code);
        enterStockOrder(price, amount, buy);
        clickText("Onayla");
        // The message is read before Kapat closes the dialog, after which dialog() no longer
        // returns it.
        String message = texts(dialog());
        clickText("Kapat");
        return message;
    }

    /** The texts of the row of a list that shows the given text first. */
    List<String> row(String first) {
        // findText gives the first shown view with exactly this text; the climb stops at the child
        // directly under a RecyclerView or AdapterView, that is the row, or at the decor view when
        // the text is in no list, in which case the texts of the whole window come back.
        View v = findText(root(), first);
        while (v != null && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)
                && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (View c : all(v)) {
                // Hidden texts are left out, so a hidden cell does not shift positions such as the
                // lot index read by the portfolio test.
                if (c instanceof TextView && c.isShown()) {
                    out.add(((TextView) c).getText().toString());
                }
            }
        }
        return out;
    }

    /**
     * The clock moves on: the trade session's login time is set the given hours back in the
     * app's store, as if the user had logged in that long ago.
     */
    static void loggedInHoursAgo(int hours) {
        // Seconds, like the stored login time: 3 hours gives the current time minus 10800.
        MirovelCore.getPersistentStore().putValue(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", System.currentTimeMillis() / 1000 - hours * 3600L);
    }

    /** The number of requests that the stand-in has answered for METHOD /path. */
    int requests(String key) throws Exception {
        // optInt gives 0 for a path never requested, so a count can be taken before the first
        // request; a state without a requests object throws.
        return new JSONObject(standIn.state()).getJSONObject("requests").optInt(key);
    }

    /** The back key: the dialog on top takes it, else the activity. */
    void back() throws Exception {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog top = null;
        for (Dialog d : shown) {
            // Dialogs that were shown stay in the shadow's list after they close, so only the last
            // one still showing is taken as the top.
            if (d.isShowing()) {
                top = d;
            }
        }
        if (top != null) {
            top.onBackPressed();
        } else {
            host.activity().onBackPressed();
        }
        settle();
    }

    void type(int id, String text) throws Exception {
        ((TextView) root().findViewById(id)).setText(text);
        // setText runs the field's text watchers; the settle lets the screen react before the next
        // step.
        settle();
    }

    /** The text of a view of the screen. */
    String text(int id) {
        return ((TextView) root().findViewById(id)).getText().toString();
    }

    /** The app runs until it rests. */
    void settle() throws Exception {
        host.settle(QUIET_MILLIS);
    }

    void click(View view) throws Exception {
        // A missing view fails at once with the screen's texts in the message, instead of a
        // NullPointerException inside performClick.
        if (view == null) {
            throw new AssertionError("no such view on " + screen());
        }
        view.performClick();
        settle();
    }

    /** Clicks the first view on the screen (or dialog) whose text is the given text. */
    void clickText(String text) throws Exception {
        View top = dialog() != null ? dialog() : root();
        View v = findText(top, text);
        // When no shown view has the text, the rows of shown lists are built from their adapters,
        // to reach a row that is scrolled out of sight.
        if (v == null && clickListRow(top, text)) {
            return;
        }
        // A found text view often has no listener of its own, so the climb goes to the nearest
        // clickable ancestor, and a list parent on the way means an item click instead; a text
        // found nowhere ends in click(null), which fails with the screen's texts.
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // a row of a list: the list reports the item click
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The decor view of the dialog on top that is still showing, or null. */
    static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the end, so the most recently shown dialog that still shows is returned;
        // one without a window is skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow() != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    /** A row of a list that is not on the screen yet: the user scrolls to it and taps it. */
    private boolean clickListRow(View top, String text) throws Exception {
        for (View v : all(top)) {
            if (v instanceof AdapterView && v.isShown()) {
                AdapterView<?> list = (AdapterView<?>) v;
                for (int i = 0; i < list.getCount(); i++) {
                    // getView without a convertView builds a fresh row for each position just to
                    // read its texts, and findText is told not to require it shown, since that row
                    // is not attached to the screen.
                    View row = list.getAdapter().getView(i, null, list);
                    if (findText(row, text, false) != null) {
                        // setSelection brings the row into view before the item click, as a scroll
                        // would.
                        list.setSelection(i);
                        list.performItemClick(row, i, list.getItemIdAtPosition(i));
                        settle();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    View root() {
        // Asked anew on every call, so after another activity starts the lookups follow it.
        return host.activity().getWindow().getDecorView();
    }

    /**
     * Form fields are found by their form name rather than by id; a missing field fails with a
     * description of the view tree.
     */
    static FormEditText field(View root, String name) {
        for (View v : all(root)) {
            if (v instanceof FormEditText && name.equals(((FormEditText) v).getName())) {
                return (FormEditText) v;
            }
        }
        throw new AssertionError("no field " + name + " on " + AppHost.describe(root));
    }

    static View findText(View root, String text) {
        return findText(root, text, true);
    }

    static View findText(View root, String text, boolean shown) {
        for (View v : all(root)) {
            // The whole text must match, not a part of it; with shown false, views out of sight
            // count too.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && (!shown || v.isShown())) {
                return v;
            }
        }
        return null;
    }

    /** The texts shown on the screen and the dialog on top. */
    String screen() {
        // The two parts are joined by " || " so assertion messages show both the screen and the
        // dialog on top.
        return texts(root()) + " || " + texts(dialog());
    }
}
