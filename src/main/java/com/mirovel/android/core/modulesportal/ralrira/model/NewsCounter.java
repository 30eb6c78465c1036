/*
 * Holds two counters that both start at 1 and have no setters here; the protected constructor lets
 * subclasses build on it.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

public class NewsCounter {

    private int firstCount;
    private int secondCount;

    protected NewsCounter() {
        this.firstCount = 1;
        this.secondCount = 1;
    }

    public static NewsCounter create() {
        return new NewsCounter();
    }

    public int getSecondCount() {
        return this.secondCount;
    }

    public int getFirstCount() {
        return this.firstCount;
    }
}
