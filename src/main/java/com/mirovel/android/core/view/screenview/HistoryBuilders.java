/*
 * Fluent builders that collect options and pass them to History in a single call on commit. Each
 * builder holds its History and its own option fields. The options are never reset, so calling
 * commit again repeats the same navigation.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builders returned by History's navigation methods; nothing happens until commit().
 */
public class HistoryBuilders {

    /**
     * Opens a screen. fromStack() brings back an element of the same class already in the
     * history (dropping the screens above it) instead of pushing a new one; remove() drops the
     * current screen, so back does not return to it.
     */
    public static class GoToBuilder {
        private final History history;
        private final Class<? extends ScreenView> screenViewClass;
        /**
         * All extras go into one Bundle. A later put under the same key overwrites the earlier
         * value, whichever method made it.
         */
        private final Bundle extras = new Bundle();
        private boolean fromStack;
        private boolean remove;

        GoToBuilder(History history, Class<? extends ScreenView> screenViewClass) {
            this.history = history;
            this.screenViewClass = screenViewClass;
        }

        public GoToBuilder withExtras(Bundle bundle) {
            // Copies the given bundle's entries in; a null bundle adds nothing.
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        public GoToBuilder withExtraString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public GoToBuilder withExtraInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public GoToBuilder withExtraBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public GoToBuilder withExtraParcelable(String key, Parcelable value) {
            extras.putParcelable(key, value);
            return this;
        }

        public GoToBuilder withExtraSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        /**
         * If a matching element is found, fromStack wins over remove, because remove applies only
         * when a new element is pushed.
         */
        public GoToBuilder fromStack() {
            this.fromStack = true;
            return this;
        }

        public GoToBuilder remove() {
            this.remove = true;
            return this;
        }

        public void commit() {
            // The history stays untouched until this call.
            history.goTo(screenViewClass, extras, fromStack, remove);
        }
    }

    /**
     * Closes the current screen; at the root the back press goes to the dialog or the activity.
     */
    public static class BackBuilder {
        private final History history;

        BackBuilder(History history) {
            this.history = history;
        }

        public void commit() {
            // Unlike History.onBackPressed, the top screen is not asked whether it wants the
            // press; it is closed directly.
            history.closeTop();
        }
    }

    /**
     * Makes the history the visible one and shows its top screen, rebuilt when forceRefresh() is
     * set; an empty history starts with the orInitWith class.
     */
    public static class ResumeBuilder {
        private final History history;
        private Class<? extends ScreenView> initClass;
        private boolean forceRefresh;

        ResumeBuilder(History history) {
            this.history = history;
        }

        public ResumeBuilder forceRefresh() {
            this.forceRefresh = true;
            return this;
        }

        public ResumeBuilder orInitWith(Class<? extends ScreenView> screenViewClass) {
            // Used only when the history is empty. Otherwise the existing top is shown and this
            // class is ignored.
            this.initClass = screenViewClass;
            return this;
        }

        public void commit() {
            // If initClass is null and the history is empty, the history stays empty.
            history.resume(initClass, forceRefresh);
        }
    }
}
