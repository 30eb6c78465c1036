package app.market.symbols.page;

/**
 * Flags and interval for refresh and stop; no setters, so the defaults always hold.
 */
public class RefreshSettings {
    private boolean reversed = false;//when set, signals are requested along with the page
    private boolean enabled = true;//when set, the signal request is removed instead of observed
    private boolean paused = false;//when set, an empty page is filled with default symbols
    /**
     * Passed to router.observe for the signal request in refresh.
     */
    private int intervalMs = 300;//the value to be set as last parameter of the request

    public int getIntervalMs() {
        return intervalMs;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
