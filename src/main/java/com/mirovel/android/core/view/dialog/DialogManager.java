/*
 * Hands out a new builder on each call, each tied to the stored activity and to the matching
 * default config from DialogManagerConfig; nothing is cached between calls.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;

/**
 * Creates the message, input, list, map and action dialogs of one activity, with the default
 * layouts of DialogManagerConfig.
 */
public class DialogManager {

    private final Activity activity;

    /**
     * The activity is kept for the manager's lifetime and passed to every dialog it builds.
     */
    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    public MirovelDialogBuilder.Alert alert() {
        return new MirovelDialogBuilder.Alert(activity, DialogManagerConfig.getDefaultAlertDialogStyle());
    }

    public MirovelDialogBuilder.DInput input() {
        return new MirovelDialogBuilder.DInput(activity, DialogManagerConfig.getDefaultInputDialogStyle());
    }

    /**
     * Shorthand for a list whose items are plain strings.
     */
    public MirovelDialogBuilder.DList<String> list() {
        return list(String.class);
    }

    public <T> MirovelDialogBuilder.DList<T> list(Class<T> itemClass) {
        return new MirovelDialogBuilder.DList<>(activity, DialogManagerConfig.getDefaultListDialogStyle());
    }

    public MirovelDialogBuilder.DMap map() {
        return new MirovelDialogBuilder.DMap(activity, DialogManagerConfig.getDefaulMapDialogStyle());
    }

    public MirovelDialogBuilder.Navigate navigate() {
        return new MirovelDialogBuilder.Navigate(activity, DialogManagerConfig.getDefaultNavigateLayoutConfig());
    }
}
