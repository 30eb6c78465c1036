package com.mirovel.android.vakifbank.util.view.toolbar;

import android.view.MenuItem;

/**
 * Receives the menu item id, its title as a string and the item itself.
 */
public interface OnToolbarMenuClickListener {
    void onMenuClick(int id, String title, MenuItem item);
}
