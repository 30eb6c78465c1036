/*
 * Fills the five TextView fields of a LanviNoAdapter.LanviNoRow from its item view and nulls them
 * again in unbind(). ButterKnife.bind uses it only for rows of view type 2 and 3, because
 * LanviNoRow skips binding for types 0 and 1.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class LanviNoAdapter$LanviNoRow_ViewBinding implements Unbinder {

    private LanviNoAdapter.LanviNoRow target;

    /**
     * Each lookup throws if the row layout lacks the id. Every layout used for a bound row must
     * therefore contain all five views.
     */
    @UiThread
    public LanviNoAdapter$LanviNoRow_ViewBinding(LanviNoAdapter.LanviNoRow target, View source) {
        this.target = target;

        target.typefaceTextView_weightedAverage = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_typefaceTextView_weightedAverage, "field 'typefaceTextView_weightedAverage'", TextView.class);
        target.typefaceTextView_totalAmount = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_typefaceTextView_totalAmount, "field 'typefaceTextView_totalAmount'", TextView.class);
        target.typefaceTextView_buySellRatio = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_typefaceTextView_buySellRatio, "field 'typefaceTextView_buySellRatio'", TextView.class);
        target.typefaceTextView_bidAverage = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_typefaceTextView_bidAverage, "field 'typefaceTextView_bidAverage'", TextView.class);
        target.typefaceTextView_askAverage = Utils.findRequiredViewAsType(source, R.id.rowLanviNo_typefaceTextView_askAverage, "field 'typefaceTextView_askAverage'", TextView.class);
    }

    /**
     * A second call throws because target is cleared first. After this the holder's fields are
     * null, so onBindViewHolder must not run on it.
     */
    @Override
    @CallSuper
    public void unbind() {
        LanviNoAdapter.LanviNoRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typefaceTextView_weightedAverage = null;
        target.typefaceTextView_totalAmount = null;
        target.typefaceTextView_buySellRatio = null;
        target.typefaceTextView_bidAverage = null;
        target.typefaceTextView_askAverage = null;
    }
}
