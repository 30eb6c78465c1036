/*
 * Sets and clears the four view fields of LicenseListAdapter.LicenseViewHolder. ButterKnife finds
 * this class by its name when the holder's constructor calls ButterKnife.bind on an inflated
 * license row. Each field is looked up by id in that row, and unbind later drops the references.
 */
package com.mirovel.android.vakifbank.view.modules.license;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class LicenseListAdapter$LicenseViewHolder_ViewBinding implements Unbinder {
  private LicenseListAdapter.LicenseViewHolder target;

  public LicenseListAdapter$LicenseViewHolder_ViewBinding(LicenseListAdapter.LicenseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or has a view of another type there, and the
    // quoted field name appears in the message.
    target.textView_license = Utils.findRequiredViewAsType(source, R.id.rowLicenseList_textView_license, "field 'textView_license'", TextView.class);
    target.textView_licenseStartDate = Utils.findRequiredViewAsType(source, R.id.rowLicenseList_textView_licenseStartDate, "field 'textView_licenseStartDate'", TextView.class);
    target.textView_licenseEndDate = Utils.findRequiredViewAsType(source, R.id.rowLicenseList_textView_licenseEndDate, "field 'textView_licenseEndDate'", TextView.class);
    target.linearLayout_startEndDateContainer = Utils.findRequiredViewAsType(source, R.id.rowLicenseList_linearLayout_startEndDateContainer, "field 'linearLayout_startEndDateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LicenseListAdapter.LicenseViewHolder target = this.target;
    // Calling unbind twice throws. The target is nulled before its fields, so the binding is
    // finished after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_license = null;
    target.textView_licenseStartDate = null;
    target.textView_licenseEndDate = null;
    target.linearLayout_startEndDateContainer = null;
  }
}
