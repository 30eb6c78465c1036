/*
 * Availability states of a license entry; LicenseInfo$$Parcelable stores them by constant name, so
 * renaming a constant changes what parcels carry.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

public enum LicenseStatus {
    AVAILABLE(""), UNAVAILABLE(""), OBTAINED("");

    LicenseStatus(String statusName) {}
}
