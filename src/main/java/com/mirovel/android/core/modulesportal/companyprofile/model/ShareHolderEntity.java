/*
 * Parses one shareholder segment the same way as a partner segment: the first part is the name,
 * and absent later parts become empty strings.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

/**
 * One entry of a company's shareholder list: name, amount and percentage.
 */
public class ShareHolderEntity {
    String amount;
    String percentage;
    String name;

    /**
     * Reads one "name,amount,percentage" segment; missing parts stay empty.
     */
    public static ShareHolderEntity create(String entry) {
        ShareHolderEntity entity = new ShareHolderEntity();
        // Text after a third comma is ignored, so "a,1,2,3" keeps "2" as the percentage.
        String[] parts = entry.split(",");
        entity.name = parts[0].trim();
        entity.amount = parts.length > 1 ? parts[1].trim() : "";
        entity.percentage = parts.length > 2 ? parts[2].trim() : "";
        return entity;
    }
}
