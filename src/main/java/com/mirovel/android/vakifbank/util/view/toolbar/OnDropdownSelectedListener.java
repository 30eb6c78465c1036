package com.mirovel.android.vakifbank.util.view.toolbar;

/**
 * Receives the selected item's title and plain subtitle.
 */
public interface OnDropdownSelectedListener {
    void onSelected(String str, String str2);
}
