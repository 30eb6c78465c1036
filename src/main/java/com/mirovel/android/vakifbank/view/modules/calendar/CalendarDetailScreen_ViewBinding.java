/*
 * Binds CalendarDetailScreen's toolbar, state layout, detail frame and info text from the given
 * layout, and routes clicks on the calendar text view to onClickCalendar. unbind() reverses this
 * once; a second call throws.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class CalendarDetailScreen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private CalendarDetailScreen target;

  /**
   * Held so unbind() can remove its click listener; the screen keeps no field for this view.
   */
  private View calendarButtonView;

  /**
   * Each id must exist in source with a compatible type, or the Utils lookup throws an
   * IllegalStateException.
   */
  public CalendarDetailScreen_ViewBinding(CalendarDetailScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenCalendarDetail_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.mirovelStateLayout_stateLayout = Utils.findRequiredViewAsType(source, R.id.screenCalendarDetail_stateLayout, "field 'mirovelStateLayout_stateLayout'", MirovelStateLayout.class);
    target.frameLayout_detail = Utils.findRequiredViewAsType(source, R.id.screenCalendarDetail_frameLayout_detail, "field 'frameLayout_detail'", FrameLayout.class);
    target.textView_info = Utils.findRequiredViewAsType(source, R.id.screenCalendarDetail_textView_info, "field 'textView_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenCalendarDetail_textView_calendar, "method 'onClickCalendar'");
    calendarButtonView = view;
    // Repeated taps before the next main-thread frame collapse into one onClickCalendar call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalendar();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are reset, so a repeated call fails at the guard.
    CalendarDetailScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.mirovelStateLayout_stateLayout = null;
    target.frameLayout_detail = null;
    target.textView_info = null;

    // Detached so that a tap after unbinding cannot reach a screen whose fields are now null.
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
  }
}
