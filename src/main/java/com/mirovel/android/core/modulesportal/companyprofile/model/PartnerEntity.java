/*
 * Turns one comma-separated partner segment into three trimmed strings, and drops any parts after
 * the third.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

/**
 * One entry of a company's partner list: name, amount and percentage.
 */
public class PartnerEntity {
    String amount;
    String percentage;
    String name;

    /**
     * Reads one "name,amount,percentage" segment; missing parts stay empty.
     */
    public static PartnerEntity create(String entry) {
        PartnerEntity entity = new PartnerEntity();
        // split drops trailing empty strings, so "x,," gives one part and both amount and
        // percentage end up empty, while an empty entry still gives one part.
        String[] parts = entry.split(",");
        entity.name = parts[0].trim();
        entity.amount = parts.length > 1 ? parts[1].trim() : "";
        entity.percentage = parts.length > 2 ? parts[2].trim() : "";
        return entity;
    }
}
