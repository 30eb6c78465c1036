/*
 * Fills the price label and bar view of a LanviNoBarAdapter.LanviNoBarViewHolder from its item
 * view and clears them in unbind(). The holder's constructor depends on this running first, since
 * it styles singleBarView right after ButterKnife.bind.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

import cv.SingleBarView;

public class LanviNoBarAdapter$LanviNoBarViewHolder_ViewBinding implements Unbinder {

    private LanviNoBarAdapter.LanviNoBarViewHolder target;

    /**
     * Throws if either id is missing from the bar row layout or its view has another type.
     */
    @UiThread
    public LanviNoBarAdapter$LanviNoBarViewHolder_ViewBinding(LanviNoBarAdapter.LanviNoBarViewHolder target, View source) {
        this.target = target;

        target.textView_price = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_textView_price, "field 'textView_price'", TextView.class);
        target.singleBarView = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_singleBarView, "field 'singleBarView'", SingleBarView.class);
    }

    /**
     * Clears target first so a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        LanviNoBarAdapter.LanviNoBarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_price = null;
        target.singleBarView = null;
    }
}
