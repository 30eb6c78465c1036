/*
 * Base activity that forwards lifecycle, activity results and permission results to the history
 * managers a subclass registers, and saves and restores each manager's state under that manager's
 * id. onCreate is final: it builds the DialogManager, runs the subclass onCreate(Bundle, boolean)
 * and only then hands saved state back, so only managers registered by that point get their state.
 * A static set of resumed instance ids, shared by every ScreenActivity, and a 500 ms delayed check
 * after each pause decide when onApplicationBackground and onApplicationForeground fire.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.LogFacade;

import com.mirovel.android.core.view.dialog.DialogManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScreenActivity extends AppCompatActivity {


    /**
     * BUNDLE_FROM_RESTORE is written as true by onSaveInstanceState so that a recreated instance
     * can tell it came from saved state.
     */
    private static final String BUNDLE_HISTORY_MANAGER_LIST = "HISTORY_MANAGER_LIST";
    private static final String BUNDLE_FROM_RESTORE = "BUNDLE_FROM_RESTORE";

    private static final String TAG = "ScreenActivity";
    /**
     * Ids of the ScreenActivity instances that are currently resumed, shared across all instances:
     * added in onResume and removed in onPause.
     */
    private static Set<String> runningActivityIds = new HashSet<>();

    /**
     * Set when the delayed check in onPause finds no resumed instance; onResume reads it to decide
     * whether to call onApplicationForeground.
     */
    private static AtomicBoolean applicationPaused = new AtomicBoolean(false);

    private DialogManager dialogManager;

    private List<HistoryManager> historyManagerList = new ArrayList<>();

    private String getId() {
        // Simple class name plus hashCode, so two instances of the same class get different ids as
        // long as their hash codes differ.
        return getClass().getSimpleName() + this.hashCode();
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    /**
     * The first registered history manager, which ScreenDialogs of this activity report to.
     */
    HistoryManager getHistoryManager() {
        return historyManagerList.isEmpty() ? null : historyManagerList.get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (historyManagerList != null && historyManagerList.size() > 0) {
            for (int i = 0; i < historyManagerList.size(); i++) {
                historyManagerList.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // True only when the Bundle carries the flag written by onSaveInstanceState; a non-null
        // Bundle without the flag gives false.
        boolean fromRestore = savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_FROM_RESTORE);

        LogFacade.error(TAG, (Object) ("onCreate: fromRestore: " + fromRestore));

        // Created before the subclass onCreate, so getDialogManager() already returns it there.
        dialogManager = new DialogManager(ScreenActivity.this);

        onCreate(savedInstanceState, fromRestore);

        // Runs after the subclass onCreate. Each manager is matched by its getId(), and a manager
        // with no saved entry is skipped.
        if (savedInstanceState != null) {
            Bundle allBundle = savedInstanceState.getBundle(BUNDLE_HISTORY_MANAGER_LIST);
            if (allBundle != null) {
                for (int i = 0; i < historyManagerList.size(); i++) {
                    HistoryManager historyManager = historyManagerList.get(i);
                    Bundle historyManagerBundle = allBundle.getBundle(historyManager.getId());
                    if (historyManagerBundle != null) {
                        historyManager.onActivityRestoreInstanceState(historyManagerBundle);
                    }
                }
            }
        }
    }

    /**
     * Activity ilk açılırken ve restore durumunda çalışacak fonksiyon
     *
     * @param savedInstanceState burundle varsa restore halidir
     * @param fromRestore        restore bundle ile çağırılıp çağırılmaması
     */
    protected abstract void onCreate(Bundle savedInstanceState, boolean fromRestore);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < historyManagerList.size(); i++) {
            historyManagerList.get(i).onActivityDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        runningActivityIds.remove(getId());

        for (int i = 0; i < historyManagerList.size(); i++) {
            historyManagerList.get(i).onActivityStop();
        }

        // Handler() binds to the calling thread's looper, here the main thread. The 500 ms gap
        // lets the next activity's onResume add its id first. When moving from A to B, B is in the
        // set by the time the check runs, as long as it resumes within 500 ms, so no background
        // callback fires. If the app leaves, the set is empty and the callback fires.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (runningActivityIds.isEmpty()) {
                onApplicationBackground();
                applicationPaused.set(true);
            }
        }, 500);
    }

    protected void onApplicationBackground() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (historyManagerList != null && historyManagerList.size() > 0) {
            for (int i = 0; i < historyManagerList.size(); i++) {
                historyManagerList.get(i).onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Managers get onActivityStart before this instance's id is added and before any
        // foreground callback.
        for (int i = 0; i < historyManagerList.size(); i++) {
            historyManagerList.get(i).onActivityStart();
        }

        runningActivityIds.add(getId());

        // Reads the static flag, so a resume that follows a background callback calls
        // onApplicationForeground.
        if (applicationPaused.get()) {
            onApplicationForeground();
        }
    }

    protected void onApplicationForeground() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Bundle allBundle = new Bundle();

        // Written before super so that a recreated onCreate sees fromRestore as true.
        outState.putBoolean(BUNDLE_FROM_RESTORE, true);

        for (int i = 0; i < historyManagerList.size(); i++) {
            HistoryManager historyManager = historyManagerList.get(i);
            // Each manager's Bundle is stored under its getId(). Two managers with the same id
            // overwrite each other, and the later one in the list wins.
            allBundle.putBundle(historyManager.getId(), historyManager.onActivitySavedInstanceState());
        }

        outState.putBundle(BUNDLE_HISTORY_MANAGER_LIST, allBundle);

        super.onSaveInstanceState(outState);
    }

    /**
     * Activity geçmişine bir history manager register eder
     * <p>
     * register edilen activity lifecylce olaylarında less coupling sağlamış olur
     * </p>
     */
    protected void registerHistoryManager(HistoryManager historyManager) {
        // Managers are called in registration order for every forwarded event; a manager added
        // twice is called twice.
        historyManagerList.add(historyManager);
    }

    public ScreenDialog.Builder screenDialog(Class<? extends ScreenView> screemView) {
        return new ScreenDialog.Builder(this, screemView);
    }

    /**
     * daha önce register edilen bir history manager ı listeden çıkarır
     *
     * @see #registerHistoryManager(HistoryManager)
     */
    protected void unregisterHistoryManager(HistoryManager historyManager) {
        // Removes only the first occurrence of the manager.
        historyManagerList.remove(historyManager);
    }
}
