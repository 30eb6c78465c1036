/*
 * Two getters that expose an activity and its DrawerLayout, so code that holds only this interface
 * reaches both. It holds no behaviour.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Implemented by an activity that has a navigation drawer for its screens' toolbars.
 */
public interface NavigationDrawerProvider {

    Activity getActivity();

    DrawerLayout getDrawerLayout();
}
