/*
 * Dialog whose content is a bare FrameLayout hosting its own History, created through the
 * activity's HistoryManager so that lifecycle events and results reach its screens. The Builder
 * collects the first screen, its extras, the size and the callback. Builder.show constructs the
 * dialog, shows it and sizes its window, and only then pushes the first screen. Dismissing removes
 * the history from the manager and destroys its screens, exactly once.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.io.Serializable;

/**
 * A dialog that shows screens in a History of its own, so screens opened from inside it stay in
 * it. The screens reach the activity's histories through history(String id), and hand a result
 * to the opener's callback with dismiss(Bundle) or call(Bundle).
 */
public class ScreenDialog extends Dialog {

    private final History history;
    private final ScreenDialogCallback callback;
    private final Builder builder;
    /**
     * Makes sure the history is removed and its screens destroyed only once, however often dismiss
     * runs.
     */
    private boolean dismissed;

    private ScreenDialog(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        this.callback = builder.callback;
        // Must come before setContentView, because Android needs window features requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(builder.activity);
        setContentView(container);
        HistoryManager manager = builder.activity.getHistoryManager();
        // Without a manager, the dialog gets a private one with no container, ScreenView as the
        // fallback and debugging off. Only this dialog's history lives in it.
        if (manager == null) {
            manager = new HistoryManager(builder.activity, "DIALOG", null, ScreenView.class, false);
        }
        // The dialog history uses the FrameLayout as its container. It counts as active from the
        // start because it belongs to a dialog.
        history = manager.createDialogHistory(this, container);
    }

    /**
     * Hands the result to the opener's callback without closing the dialog.
     */
    public void call(Bundle result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Closes the dialog and hands the result to the opener's callback.
     */
    public void dismiss(Bundle result) {
        // Dismisses first, so the callback runs after the dialog has closed. The callback still
        // runs if the dialog was already dismissed.
        dismiss();
        call(result);
    }

    @Override
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        super.dismiss();
        // Removal happens after the window is closed and destroys every screen in this dialog's
        // history.
        history.getManager().removeDialogHistory(history);
    }

    @Override
    public void onBackPressed() {
        // The top screen and the history get the press first. Only at the root screen does the
        // default Dialog handling run, which cancels the dialog and so reaches dismiss above.
        if (!history.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void show() {
        // The window size is set after super.show has shown the window.
        super.show();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Percentages are fractions of the display: 0.5 on a 1080px-wide display gives 540px. Zero
        // or a negative value means match parent.
        int width = builder.widthPercentage > 0 ? (int) (metrics.widthPixels * builder.widthPercentage)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        // Height falls back to match parent only when fullscreen is set, otherwise to wrap
        // content. Width has no such fallback.
        int height = builder.heightPercentage > 0 ? (int) (metrics.heightPixels * builder.heightPercentage)
                : builder.fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width, height);
    }

    public interface ScreenDialogCallback {
        void onResult(Bundle result);
    }

    public static class Builder {
        private final ScreenActivity activity;
        private final Class<? extends ScreenView> screenViewClass;
        /**
         * Extras for the first screen. If a key is put twice, the last value wins.
         */
        private final Bundle extras = new Bundle();
        private boolean fullscreen;
        /**
         * Fractions of the display, 0 by default, which show treats as unset.
         */
        private float widthPercentage;
        private float heightPercentage;
        private ScreenDialogCallback callback;

        public Builder(ScreenActivity activity, Class<? extends ScreenView> screenViewClass) {
            this.activity = activity;
            this.screenViewClass = screenViewClass;
        }

        public Builder withExtras(Bundle bundle) {
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        public Builder withExtraString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder withExtraBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Builder withExtraParcelable(String key, Parcelable value) {
            extras.putParcelable(key, value);
            return this;
        }

        public Builder withExtraSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        public Builder fullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public Builder widthPercentage(float widthPercentage) {
            this.widthPercentage = widthPercentage;
            return this;
        }

        public Builder heightPercentage(float heightPercentage) {
            this.heightPercentage = heightPercentage;
            return this;
        }

        public Builder callback(ScreenDialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public ScreenDialog show() {
            ScreenDialog screenDialog = new ScreenDialog(this);
            screenDialog.show();
            // The first screen is pushed only after the window is shown and sized.
            screenDialog.history.goTo(screenViewClass, extras, false, false);
            return screenDialog;
        }
    }
}
