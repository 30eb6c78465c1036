/*
 * Binds and unbinds the RalriRaScreen views in the Butter Knife way. The constructor looks up five
 * views in source by id and assigns them to the screen's fields, failing if a view is missing or,
 * for the four typed ones, of the wrong type. unbind nulls those fields and forgets the screen.
 */
package com.mirovel.android.vakifbank.view.modules.symbol;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview.RalriRaTopView;

import cv.ViewViewPager;

public class RalriRaScreen_ViewBinding implements Unbinder {
    private RalriRaScreen screen;

    public RalriRaScreen_ViewBinding(RalriRaScreen screen, View source) {
        this.screen = screen;
        screen.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenRalriRa_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        screen.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenRalriRa_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
        screen.viewViewPager = Utils.findRequiredViewAsType(source, R.id.screenRalriRa_viewViewPager, "field 'viewViewPager'", ViewViewPager.class);
        screen.ralriRaTopView = Utils.findRequiredViewAsType(source, R.id.screenRalriRa_ralriRaTopView, "field 'ralriRaTopView'", RalriRaTopView.class);
        screen.view_tabContainer = Utils.findRequiredView(source, R.id.layoutRalriRaTab_relativeLayout_tabContainer, "field 'view_tabContainer'");
    }

    @Override
    public void unbind() {
        RalriRaScreen target = this.screen;
        // Since screen is cleared just below, a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.screen = null;
        target.mirovelToolbar = null;
        target.mirovelStateLayout = null;
        target.viewViewPager = null;
        target.ralriRaTopView = null;
        target.view_tabContainer = null;
    }
}
