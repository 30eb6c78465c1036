/*
 * Screen base that changes the toolbar when the screen is shown as a dialog: an optional fixed
 * height and a close button that dismisses the dialog. Otherwise it keeps the parent's toolbar
 * setup.
 */
package com.mirovel.android.vakifbank.view.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class BaseDialogScreenView extends BaseScreenView {

    /**
     * Dismisses the hosting dialog if there is one; with no dialog the click does nothing.
     */
    private View.OnClickListener dismissClickListener = view -> {
        if (getDialog() != null) getDialog().dismiss();
    };

    public BaseDialogScreenView(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
    }


    /**
     * -1 means keep the layout's own toolbar height; subclasses return a pixel height to force one
     * instead.
     */
    protected int getToolbarHeight() {
        return -1;
    }

    @Override
    protected void setupToolbar(MirovelToolbar toolbar) {
        if (isDialog()) {
            if (-1 != getToolbarHeight()) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = getToolbarHeight();
                toolbar.setMinimumHeight(layoutParams.height);
                toolbar.setLayoutParams(layoutParams);
            }
            toolbar.setNavigationToClose();
            toolbar.setNavigationOnClickListener(dismissClickListener);
        } else {
            // Screens not shown as dialogs get the parent setup, which binds the navigation drawer
            // when the activity provides one.
            super.setupToolbar(toolbar);
        }
    }
}
