/*
 * Uses a bare FrameLayout as content with a single history manager holding one history. On a fresh
 * start it resumes that history before asking the subclass for the first screen.
 */
package com.mirovel.android.vakifbank.view.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.core.view.screenview.HistoryManager;
import com.mirovel.android.vakifbank.view.modules.error.ErrorScreen;

/**
 * Activity that shows its screens in one History. Subclasses open the first screen in
 * onCreateScreen, which receives the launch intent's extras; back goes through the history first.
 */
public abstract class ThemedNotificationActivity extends BaseNotificationActivity {

    private History history;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isRestored) {
        super.onCreate(savedInstanceState, isRestored);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // Named after the concrete subclass, so two subclasses never share a manager name.
        HistoryManager historyManager = new HistoryManager(this, getClass().getSimpleName(), container, ErrorScreen.class, false);
        registerHistoryManager(historyManager);
        history = historyManager.get("MAIN");
        // A restored activity skips both steps, so onCreateScreen runs only on a fresh start.
        if (!isRestored) {
            history.resume().commit();
            onCreateScreen(getIntent().getExtras());
        }
    }

    protected History history() {
        return history;
    }

    protected abstract void onCreateScreen(Bundle extras);

    /**
     * The theme of this activity; subclasses override this one.
     */
    public int resolveTheme() {
        return super.resolveThemeStyle();
    }

    /**
     * Routes the base hook to resolveTheme; the default resolveTheme calls super.resolveThemeStyle
     * directly, so the two methods never call each other in a loop.
     */
    @Override
    public int resolveThemeStyle() {
        return resolveTheme();
    }

    @Override
    public void onBackPressed() {
        // Only when the history does not consume the press does the activity's default back run.
        if (!history.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
