/*
 * Owns the id-keyed histories that share one container, plus the histories of open ScreenDialogs,
 * and tracks which id-keyed history is current. History calls back into it for the activity, the
 * fallback class and the debug flag. On resume, History calls setCurrent, which hides the
 * previously current history. Activity lifecycle events go to the current history and to every
 * dialog history, but save and restore cover only the id-keyed histories. A dialog history is
 * added when its ScreenDialog is built and removed when the dialog is dismissed or the activity is
 * destroyed.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The histories of one activity container, by id (e.g. one per tab), and the histories of the
 * ScreenDialogs open over it. The activity registers it in onCreate(Bundle, boolean) and forwards
 * its lifecycle to it.
 */
public class HistoryManager {

    /**
     * Stored in the same bundle as the histories, so a history must not use this string as its id;
     * restore would skip such a history.
     */
    private static final String BUNDLE_CURRENT = "HISTORY_MANAGER_CURRENT";

    private final ScreenActivity activity;
    private final String id;
    private final ViewGroup container;
    private final Class<? extends ScreenView> fallbackClass;
    private final boolean debuggable;
    /**
     * LinkedHashMap keeps creation order, so saving and clearing visit histories in the order they
     * were first requested.
     */
    private final Map<String, History> histories = new LinkedHashMap<>();
    private final List<History> dialogHistories = new ArrayList<>();
    private History current;

    public HistoryManager(ScreenActivity activity, String id, ViewGroup container,
                          Class<? extends ScreenView> fallbackClass, boolean debuggable) {
        this.activity = activity;
        this.id = id;
        this.container = container;
        this.fallbackClass = fallbackClass;
        this.debuggable = debuggable;
    }

    public String getId() {
        return id;
    }

    /**
     * The history with this id, created on first use.
     */
    public History get(String historyId) {
        History history = histories.get(historyId);
        if (history == null) {
            // An id-keyed history gets the shared container and no dialog. Nothing here ever
            // removes one from the map.
            history = new History(this, historyId, container, null);
            histories.put(historyId, history);
        }
        return history;
    }

    /**
     * The history shown in the container, null before the first resume.
     */
    public History getCurrent() {
        return current;
    }

    /**
     * Removes the matching screens from every history.
     */
    public void clear(ClearCondition clearCondition) {
        // Dialog histories are not visited.
        for (History history : histories.values()) {
            history.clear(clearCondition);
        }
    }

    ScreenActivity getActivity() {
        return activity;
    }

    Class<? extends ScreenView> getFallbackClass() {
        return fallbackClass;
    }

    boolean isDebuggable() {
        return debuggable;
    }

    void setCurrent(History history) {
        // Passing the same history again does nothing, so resuming the current history does not
        // detach its screen.
        if (current != history) {
            if (current != null) {
                current.hide(ScreenView.ScreenDetachSource.PAUSE);
            }
            current = history;
        }
    }

    History createDialogHistory(ScreenDialog screenDialog, ViewGroup dialogContainer) {
        // The id joins this manager's id with the dialog's hash code. These histories live only in
        // the list, so get never returns them and they are not saved.
        History history = new History(this, id + ":" + screenDialog.hashCode(), dialogContainer, screenDialog);
        dialogHistories.add(history);
        return history;
    }

    void removeDialogHistory(History history) {
        dialogHistories.remove(history);
        // Every screen of the dialog's history is destroyed after the history leaves the list.
        history.clearAll();
    }

    private List<History> visibleHistories() {
        // The current history comes first, then dialogs in opening order, so events reach the
        // underlying screen before the dialogs' screens.
        List<History> list = new ArrayList<>(dialogHistories);
        if (current != null) {
            list.add(0, current);
        }
        return list;
    }

    public void onActivityStart() {
        for (History history : visibleHistories()) {
            if (history.getCurrent() != null) {
                history.getCurrent().callActivityStart();
            }
        }
    }

    public void onActivityStop() {
        for (History history : visibleHistories()) {
            if (history.getCurrent() != null) {
                history.getCurrent().callActivityStop();
            }
        }
    }

    public void onActivityDestroy() {
        // Walks a copy because removeDialogHistory removes entries from the list being walked.
        for (History history : new ArrayList<>(dialogHistories)) {
            removeDialogHistory(history);
        }
        for (History history : histories.values()) {
            history.clearAll();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (History history : visibleHistories()) {
            history.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (History history : visibleHistories()) {
            history.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public Bundle onActivitySavedInstanceState() {
        Bundle bundle = new Bundle();
        for (History history : histories.values()) {
            // Each history's bundle is stored under its own id. save first stores the shown
            // screen's state.
            bundle.putBundle(history.getId(), history.save());
        }
        if (current != null) {
            bundle.putString(BUNDLE_CURRENT, current.getId());
        }
        return bundle;
    }

    /**
     * Rebuilds the saved stacks and shows the history that was current.
     */
    public void onActivityRestoreInstanceState(Bundle bundle) {
        for (String key : bundle.keySet()) {
            // Every key except the current marker is treated as a history id. get creates any
            // missing history, so restore also works on a fresh manager.
            Bundle historyBundle = BUNDLE_CURRENT.equals(key) ? null : bundle.getBundle(key);
            if (historyBundle != null) {
                get(key).restore(historyBundle);
            }
        }
        String currentId = bundle.getString(BUNDLE_CURRENT);
        // Runs after all stacks are restored and shows the top screen of the history that was
        // current. The others stay unbuilt until resumed.
        if (currentId != null) {
            get(currentId).resume().commit();
        }
    }
}
