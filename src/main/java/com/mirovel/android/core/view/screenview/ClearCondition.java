/*
 * Predicate over an element's tag and screen class. HistoryManager.clear and History.clear pass it
 * to the stack's conditional clear.
 */
package com.mirovel.android.core.view.screenview;

/**
 * Decides which stack elements a clear removes.
 */
public interface ClearCondition {

    boolean willRemoved(String tag, Class<? extends ScreenView> screenViewClass);
}
