/*
 * Butter Knife view binding for TraderListScreen. The constructor looks up the toolbar and the
 * recycler view by id in the source view and assigns them to the screen's fields, failing if
 * either is missing or has the wrong type.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.tradeinit.traderrecyclerview.TraderListRecyclerView;

public class TraderListScreen_ViewBinding implements Unbinder {

    private TraderListScreen screen;

    public TraderListScreen_ViewBinding(TraderListScreen screen, View source) {
        this.screen = screen;

        screen.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenTraderList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        screen.traderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenTraderList_traderListRecyclerView, "field 'traderListRecyclerView'", TraderListRecyclerView.class);
    }

    @Override
    public void unbind() {
        TraderListScreen screen = this.screen;
        // A second unbind call throws, because the first call clears the screen reference.
        if (screen == null) throw new IllegalStateException("Bindings already cleared.");
        this.screen = null;

        // Nulling the fields drops the screen's references to the views once they are unbound.
        screen.mirovelToolbar = null;
        screen.traderListRecyclerView = null;
    }

}
