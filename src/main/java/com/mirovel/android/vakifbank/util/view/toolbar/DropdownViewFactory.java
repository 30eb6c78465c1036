/*
 * Callback that builds a custom row view for the toolbar title dropdown.
 */
package com.mirovel.android.vakifbank.util.view.toolbar;

import android.content.Context;
import android.view.View;

public interface DropdownViewFactory {
    View createView(Context context, ToolbarItem toolbarItem, View v);
}
