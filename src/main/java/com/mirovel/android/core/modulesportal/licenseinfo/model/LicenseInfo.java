/*
 * Holds one license entry: level codes, display labels, a sort order, start and end dates both as
 * CalendarDate and as ready-made text, an availability status and the action offered for it.
 * Values are set only through the full constructor or, when rebuilt from a parcel, by
 * LicenseInfo$$Parcelable writing the protected fields directly from the same package, since the
 * class has no setters. Strings default to "" and order to 0, while status, button and both dates
 * default to null.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

import app.client.shared.core.util.date.CalendarDate;

public class LicenseInfo {

    protected String licenceLevel = "";
    protected String licenseLevelLabel = "";
    protected String level = "";
    protected String levelLabel = "";
    protected int order = 0;
    protected String startDateDisplay = "";
    protected String endDateDisplay = "";
    protected LicenseStatus status;
    protected LicenseAction button;
    protected CalendarDate startDate;
    protected CalendarDate endDate;

    /**
     * Used by LicenseInfo$$Parcelable, which then fills every field from the parcel.
     */
    public LicenseInfo() {
    }

    public LicenseInfo(String licenceLevel, String licenseLevelLabel, String level, String levelLabel, int order,
                       String startDateDisplay, String endDateDisplay, LicenseStatus status, LicenseAction button,
                       CalendarDate startDate, CalendarDate endDate) {
        this.licenceLevel = licenceLevel;
        this.licenseLevelLabel = licenseLevelLabel;
        this.level = level;
        this.levelLabel = levelLabel;
        this.order = order;
        this.startDateDisplay = startDateDisplay;
        this.endDateDisplay = endDateDisplay;
        this.status = status;
        this.button = button;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public LicenseAction getButton() {
        return button;
    }

    public CalendarDate getEndDate() {
        return endDate;
    }

    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getLicenceLevel() {
        return licenceLevel;
    }

    /**
     * The group name is the same value as levelLabel, not a separate field.
     */
    public String getLicenseGroupName() {
        return getLevelLabel();
    }

    public String getLicenseLevelLabel() {
        return licenseLevelLabel;
    }

    /**
     * The license name is the same value as licenseLevelLabel.
     */
    public String getLicenseName() {
        return getLicenseLevelLabel();
    }

    public int getOrder() {
        return order;
    }

    public CalendarDate getStartDate() {
        return startDate;
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    public LicenseStatus getStatus() {
        return status;
    }
}
