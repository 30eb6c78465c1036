/*
 * Holds only a sender title, which the public constructor leaves null until it is assigned.
 */
package com.mirovel.android.core.modulesportal.news3.model;

/**
 * The sender of a news item, as given in the "sender" object of the news list reply. Only the
 * title is kept.
 */
public class News3Sender {

    protected String title;

    public News3Sender() {
    }

    public String getTitle() {
        return title;
    }
}
