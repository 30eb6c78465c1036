/*
 * Fills a trader list row holder's icon and name fields from its item view; unbind nulls them
 * again and throws if called a second time.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit.traderrecyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class TraderListAdapter$TraderListViewHolder_ViewBinding implements Unbinder {
    private TraderListAdapter.TraderListViewHolder target;

    public TraderListAdapter$TraderListViewHolder_ViewBinding(TraderListAdapter.TraderListViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the row layout lacks the ID or holds a view of another type.
        target.imageView_traderIcon = Utils.findRequiredViewAsType(source, R.id.rowTraderList_imageView_traderIcon, "field 'imageView_traderIcon'", ImageView.class);
        target.textView_traderName = Utils.findRequiredViewAsType(source, R.id.rowTraderList_textView_traderName, "field 'textView_traderName'", TextView.class);
    }

    @Override
    public void unbind() {
        TraderListAdapter.TraderListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.imageView_traderIcon = null;
        target.textView_traderName = null;
    }
}
