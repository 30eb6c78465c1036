/*
 * Connects a LanviNoScreen to the views of its inflated layout and later disconnects it. The
 * constructor finds each required view by id under the source root and stores it in the screen's
 * field. It also wires the license button, the table tab and the graph tab to the screen's click
 * handlers. unbind() may be called at most once after construction. It nulls those same fields and
 * detaches the listeners, so the views no longer reference the screen.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview.LanviNoRecyclerView;

import cv.ViewViewPager;

/**
 * Binds the views and click handlers of LanviNoScreen from the given root view; unbind()
 * releases them again.
 */
public class LanviNoScreen_ViewBinding implements Unbinder {

    /**
     * Screen whose fields are filled. unbind() sets this to null so that a second unbind() fails
     * instead of silently doing nothing.
     */
    private LanviNoScreen target;

    /**
     * Kept only so unbind() can remove the click listener attached here. The same view is also
     * stored in the screen's textView_licenseDescButton field.
     */
    private View viewLicenseDescButton;

    /**
     * Graph tab view, held for the same reason. The screen has no field for it, only the
     * onGraphClick handler.
     */
    private View viewTabGraph;

    /**
     * Table tab view, held like viewTabGraph so its listener can be cleared.
     */
    private View viewTabTable;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing under source or has the
     * wrong type, and the quoted text names the field or method in that error. A layout that drops
     * one of these views therefore fails here rather than later as a null field.
     */
    @UiThread
    public LanviNoScreen_ViewBinding(final LanviNoScreen target, View source) {
        this.target = target;

        // Scratch reference, reused for each view that also needs a click listener.
        View view;
        target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
        target.viewViewPager = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_viewPager, "field 'viewViewPager'", ViewViewPager.class);
        target.lanviNoRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_lanviNoRecyclerView_list, "field 'lanviNoRecyclerView_list'", LanviNoRecyclerView.class);
        target.view_listViewHeader = Utils.findRequiredView(source, R.id.screenLanviNo_view_listViewHeader, "field 'view_listViewHeader'");
        target.lanviNoRecyclerView_bar = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_lanviNoRecyclerView_bar, "field 'lanviNoRecyclerView_bar'", LanviNoRecyclerView.class);
        target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_linearLayout_tab_container, "field 'linearLayout_tabContainer'", LinearLayout.class);
        target.relativeLayout_licenseDesc = Utils.findRequiredViewAsType(source, R.id.screenMyPage_relativeLayout_licenseDesc, "field 'relativeLayout_licenseDesc'", RelativeLayout.class);
        target.textView_licenseDesc = Utils.findRequiredViewAsType(source, R.id.screenMyPage_textView_licenseDesc, "field 'textView_licenseDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.screenMyPage_textView_licenseDescButton, "field 'textView_licenseDescButton' and method 'onLicenseClicked'");
        // The view found above is cast separately because it serves both the field and the click
        // handler.
        target.textView_licenseDescButton = Utils.castView(view, R.id.screenMyPage_textView_licenseDescButton, "field 'textView_licenseDescButton'", TextView.class);
        viewLicenseDescButton = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onLicenseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLicenseClicked();
            }
        });
        target.view_symbolData = Utils.findRequiredView(source, R.id.screenLanviNo_layout_symbolData, "field 'view_symbolData'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.screenLanviNo_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The table and graph tabs are looked up only for their click handlers, so the screen gets
        // no field for them.
        view = Utils.findRequiredView(source, R.id.screenLanviNo_textView_tab_table, "method 'onTableClick'");
        viewTabTable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTableClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.screenLanviNo_textView_tab_graph, "method 'onGraphClick'");
        viewTabGraph = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGraphClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanviNoScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mirovelToolbar = null;
        target.mirovelStateLayout = null;
        target.viewViewPager = null;
        target.lanviNoRecyclerView_list = null;
        target.view_listViewHeader = null;
        target.lanviNoRecyclerView_bar = null;
        target.linearLayout_tabContainer = null;
        target.relativeLayout_licenseDesc = null;
        target.textView_licenseDesc = null;
        target.textView_licenseDescButton = null;
        target.view_symbolData = null;
        target.swipeRefreshLayout = null;

        // Each anonymous listener captures the screen, so leaving it attached would keep the
        // screen reachable for as long as the view is.
        viewLicenseDescButton.setOnClickListener(null);
        viewLicenseDescButton = null;
        viewTabTable.setOnClickListener(null);
        viewTabTable = null;
        viewTabGraph.setOnClickListener(null);
        viewTabGraph = null;
    }
}
