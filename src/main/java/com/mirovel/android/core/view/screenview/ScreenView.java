/*
 * ScreenView is a FrameLayout that behaves as one app screen with its own lifecycle, driven by two
 * sources: the owning activity and history stack (callActivityStart, callActivityStop,
 * callStackRemove) and the view's own window attach and detach. Each source goes through a
 * moveTo...State method that checks screenState, so a repeated signal does not fire the matching
 * onScreen hook twice. Each hook then forwards, in turn, to the optional ScreenLifecycleCallback,
 * the bound Page, and the LifecycleRegistry. Saved state is collected in initialArguments, and
 * dialogs tracked in shownDialogs are dismissed on destroy.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.mirovel.android.core.base.lifecycle.ParentActivityProvider;
import com.mirovel.android.core.base.lifecycle.VisibilityProvider;
import com.mirovel.android.core.view.dialog.DialogManager;
import com.mirovel.android.core.view.dialog.MirovelDialog;

import app.logging.LogFacade;
import app.page.Page;

import java.util.ArrayList;
import java.util.List;

public class ScreenView extends FrameLayout
                        implements
                        LifecycleOwner,
                        VisibilityProvider,
                        ParentActivityProvider {

  /**
   * Observers see CREATED after construction, STARTED then RESUMED on resume, CREATED again on
   * pause, and DESTROYED on destroy.
   */
  private LifecycleRegistry lifecycleRegistry =
      new LifecycleRegistry(this);
  /**
   * Becomes true at once on resume and false at once on destroy, but on pause it turns false only
   * later, through the delayed runnable.
   */
  private boolean isVisibleToUser = true;
  /**
   * Kept in one field so that onScreenResume can cancel, with removeCallbacks, the exact runnable
   * that onScreenPause posted.
   */
  private Runnable changeIsVisibleToUserToFalse = () -> isVisibleToUser = false;
  /**
   * Suppresses duplicate transitions; for example, attaching to the window and then
   * callActivityStart produce a single onScreenResume.
   */
  private ScreenState screenState;
  private ScreenLifecycleCallback screenLifecycleCallback;
  private boolean debuggable;
  private Bundle initialArguments;
  private ScreenActivity activity;
  private ScreenDialog screenDialog;
  private HistoryManager historyManager;
  private History ownerHistory;
  private int id;
  private Handler uiHandler;
  private List<ViewProcessor> viewProcessors;
  private List<MirovelDialog> shownDialogs;
  private Page page;

  public ScreenView(ScreenProperties screenProperties, Bundle savedInstanceState) {
    super(screenProperties.getScreenActivity());
    this.screenState = ScreenState.CREATED;

    this.activity = screenProperties.getScreenActivity();
    this.screenDialog = screenProperties.getScreenDialog();
    this.historyManager = screenProperties.getHistoryManager();
    this.ownerHistory = screenProperties.getHistory();
    this.debuggable = screenProperties.isDebuggable();
    this.id = screenProperties.getId();

    // Bound to the main looper, so runnables passed to ui() and the visibility runnable run on the
    // UI thread whichever thread posts them.
    this.uiHandler = new Handler(Looper.getMainLooper());
    this.viewProcessors = new ArrayList<>();

    // Works on a copy, so later putAll calls in callSavedInstanceState fill this screen's own
    // bundle; with no saved state it starts empty.
    if (savedInstanceState != null) {
      initialArguments = new Bundle(savedInstanceState);
    } else {
      initialArguments = new Bundle();
    }

    if (debuggable) LogFacade.debug(logTag(), (Object) ("onCreate: " + savedInstanceState));

    shownDialogs = new ArrayList<>();

    if (screenLifecycleCallback != null) {
      screenLifecycleCallback.onCreate(this);
    }

    // In the base class this yields null; an override runs before the subclass's own field
    // initializers, so it must not rely on them.
    page = getBindedPage();
    if (page != null) {
      page.init(getContext(), savedInstanceState);
    }

    lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
  }

  /**
   * Destroy is entered at most once, and afterwards moveToPauseState does nothing.
   */
  private void moveToDestroyState(String source) {
    if (screenState != ScreenState.DESTROYED) {
      this.screenState = ScreenState.DESTROYED;
      if (debuggable) LogFacade.info(logTag(), "MoveToDestroy: source: " + source);
      onScreenDestroy();
    }
  }

  private void moveToPauseState(String source) {
    // Ignored when already paused or destroyed, so a window detach after callStackRemove causes no
    // onScreenPause.
    if (screenState != ScreenState.PAUSE && screenState != ScreenState.DESTROYED) {
      this.screenState = ScreenState.PAUSE;
      if (debuggable) LogFacade.info(logTag(), "MoveToPause: source: " + source);
      onScreenPause();
    }
  }

  private void moveToResumeState(String source) {
    // Only a repeat of RESUME is filtered here.
    if (screenState != ScreenState.RESUME) {
      this.screenState = ScreenState.RESUME;
      if (debuggable) LogFacade.info(logTag(), "MoveToResume: source: " + source);
      onScreenResume();
    }
  }

  /**
   * Tracks a shown dialog so that it is dismissed when the screen is destroyed.
   */
  public void addDialog(MirovelDialog dialog) {
    if (shownDialogs != null) {
      shownDialogs.add(dialog);
    }
  }

  void callActivityStart() {
    moveToResumeState("callActivityStart");
  }

  void callActivityStop() {
    moveToPauseState("callActivityStop");
  }

  boolean callAttach(ViewGroup container, ScreenAttachSource source) {

    LogFacade.info(logTag(), "callAttach");

    // A null container returns false and leaves the view hierarchy untouched.
    if (container == null) return false;

    return viewAddToContainer(container, source);
  }

  boolean callDetach(ViewGroup container, ScreenDetachSource source) {
    // Removal happens only when this view's current parent is the given container; otherwise
    // nothing changes and false is returned.
    if (getParent() != null && getParent().equals(container)) {
      return viewRemoveFromContainer(container, source);
    }
    return false;
  }

  Bundle callSavedInstanceState() {
    // The page's state is merged into initialArguments, so keys from construction or earlier saves
    // stay unless the page writes the same key.
    if (onScreenSave() != null) {
      initialArguments.putAll(onScreenSave());
    }
    return initialArguments;
  }

  void callStackAdd(boolean isRemovedTask) {
  }

  void callStackRemove(boolean isRemovedTask) {
    moveToDestroyState("callStackRemove");
  }

  protected ScreenDialog.Builder dialog(Class<? extends ScreenView> fromScreenView) {
    return getActivity().screenDialog(fromScreenView);
  }

  public ScreenActivity getActivity() {
    return activity;
  }

  protected ScreenDialog getDialog() {
    return screenDialog;
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  @Override
  public Activity getParentActivity() {
    return this.activity;
  }

  public String getString(@StringRes int id) {
    return getContext().getResources().getString(id);
  }

  protected History history() {
    return ownerHistory;
  }

  protected boolean isDialog() {
    return screenDialog != null;
  }

  @Override
  public boolean isVisibleToUser() {
    return this.isVisibleToUser;
  }

  protected String logTag() {
    // A subclass named LoginScreen in history 2 with id 5 logs under "LoginScreen:2:5".
    return getClass().getSimpleName() + ":" + ownerHistory.getId() + ":" + id;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (debuggable)
      LogFacade.debug(logTag(),
          (Object) ("onActivityResult: requestCode" + requestCode + " - resultCode: " + resultCode + " - data: " + data));
  }

  @CallSuper
  @Override
  protected final void onAttachedToWindow() {
    super.onAttachedToWindow();
    moveToResumeState("onAttachedToWindow");
  }

  public boolean onBackPressed() {
    if (this.debuggable) LogFacade.debug(logTag(), (Object) "onBackPressed");
    return false;
  }

  @CallSuper
  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    moveToPauseState("onDetachedFromWindow");
  }

  protected void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    LogFacade.debug(logTag(), (Object) ("onRequestPermissionResult: " + requestCode + " permissions: " + permissions + " - grantResults: " + grantResults));
  }

  @Override
  protected final Parcelable onSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  /**
   * executed when screen is destroyed
   */
  public void onScreenDestroy() {

    if (debuggable) LogFacade.debug(logTag(), (Object) "onScreenDestroy");

    if (shownDialogs != null) {
      // Only dialogs still showing are dismissed; null entries are skipped.
      for (int i = 0; i < shownDialogs.size(); i++) {
        if (shownDialogs.get(i) != null && shownDialogs.get(i).isShowing()) {
          shownDialogs.get(i).dismiss();
        }
      }
      // After this, addDialog silently ignores new dialogs because of its null check.
      shownDialogs = null;
    }

    if (screenLifecycleCallback != null) {
      screenLifecycleCallback.onDestroy(this);
    }

    if (page != null) {
      page.destroy();
    }

    lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    isVisibleToUser = false;
  }

  public void onScreenPause() {

    if (debuggable) LogFacade.debug(logTag(), (Object) "onScreenPause");

    if (screenLifecycleCallback != null) {
      screenLifecycleCallback.onPause(this);
    }

    if (page != null) {
      page.pause();
    }

    // Dropping to CREATED, not STARTED, means observers waiting for STARTED stop receiving updates
    // while paused.
    lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

    // visibility drops only if the screen is not resumed again within the delay
    uiHandler.postDelayed(changeIsVisibleToUserToFalse, 700);
  }

  public void onScreenResult(Bundle bundle) {
    if (debuggable) LogFacade.debug(logTag(), (Object) ("onScreenResult: " + bundle));
  }

  public void onScreenResume() {

    if (debuggable) LogFacade.debug(logTag(), (Object) "onScreenResume");

    LogFacade.logScreen(getClass().getSimpleName());

    if (screenLifecycleCallback != null) {
      screenLifecycleCallback.onResume(this);
    }

    if (page != null) {
      page.resume();
    }

    // Stepping through STARTED first lets observers see the intermediate state before RESUMED.
    lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);

    // Cancels a pending visibility drop from an earlier pause; a pause followed by a resume within
    // the delay leaves the flag true throughout.
    uiHandler.removeCallbacks(changeIsVisibleToUserToFalse);
    isVisibleToUser = true;
  }

  public Bundle onScreenSave() {
    if (debuggable) LogFacade.debug(logTag(), (Object) "onScreenSave");

    // With no bound page this returns null, and callSavedInstanceState then returns
    // initialArguments unchanged.
    return page != null ? page.saveState() : null;
  }

  void registerViewProcessor(ViewProcessor viewProcessor) {
    this.viewProcessors.add(viewProcessor);
  }

  protected void setContentView(int layoutResId) {
    inflate(getContext(), layoutResId, this);
  }

  public void setScreenLifecycleCallback(ScreenLifecycleCallback screenLifecycleCallback) {
    this.screenLifecycleCallback = screenLifecycleCallback;
  }

  public void ui(Runnable runnable) {
    uiHandler.post(runnable);
  }

  void unregisterViewProcessor(ViewProcessor viewProcessor) {
    this.viewProcessors.remove(viewProcessor);
  }

  protected boolean viewAddToContainer(ViewGroup container, ScreenAttachSource source) {
    // The view is detached from any current parent first, because ViewGroup.addView throws
    // IllegalStateException for a child that already has a parent.
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
    container.removeView(this);
    // It is added as the last child, so it is drawn above the container's existing children.
    container.addView(this);
    return true;
  }

  protected <T extends View> T viewById(@IdRes int id) {
    return findViewById(id);
  }

  protected boolean viewRemoveFromContainer(ViewGroup container, ScreenDetachSource source) {
    // Reports true whether or not the view was actually a child of the container.
    container.removeView(this);
    return true;
  }

  public Page getBindedPage() {
    // Subclasses override this to bind a Page, which then receives init, pause, resume, saveState
    // and destroy.
    return null;
  }

  public enum ScreenAttachSource {
    NEXT,
    BACK,
    RESUME
  }

  public enum ScreenDetachSource {
    NEXT,
    BACK,
    PAUSE
  }

  /**
   * Unlike dialog(Class), which returns a screen dialog builder, this gives the activity's shared
   * DialogManager.
   */
  protected DialogManager dialog(){
    return getActivity().getDialogManager();
  }

  protected History history(String screenId) {
    // Returns null when the screen was built without a history manager.
    if (historyManager != null) {
      return historyManager.get(screenId);
    }
    return null;
  }

  protected void setContentView(View view) {
    addView(view);
  }


  /**
   * The delay is in milliseconds, and the runnable runs on the main thread.
   */
  public void ui(Runnable runnable, long delay) {
    uiHandler.postDelayed(runnable, delay);
  }
}
