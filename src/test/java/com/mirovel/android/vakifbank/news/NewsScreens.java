/*
 * Drives the app as a user would for the news tests, over one AppHost that owns the activity and
 * the main looper. Actions look up a view on top, meaning a shown dialog or else the activity's
 * window. They walk up to its first clickable parent and then settle the host, so the app's work
 * finishes before the next read. Reads go through the view tree, Robolectric's web view shadow and
 * the server's own state, which gives the request counts and the base address. Admin posts change
 * that server's news and licences.
 */
package com.mirovel.android.vakifbank.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.StandInInfo;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static com.mirovel.android.vakifbank.standin.AppHost.texts;
import static com.mirovel.android.vakifbank.standin.AppHost.all;

/**
 * What the news tests do as a user would: start the app, click tabs, rows, icons and buttons found
 * by id or text on the screen (or the dialog on top), type into the search field, pull a list down,
 * and read the texts shown, the pages loaded and what the stand-in was asked.
 */
final class NewsScreens {

    /**
     * Every helper reads through this host, and start must run before anything that reads
     * host.activity().
     */
    final AppHost host = new AppHost();

    /** Starts the app from the launcher; it rests on my page. */
    NewsScreens start() throws Exception {
        host.start();
        return this;
    }

    /** Starts an activity as Android would (after the app's start), and lets it rest. */
    NewsScreens open(Intent intent) throws Exception {
        host.start(intent, null);
        return this;
    }

    /** The view on top: the dialog if one shows, else the window. */
    View top() {
        View dialog = AppHost.dialogView();
        // A shown dialog hides the window from every lookup, so a test must close it before it can
        // reach the views under it.
        return dialog != null ? dialog : host.activity().getWindow().getDecorView();
    }

    /** Clicks the view (its first clickable parent, as a touch would reach it) and lets the app rest. */
    void click(View view) throws Exception {
        tap(view);
        host.settle();
    }

    /** Clicks the view without letting the app rest (to see an activity it starts outside the app). */
    void tap(View view) {
        if (view == null) {
            // A missing view fails with the shown texts in the message, so the failure tells what
            // was on screen instead.
            throw new AssertionError("no such view on " + screen());
        }
        View v = view;
        // Walks up to the first clickable ancestor, the way a touch on an inner label reaches its
        // row. If none is clickable it stops at the topmost view and clicks that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the shown view on top whose text is exactly the text. */
    void clickText(String text) throws Exception {
        click(find(text));
    }

    void clickId(int id) throws Exception {
        click(top().findViewById(id));
    }

    /** Opens the settings menu from the toolbar icon of the screen shown. */
    void openSettings() throws Exception {
        for (View v : all(top())) {
            // String.valueOf turns a missing description into the text "null", so views without
            // one never match.
            if ("Ayarlar".contentEquals(String.valueOf(v.getContentDescription())) && v.isShown()) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no settings icon on " + screen());
    }

    /** Opens the analysis module from my page's symbol: its detail, the analysis tab, the module. */
    void openAnalysis(String symbol, String module) throws Exception {
        clickText(symbol);
        clickText("Analiz");
        clickText(module);
    }

    void back() throws Exception {
        host.back();
    }

    /** Pulls the view down with one finger, as to refresh a list, and lets the app rest. */
    void pull(View view) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The gesture runs at the horizontal middle: down at y 10, ten moves of 60 pixels every 20
        // ms, then up at y 10 + 10 × 60 = 610 after 240 ms.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int k = 1; k <= 10; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, 10 + k * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 610, 0));
        // The spinner's animation runs as frames are drawn (Android stamps each frame's time), and
        // its end starts the refresh.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        // The attach info's drawing time is private, and setting it to now before each draw gives
        // every frame the current time.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(view);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        // Twenty frames, each followed by 50 ms of looper time, give the animation one second to
        // run.
        for (int k = 0; k < 20; k++) {
            drawingTime.setLong(info, SystemClock.uptimeMillis());
            view.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // Settling lets the refresh request that the animation's end starts run to completion.
        host.settle();
    }

    /** The shown view on top whose text is exactly the text, or null. */
    View find(String text) {
        for (View v : all(top())) {
            // The match is on the whole text, not part of it, and contentEquals accepts any
            // CharSequence, so styled text matches too.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    boolean shows(String text) {
        return find(text) != null;
    }

    /** The first shown view of this type on top, or null. */
    <T extends View> T first(Class<T> type) {
        for (View v : all(top())) {
            // Only shown views count, so a hidden view of the type earlier in the tree is skipped.
            if (type.isInstance(v) && v.isShown()) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** The RecyclerView that the view with this id is or holds. */
    RecyclerView list(int id) {
        // The walk includes the id's own view, so the id may name the RecyclerView itself or a
        // layout that holds it.
        for (View v : all(top().findViewById(id))) {
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
        }
        throw new AssertionError("no list in view " + id + " on " + screen());
    }

    /** The HTML that the screen's web view shows. */
    String page() {
        // Reads the last loadDataWithBaseURL call, so it sees pages handed over as HTML rather
        // than pages loaded by address.
        return shadowOf(first(WebView.class)).getLastLoadDataWithBaseURL().data;
    }

    /** The address that the screen's web view loaded. */
    String pageUrl() {
        // Only addresses given to loadUrl are recorded here; HTML handed over as data is read by
        // page().
        return shadowOf(first(WebView.class)).getLastLoadedUrl();
    }

    /** The title in the toolbar of the screen shown. */
    String title() {
        for (View v : all(top())) {
            if (v.getId() == R.id.layoutMirovelToolbar_textView_title && v.isShown()) {
                return ((TextView) v).getText().toString();
            }
        }
        // Gives an empty string rather than null when no title shows, so an assertEquals failure
        // prints both texts.
        return "";
    }

    /** The activity that the app asked Android to start last (to open outside the app), or null. */
    static Intent started() {
        // Each call takes the next intent off Robolectric's queue of started activities, so two
        // calls in a row see different intents.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts shown on the screen and the dialog on top. */
    String screen() {
        // Dialog texts follow the window's, so the window's texts are listed even while a dialog
        // shows.
        return texts(host.activity().getWindow().getDecorView()) + texts(AppHost.dialogView());
    }

    /**
     * How many requests the stand-in has answered in this run as "METHOD /path", or under
     * "METHOD /folder/" when the text ends with a slash.
     */
    static int requests(String methodAndPath) throws Exception {
        // Reads the server's state afresh on every call; its requests object maps "METHOD /path"
        // to a count.
        JSONObject all = new JSONObject(StandInInfo.read().state()).getJSONObject("requests");
        int n = 0;
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String key = it.next();
            // && binds tighter than ||, so a key counts when it is equal, or when the query ends
            // in a slash and the key starts with it. For example, "GET /licence/licenseInfo/" sums
            // every path under that folder.
            n += key.equals(methodAndPath) || methodAndPath.endsWith("/") && key.startsWith(methodAndPath) ? all.getInt(key) : 0;
        }
        return n;
    }

    /** The base of the stand-in's addresses that the settings document hands out. */
    static String base() throws Exception {
        return StandInInfo.read().baseUrl();
    }

    /** The stand-in's admin call: publishes a news item now, or grants or revokes a licensed module. */
    static String admin(String what) throws Exception {
        // The connection skips any proxy, so the POST goes straight to the server's HTTP port on
        // this machine.
        URL url = new URL("http://127.0.0.1:" + StandInInfo.read().httpPort() + "/_standin/" + what);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Closing the empty output stream sends the POST with no body before the reply is read.
        c.getOutputStream().close();
        try (InputStream in = c.getInputStream(); Scanner text = new Scanner(in, "UTF-8")) {
            // The delimiter \A makes the scanner return the whole reply as one token, and an empty
            // reply makes next throw NoSuchElementException.
            return text.useDelimiter("\\A").next();
        }
    }

    /** Publishes a news item of the source now, as a news agency would; returns its id. */
    static String publishNews(String source, String header, String body) throws Exception {
        // Header and body are URL-encoded so spaces and non-ASCII letters pass in the query, and
        // the reply is JSON whose id names the new item.
        return new JSONObject(admin("news?source=" + source + "&header=" + URLEncoder.encode(header, "UTF-8")
                + "&body=" + URLEncoder.encode(body, "UTF-8"))).getString("id");
    }
}
