/*
 * Wires views from a TraderLoginScreen layout into the screen's fields, and routes three user
 * actions back to it: a tap on the riskBildirimi text view, a change of the remember-me check box,
 * and a tap on the login button. The constructor fills every field and installs the listeners.
 * Later, unbind nulls the fields and removes those listeners. The three View fields exist only so
 * that unbind can still reach the views whose listeners it must clear.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.FormCheckBox;
import cv.FormSwitch;
import cv.FormViewGroup;

public class TraderLoginScreen_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null here is how a second unbind is
     * detected.
     */
    private TraderLoginScreen target;

    /**
     * Kept because unbind nulls the target's fields before it removes the listeners, so these
     * references are its only way back to the views.
     */
    private View riskBildirimiView;
    private View rememberMeView;
    private View loginButtonView;

    public TraderLoginScreen_ViewBinding(final TraderLoginScreen target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from source or the view is of another type, and
        // the quoted text names the field in that error.
        target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        target.formViewGroup = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_formViewGroup, "field 'formViewGroup'", FormViewGroup.class);

        View view;

        view = Utils.findRequiredView(source, R.id.screenTradeLogin_textView_riskBildirimi, "field 'textView_riskBildirimi' and method 'onClickRiskBildirimi'");
        target.textView_riskBildirimi = Utils.castView(view, R.id.screenTradeLogin_textView_riskBildirimi, "field 'textView_riskBildirimi'", TextView.class);
        riskBildirimiView = view;
        // The debouncing listener drops a click that arrives before its posted re-enable runs, so
        // a fast double tap calls onClickRiskBildirimi once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRiskBildirimi();
            }
        });

        target.formSwitch_riskBildirimi = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_formSwitch_riskBildirimi, "field 'formSwitch_riskBildirimi'", FormSwitch.class);
        target.linearLayout_formContainer = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_linearLayout_formEditTextContainer, "field 'linearLayout_formContainer'", LinearLayout.class);
        target.textView_traderInfo = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_textView_traderInfo, "field 'textView_traderInfo'", TextView.class);
        target.linearLayout_riskBildirimiContainer = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_linearLayout_riskBildirimiContainer, "field 'linearLayout_riskBildirimiContainer'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.screenTradeLogin_formCheckBox_rememberMe, "field 'formCheckBoxRememberMe' and method 'onRememberMeCheckedChanged'");
        target.formCheckBoxRememberMe = Utils.castView(view, R.id.screenTradeLogin_formCheckBox_rememberMe, "field 'formCheckBoxRememberMe'", FormCheckBox.class);
        // The view is stored before the cast below, which throws ClassCastException if the check
        // box view is not a CompoundButton.
        rememberMeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state, so unchecking passes false.
                target.onRememberMeCheckedChanged(b);
            }
        });

        target.linearLayoutRememberMe = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_linearLayout_rememberMe, "field 'linearLayoutRememberMe'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.screenTradeLogin_frameLayout_loginButton, "field 'frameLayout_loginButton' and method 'onClickLoginButton'");
        target.frameLayout_loginButton = Utils.castView(view, R.id.screenTradeLogin_frameLayout_loginButton, "field 'frameLayout_loginButton'", FrameLayout.class);
        loginButtonView = view;
        // Same debouncing as above, so a quick double tap calls onClickLoginButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLoginButton();
            }
        });

        target.textView_loginButton = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_textView_loginButton, "field 'textView_loginButton'", TextView.class);
        target.progressBar_loginButton = Utils.findRequiredViewAsType(source, R.id.screenTradeLogin_progressBar_loginButton, "field 'progressBar_loginButton'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TraderLoginScreen target = this.target;
        // A second call finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mirovelToolbar = null;
        target.formViewGroup = null;
        target.textView_riskBildirimi = null;
        target.formSwitch_riskBildirimi = null;
        target.linearLayout_formContainer = null;
        target.textView_traderInfo = null;
        target.linearLayout_riskBildirimiContainer = null;
        target.formCheckBoxRememberMe = null;
        target.linearLayoutRememberMe = null;
        target.frameLayout_loginButton = null;
        target.textView_loginButton = null;
        target.progressBar_loginButton = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the screen reachable through them.
        riskBildirimiView.setOnClickListener(null);
        riskBildirimiView = null;
        ((CompoundButton) rememberMeView).setOnCheckedChangeListener(null);
        rememberMeView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
