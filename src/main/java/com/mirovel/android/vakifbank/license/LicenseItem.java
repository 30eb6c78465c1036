/*
 * Holds one license record read from an XML element and writes it back out as a flat JSON object.
 * Because the constructor is private, fromResponse is the only way to build one. toJson reuses the
 * XML tag names as its JSON keys, so the same four names appear on both sides.
 */
package com.mirovel.android.vakifbank.license;

import app.client.shared.core.util.xml.XmlElement;

public class LicenseItem {

    private String licenseCode;
    private String startDate;
    private String endDate;
    private String mirovelLicenseCode;

    private LicenseItem(String licenseCode, String startDate, String endDate, String mirovelLicenseCode) {
        this.licenseCode = licenseCode;
        this.startDate = startDate;
        this.endDate = endDate;
        this.mirovelLicenseCode = mirovelLicenseCode;
    }

    public static LicenseItem fromResponse(XmlElement element) {
        String licenseCode = element.getText("LicenseCode");
        String startDate = element.getText("StartDate");
        String endDate = element.getText("EndDate");
        String mirovelLicenseCode = element.getText("MirovelLicenseCode");
        return new LicenseItem(licenseCode, startDate, endDate, mirovelLicenseCode);
    }

    /**
     * Every value is written as a JSON string, with keys in a fixed order; codes X and Y with
     * dates D1 and D2 give
     * {"LicenseCode":"X","StartDate":"D1","EndDate":"D2","MirovelLicenseCode":"Y"}. Dates stay as
     * the raw text that was read.
     */
    public String toJson() {

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"LicenseCode\"").append(":").append("\"").append(licenseCode).append("\",");
        builder.append("\"StartDate\"").append(":").append("\"").append(startDate).append("\",");
        builder.append("\"EndDate\"").append(":").append("\"").append(endDate).append("\",");
        builder.append("\"MirovelLicenseCode\"").append(":").append("\"").append(mirovelLicenseCode).append("\"");
        builder.append("}");
        return builder.toString();

    }
}
