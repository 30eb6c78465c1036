/*
 * Binds the calendar list screen's toolbar, event list and state layout fields to views found by
 * id in the source view, and clears them again on unbind. Each lookup throws if its view is
 * missing or has another type. Because unbind clears target before returning, it may run only
 * once.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class CalendarListScreen_ViewBinding implements Unbinder {
  private CalendarListScreen target;

  public CalendarListScreen_ViewBinding(CalendarListScreen target, View source) {
    this.target = target;

    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenCalendarList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.calendarListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenCalendarList_calendarListRecyclerView, "field 'calendarListRecyclerView'", CalendarListRecyclerView.class);
    target.mirovelStateLayout_stateLayout = Utils.findRequiredViewAsType(source, R.id.screenCalendarList_akbankStateLayout, "field 'mirovelStateLayout_stateLayout'", MirovelStateLayout.class);
  }

  @Override
  public void unbind() {
    CalendarListScreen target = this.target;
    // A second unbind call reaches this check with target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.calendarListRecyclerView = null;
    target.mirovelStateLayout_stateLayout = null;
  }
}
