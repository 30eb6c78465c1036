/*
 * Wires a calendar row's ViewHolder to its row layout. The constructor finds each required child
 * view, stores it in the holder's fields, and attaches debounced click listeners to the info icon
 * and the row content; these listeners call the holder's onInfoClicked and onListItemClicked. The
 * two clicked views are kept in fields so that unbind can later detach their listeners. unbind may
 * run only once: it clears the holder's view fields and both listeners, and any second call
 * throws.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class CalendarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarListAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the info icon's click listener; viewContent serves the same
   * purpose for the row content.
   */
  private View viewInfo;

  private View viewContent;

  /**
   * Each findRequired lookup throws if its id is missing from the row layout or has the wrong view
   * type, so these ids must stay in step with row_calendar_list.
   */
  public CalendarListAdapter$ViewHolder_ViewBinding(final CalendarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_title, "field 'textView_title'", TextView.class);
    target.imageView_flag = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_imageView_flag, "field 'imageView_flag'", ImageView.class);
    target.imageView_importance = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_imageView_importance, "field 'imageView_importance'", ImageView.class);
    target.textView_actual = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_actual, "field 'textView_actual'", TextView.class);
    target.textView_forecast = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_forecast, "field 'textView_forecast'", TextView.class);
    target.textView_previous = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_previous, "field 'textView_previous'", TextView.class);
    target.textView_period = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_period, "field 'textView_period'", TextView.class);
    target.textView_countryDateTime = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_textView_countryDateTime, "field 'textView_countryDateTime'", TextView.class);
    target.imageView_forward = Utils.findRequiredViewAsType(source, R.id.rowCalendarList_imageView_forward, "field 'imageView_forward'", ImageView.class);
    // The info icon is both a holder field and a click target, so it is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.rowCalendarList_imageView_info, "field 'imageView_info' and method 'onInfoClicked'");
    target.imageView_info = Utils.castView(view, R.id.rowCalendarList_imageView_info, "field 'imageView_info'", ImageView.class);
    viewInfo = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap does not fire the holder's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    // The content layout is only a click target, so it is stored here and never assigned to a
    // holder field.
    view = Utils.findRequiredView(source, R.id.rowCalendarList_relativeLayout_content, "method 'onListItemClicked'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarListAdapter.ViewHolder target = this.target;
    // Clearing target first marks this binding as spent, which is why a second unbind throws at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title = null;
    target.imageView_flag = null;
    target.imageView_importance = null;
    target.textView_actual = null;
    target.textView_forecast = null;
    target.textView_previous = null;
    target.textView_period = null;
    target.textView_countryDateTime = null;
    target.imageView_forward = null;
    target.imageView_info = null;

    // Removing the listeners drops the anonymous classes' references to the holder, so the views
    // no longer keep it reachable.
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
  }
}
