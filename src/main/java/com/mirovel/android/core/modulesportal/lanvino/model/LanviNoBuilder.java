package com.mirovel.android.core.modulesportal.lanvino.model;

import app.client.shared.core.util.date.CalendarDate;
import app.trade.config.AppInfo;

/**
 * Collects the request parameters for a price analysis. The date ranges are taken from the app
 * settings when it is created, and depth defaults to 15.
 */
public class LanviNoBuilder {

    private int depth;
    private CalendarDate primaryRange;
    private CalendarDate secondaryRange;

    /**
     * Both date ranges are captured at construction time, so later changes to the settings do not
     * affect an existing builder.
     */
    protected LanviNoBuilder(AppInfo appInfo) {
        this.primaryRange = appInfo.getSettings().getPrimaryDate();
        this.secondaryRange = appInfo.getSettings().getSecondaryDate();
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
