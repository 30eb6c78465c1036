package com.mirovel.android.vakifbank.standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as Android would, against the stand-in servers that
 * StandInRunListener runs: the Application from the manifest (Robolectric creates it), the launcher
 * activity that the PackageManager finds from the manifest's launcher intent filter, then every
 * activity that comes up. The main looper runs until the app rests (the app's requests run on
 * background threads), and a picture of each screen is saved to target/screens/NN-Activity.png.
 * Not a test: run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private static final long STEP_MILLIS = 100;
    private static final long REST_MILLIS = Long.getLong("start.rest.millis", 3000);
    private static final long SCREEN_TIMEOUT_MILLIS = Long.getLong("start.screen.millis", 30000);
    private static final int MAX_SCREENS = Integer.getInteger("start.screens", 10);

    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        ActivityController<? extends Activity> current = null;
        for (int n = 0; intent != null && n < MAX_SCREENS; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("StartApp: starting " + type.getName());
            if (current != null) {
                stop(current);
            }
            current = Robolectric.buildActivity(type, intent).setup();
            intent = rest(app, current.get());
            save(current.get());
        }
        if (current != null) {
            stop(current);
        }
    }

    /**
     * Runs the main looper, in step with real time, until the screen has not changed for a while,
     * another activity was started, or the time is up. Returns the started activity's intent.
     */
    private Intent rest(Application app, Activity activity) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String last = "";
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + SCREEN_TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(STEP_MILLIS, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                looper.idle();
                return next;
            }
            String now = describe(activity.getWindow().getDecorView()) + describe(dialogView());
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= REST_MILLIS) {
                break;
            }
            Thread.sleep(STEP_MILLIS);
        }
        return null;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
    }

    /** The view tree's classes, visibility and texts, to tell whether the screen changed. */
    private static String describe(View view) {
        if (view == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName()).append(view.getVisibility());
        if (view instanceof TextView) {
            out.append('"').append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            out.append('[');
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i)));
            }
            out.append(']');
        }
        return out.toString();
    }

    /** Draws the window (and a dialog showing over it) into target/screens/NN-Activity.png. */
    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        layout(root, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        View dialog = dialogView();
        if (dialog != null) {
            layout(dialog, width * 9 / 10, height);
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + file);
    }

    private static void layout(View view, int width, int height) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    private static void stop(ActivityController<? extends Activity> controller) {
        controller.pause().stop();
        if (controller.get().isFinishing()) {
            controller.destroy();
        }
    }
}
