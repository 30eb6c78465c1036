/*
 * ButterKnife binding for AlarmListViewHolder: the constructor finds the row's name and
 * description text views and its remove button, stores them in the holder's fields, and sends
 * remove-button clicks to onClickRemove. unbind undoes all of this and can run only once.
 */
package com.mirovel.android.vakifbank.view.modules.alarm.recyclerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class AlarmListAdapter$AlarmListViewHolder_ViewBinding implements Unbinder {
  private AlarmListAdapter.AlarmListViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same button it was attached to.
   */
  private View view_remove;

  public AlarmListAdapter$AlarmListViewHolder_ViewBinding(final AlarmListAdapter.AlarmListViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_name, "field 'textView_name'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_description, "field 'textView_description'", TextView.class);
    // One lookup feeds both the field and the click method, so the description names both in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.rowAlarmList_imageButton_remove, "field 'imageButton_remove' and method 'onClickRemove'");
    target.imageButton_remove = Utils.castView(view, R.id.rowAlarmList_imageButton_remove, "field 'imageButton_remove'", ImageButton.class);
    view_remove = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each calling onClickRemove.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRemove();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmListAdapter.AlarmListViewHolder target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_description = null;
    target.imageButton_remove = null;

    view_remove.setOnClickListener(null);
    view_remove = null;
  }
}
