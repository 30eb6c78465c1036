/*
 * ButterKnife binding that finds the two gradient views and the VakifPagerTab in the source view
 * by id and assigns them to the target's fields; unbind clears those fields.
 */
package com.mirovel.android.vakifbank.util.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class VakifPagerFadeTab_ViewBinding implements Unbinder {

    private VakifPagerFadeTab target;

    public VakifPagerFadeTab_ViewBinding(VakifPagerFadeTab target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and the message names the field.
        target.view_leftGradient = Utils.findRequiredView(source, R.id.layoutPagerTabFade_imageView_leftGradient, "field 'view_leftGradient'");
        target.view_rightGradient = Utils.findRequiredView(source, R.id.layoutPagerTabFade_imageView_rightGradient, "field 'view_rightGradient'");
        target.vakifPagerTab = Utils.findRequiredViewAsType(source, R.id.layoutPagerTabFade_vakifPagerTab, "field 'vakifPagerTab'", VakifPagerTab.class);
    }

    @Override
    public void unbind() {
        VakifPagerFadeTab target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_leftGradient = null;
        target.view_rightGradient = null;
        target.vakifPagerTab = null;
    }
}
