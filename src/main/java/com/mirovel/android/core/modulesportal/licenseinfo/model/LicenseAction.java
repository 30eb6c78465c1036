/*
 * Actions a license entry can offer; LicenseInfo$$Parcelable stores them by constant name and
 * reads them back with Enum.valueOf.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

public enum  LicenseAction {
    NONE(""), BUY(""), CANCEL("");

    LicenseAction(String buttonName) {
    }
}
