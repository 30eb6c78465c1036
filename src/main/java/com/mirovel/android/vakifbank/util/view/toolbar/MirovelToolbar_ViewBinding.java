/*
 * Connects MirovelToolbar's view fields to children of its inflated layout and clears them on
 * unbind; ButterKnife.bind(this) in init creates it.
 */
package com.mirovel.android.vakifbank.util.view.toolbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

/**
 * Binding for MirovelToolbar's views; each lookup fails if the id is absent from the inflated
 * layout.
 */
public class MirovelToolbar_ViewBinding implements Unbinder {
    private MirovelToolbar target;

    public MirovelToolbar_ViewBinding(MirovelToolbar target, View source) {
        this.target = target;

        // The source is the toolbar itself, so these ids must exist in layout_mirovel_toolbar,
        // which init inflates just before binding.
        target.spinner_title = Utils.findRequiredViewAsType(source, R.id.layoutMirovelToolbar_spinner, "field 'spinner_title'", Spinner.class);
        target.textView_title = Utils.findRequiredViewAsType(source, R.id.layoutMirovelToolbar_textView_title, "field 'textView_title'", TextView.class);
        target.textView_subTitle = Utils.findRequiredViewAsType(source, R.id.layoutMirovelToolbar_textView_subTitle, "field 'textView_subTitle'", TextView.class);
        target.linearLayout_menuContainer = Utils.findRequiredViewAsType(source, R.id.layoutMirovelToolbar_linearLayout_menuContainer, "field 'linearLayout_menuContainer'", LinearLayout.class);
        target.linearLayout_leftMenuContainer = Utils.findRequiredViewAsType(source, R.id.layoutMirovelToolbar_linearLayout_leftMenuContainer, "field 'linearLayout_leftMenuContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MirovelToolbar target = this.target;
        // A second unbind throws; target is nulled first so this binding cannot clear a toolbar
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, toolbar methods that use these fields without a null check will fail;
        // setTitle and setSubtitle(CharSequence) return early instead.
        target.spinner_title = null;
        target.textView_title = null;
        target.textView_subTitle = null;
        target.linearLayout_menuContainer = null;
        target.linearLayout_leftMenuContainer = null;
    }
}
