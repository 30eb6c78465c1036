/*
 * Butterknife Unbinder that fills the six view fields of SeldaLixScreen from a source view and
 * later nulls them. The constructor looks each id up with Utils.findRequiredViewAsType, which
 * throws if the view is missing or of the wrong type. unbind may be called once only.
 */
package com.mirovel.android.vakifbank.view.modules.seldalix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.seldalix.recyclerview.SeldaLixRecyclerView;

public class SeldaLixScreen_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks this binding as spent.
     */
    private SeldaLixScreen target;

    public SeldaLixScreen_ViewBinding(SeldaLixScreen target, View source) {
        this.target = target;

        // Each lookup needs its id in the inflated layout. The quoted field name is used in the
        // error message when the id is missing.
        target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenSeldaLix_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenSeldaLix_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
        target.seldaLixRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenSeldaLix_seldaLixRecyclerView_list, "field 'seldaLixRecyclerView'", SeldaLixRecyclerView.class);
        target.textViewDelayWarning = Utils.findRequiredViewAsType(source,R.id.screenSeldaLix_textView_delayWarning,"field 'textViewDelayWarning'",TextView.class);
        target.linearLayoutWarning = Utils.findRequiredViewAsType(source,R.id.screenSeldaLix_linearLayoutWarning,"field 'linearLayoutWarning'",LinearLayout.class);
        target.textViewLicenseBuy = Utils.findRequiredViewAsType(source,R.id.screenSeldaLix_textView_licenseBuy,"field 'textViewLicenseBuy'",TextView.class);
    }

    @Override
    public void unbind() {
        SeldaLixScreen target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the binding counts as spent from this point on.
        this.target = null;

        target.mirovelToolbar = null;
        target.mirovelStateLayout = null;
        target.seldaLixRecyclerView = null;
        target.textViewDelayWarning = null;
        target.linearLayoutWarning = null;
        target.textViewLicenseBuy = null;
    }
}
