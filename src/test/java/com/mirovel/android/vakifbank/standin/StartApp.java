/*
 * Its one test method starts the app through AppHost with save as the listener, so each activity
 * that rests is drawn into a PNG, then pauses and stops the last activity. Native graphics mode
 * makes Bitmap and Canvas render real pixels, and the qualifiers fix the screen size of the
 * pictures.
 */
package com.mirovel.android.vakifbank.standin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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

    private final File screens = new File("target/screens");
    /**
     * Counts the saved pictures, so file names are numbered in order; for example, the third is
     * 03- followed by the activity's class name.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        AppHost host = new AppHost();
        if (host.launcherIntent() == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        host.start(host.launcherIntent(), this::save);
        // The last activity is paused and stopped, as when the user leaves the app.
        host.controller().pause().stop();
    }

    /** Draws the window (and a dialog showing over it) into target/screens/NN-Activity.png. */
    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is laid out here only if it has no size yet.
        layout(root, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        View dialog = AppHost.dialogView();
        if (dialog != null) {
            // A dialog gets nine tenths of the screen width: at w360dp xhdpi the screen is 720 px
            // wide, so the dialog is 648 px.
            layout(dialog, width * 9 / 10, height);
            // Half-transparent black dims the activity under the dialog, and the translation
            // centres the dialog. For example, a 648×400 dialog on a 720×1440 screen is drawn at
            // (36, 520).
            canvas.drawColor(0x80000000);
            // save and restore undo the translation after the dialog is drawn.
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
            // The width is exact and the height at most the screen's, so a view fills the width
            // but takes only the height its content needs.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

}
