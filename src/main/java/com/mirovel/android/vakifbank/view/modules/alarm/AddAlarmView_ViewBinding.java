/*
 * Butter Knife binding for AddAlarmView: the constructor looks up each annotated view by id,
 * assigns it to the screen's fields and wires the save button to onClickSaveAlert; unbind() undoes
 * all of it. The screen's fields stay null until this constructor runs.
 */
package com.mirovel.android.vakifbank.view.modules.alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class AddAlarmView_ViewBinding implements Unbinder {
	private AddAlarmView target;
	
	/**
	 * Kept so unbind() can remove the click listener after the screen's own field is cleared.
	 */
	private View saveAlertView;
	
	public AddAlarmView_ViewBinding(final AddAlarmView target, View source) {
		this.target = target;
		// Each lookup throws if the id is missing or the view has another type, with the quoted
		// text naming the field.
		target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
		target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
		target.editText_price = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_editText_price, "field 'editText_price'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.screenAddAlert_textView_saveAlert, "field 'textView_saveAlert' and method 'onClickSaveAlert'");
		target.textView_saveAlert = Utils.castView(view, R.id.screenAddAlert_textView_saveAlert, "field 'textView_saveAlert'", TextView.class);
		this.saveAlertView = view;
		// The debouncing listener drops a click that follows another too quickly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickSaveAlert();
			}
		});
		target.radioGroup_priceAlertControls = Utils.findRequiredViewAsType(source, R.id.screenAddAlert_radioGroup_priceAlertControls, "field 'radioGroup_priceAlertControls'", RadioGroup.class);
	}
	
	/**
	 * Clearing target first makes a second call reach the else branch and throw; the fields are
	 * nulled and the click listener removed.
	 */
	@Override
	public void unbind() {
		AddAlarmView target = this.target;
		if (target != null) {
			this.target = null;
			target.mirovelToolbar = null;
			target.mirovelStateLayout = null;
			target.editText_price = null;
			target.textView_saveAlert = null;
			target.radioGroup_priceAlertControls = null;
			this.saveAlertView.setOnClickListener(null);
			this.saveAlertView = null;
		} else {
			throw new IllegalStateException("Bindings already cleared.");
		}
	}
}
