package com.mirovel.android.core.modulesportal.lanvino.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import app.trade.config.AppInfo;

/**
 * Collects the request parameters for a price analysis: today's session, from the start to the
 * end of the day, and a depth that defaults to 15.
 */
public class LanviNoBuilder {

    private int depth;
    private CalendarDate primaryRange;
    private CalendarDate secondaryRange;

    /**
     * Both dates are captured at construction time.
     */
    protected LanviNoBuilder(AppInfo appInfo) {
        this.primaryRange = DateUtils.today().getStartOfDay();
        this.secondaryRange = DateUtils.today().getEndOfDay();
        this.depth = 15;
    }

    public static LanviNoBuilder create(AppInfo appInfo) {
        return new LanviNoBuilder(appInfo);
    }

    public CalendarDate getPrimaryRange() {
        return primaryRange;
    }

    public CalendarDate getSecondaryRange() {
        return secondaryRange;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Returns this so calls can be chained.
     */
    public LanviNoBuilder setDepth(int depth) {
        this.depth = depth;
        return this;
    }
}
