/*
 * Carries one on/off flag for news filtering, true by default; setEnabled returns the same object
 * so it can be chained after create().
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

public class NewsFilter {

    private boolean enabled;

    protected NewsFilter() {
        this.enabled = true;
    }

    public static NewsFilter create() {
        return new NewsFilter();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public NewsFilter setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public NewsFilter ignore(boolean ignore) {
        return this;
    }
}
