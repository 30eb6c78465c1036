/*
 * Carries the context a screen needs at creation as one object; five references are final, and
 * only the element id can change later.
 */
package com.mirovel.android.core.view.screenview;

/**
 * What a History hands to each ScreenView it creates: the host activity, the dialog it runs in
 * (null outside a dialog), the history manager, the owner history and the element id.
 */
public class ScreenProperties {

    private final ScreenActivity screenActivity;
    private final ScreenDialog screenDialog;
    private final HistoryManager historyManager;
    private final History history;
    private final boolean debuggable;
    /**
     * Not set by the constructor, so it reads 0 until setId is called; a later setId overwrites
     * it.
     */
    private int id;

    /**
     * All five values are stored as given, without checks; a null screenDialog means the screen is
     * not in a dialog.
     */
    public ScreenProperties(ScreenActivity screenActivity, ScreenDialog screenDialog, HistoryManager historyManager,
                            History history, boolean debuggable) {
        this.screenActivity = screenActivity;
        this.screenDialog = screenDialog;
        this.historyManager = historyManager;
        this.history = history;
        this.debuggable = debuggable;
    }

    public ScreenActivity getScreenActivity() {
        return screenActivity;
    }

    public ScreenDialog getScreenDialog() {
        return screenDialog;
    }

    public HistoryManager getHistoryManager() {
        return historyManager;
    }

    public History getHistory() {
        return history;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
