/*
 * Binds a row ViewHolder to its inflated row view in the ButterKnife pattern. The constructor
 * finds each required id in the source view, checks its type, stores it in the matching holder
 * field, and adds a debouncing click listener on the container that calls onRowClick. unbind
 * undoes this once by nulling the holder's fields and removing the listener, and calling it again
 * throws.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.goldrecyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class GoldDailyOrdersListAdapter$DailyOrdersViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private GoldDailyOrdersListAdapter$DailyOrdersViewHolder target;
    /**
     * Kept only so that unbind can remove the click listener from the container.
     */
    private View containerView;

    public GoldDailyOrdersListAdapter$DailyOrdersViewHolder_ViewBinding(final GoldDailyOrdersListAdapter$DailyOrdersViewHolder target, View source) {
        this.target = target;
        // Throws IllegalStateException, with this description in the message, when the id is
        // missing from source, so a row layout without any bound id fails as soon as it is bound.
        View view = Utils.findRequiredView(source, R.id.rowTradeDailyOrdersList_frameLayout_container, "field 'frameLayout_container' and method 'onRowClick'");
        target.frameLayout_container = Utils.castView(view, R.id.rowTradeDailyOrdersList_frameLayout_container, "field 'frameLayout_container'", FrameLayout.class);
        this.containerView = view;
        // The debouncing listener ignores clicks that arrive before a re-enable task it posts to
        // the view has run, so a quick double tap calls onRowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRowClick();
            }
        });
        target.textView_stockCode = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_symbolCode, "field 'textView_stockCode'", TextView.class);
        target.textView_column1 = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_column1, "field 'textView_column1'", TextView.class);
        target.textView_column2 = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_column2, "field 'textView_column2'", TextView.class);
        target.textView_column3 = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_column3, "field 'textView_column3'", TextView.class);
        target.textView_status = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_status, "field 'textView_status'", TextView.class);
        target.textView_orderType = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_orderType, "field 'textView_orderType'", TextView.class);
        target.textView_period = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_orderPeriod, "field 'textView_period'", TextView.class);
        target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_time, "field 'textView_time'", TextView.class);
    }

    @Override
    public void unbind() {
        GoldDailyOrdersListAdapter$DailyOrdersViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so that a second call fails the check above.
        this.target = null;
        target.frameLayout_container = null;
        target.textView_stockCode = null;
        target.textView_column1 = null;
        target.textView_column2 = null;
        target.textView_column3 = null;
        target.textView_status = null;
        target.textView_orderType = null;
        target.textView_period = null;
        target.textView_time = null;
        // Removing the listener drops the container's reference to the anonymous listener, which
        // captures target.
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
