/*
 * Groups depth levels and extra SymbolTransaction entries with a delayed flag; the getters return
 * the stored lists themselves, and isEmpty is true only when both lists are empty.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import java.util.ArrayList;
import java.util.List;

public class SeldaLixSnapshot {

    protected boolean delayed = false;
    protected List<SeldaLixLevel> levels = new ArrayList<>();
    protected List<SymbolTransaction> extras = new ArrayList<>();

    public List<SeldaLixLevel> getLevels() {
        return levels;
    }

    public List<SymbolTransaction> getExtras() {
        return extras;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public boolean isEmpty() {
        return (levels.isEmpty() && extras.isEmpty());
    }
}
