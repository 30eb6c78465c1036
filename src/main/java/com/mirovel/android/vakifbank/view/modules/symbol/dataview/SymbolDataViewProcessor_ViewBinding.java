/*
 * Connects SymbolDataViewProcessor's view fields to a layout: the constructor looks up each id
 * under source and assigns it, and unbind clears the fields again. ButterKnife.bind in that class
 * creates this object.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolDataViewProcessor_ViewBinding implements Unbinder {
    private SymbolDataViewProcessor target;

    public SymbolDataViewProcessor_ViewBinding(SymbolDataViewProcessor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type; the
        // quoted field name goes into that error message.
        target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.layoutSymbolData_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
        target.textView_code = Utils.findRequiredViewAsType(source, R.id.layoutSymbolData_textView_code, "field 'textView_code'", TextView.class);
        target.textView_description = Utils.findRequiredViewAsType(source, R.id.layoutSymbolData_textView_description, "field 'textView_description'", TextView.class);
        target.textView_last = Utils.findRequiredViewAsType(source, R.id.layoutSymbolData_textView_last, "field 'textView_last'", TextView.class);
        target.textView_percentage = Utils.findRequiredViewAsType(source, R.id.layoutSymbolData_textView_percentage, "field 'textView_percentage'", TextView.class);
        target.linearLayout_titleContainer = Utils.findRequiredViewAsType(source, R.id.layoutSymbolData_linearLayout_titleContainer, "field 'linearLayout_titleContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SymbolDataViewProcessor target = this.target;
        // A second unbind throws, because the target is dropped here before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same six fields the constructor set, so the processor no longer holds the
        // views.
        target.imageView_arrow = null;
        target.textView_code = null;
        target.textView_description = null;
        target.textView_last = null;
        target.textView_percentage = null;
        target.linearLayout_titleContainer = null;
    }
}
