/*
 * Shows one calendar entry and lets the user add it to the device calendar. If the bundle holds a
 * Parceler-wrapped CalendarEntity under "BUNDLE_CALENDAR", the constructor draws the entry with
 * the calendar list's row ViewHolder inside the detail frame. It then starts a CalendarPresenter
 * whose callbacks switch the state layout and fill the info text. The calendar button builds an
 * event insert intent from the entry, adding the info text as a description once it has arrived.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import app.client.shared.core.util.date.CalendarDate;
import app.http.request.ErrorCode;
import app.calendar.presenter.CalendarView;
import app.calendar.presenter.CalendarPresenter;

import org.parceler.Parcels;

public class CalendarDetailScreen extends BaseScreenView {

  @BindView(R.id.screenCalendarDetail_mirovelToolbar) MirovelToolbar mirovelToolbar;
  @BindView(R.id.screenCalendarDetail_stateLayout) MirovelStateLayout mirovelStateLayout_stateLayout;
  @BindView(R.id.screenCalendarDetail_frameLayout_detail) FrameLayout frameLayout_detail;
  @BindView(R.id.screenCalendarDetail_textView_info) TextView textView_info;

  /**
   * Presenter callbacks: onComplete switches to the progress view, onMessage stores and shows the
   * text and switches to content, and onError shows the message view with an empty text.
   */
  private CalendarView detailListener = new CalendarView() {
    @Override public void onComplete() {
      mirovelStateLayout_stateLayout.showProgress();
    }

    @Override public void onMessage(String message) {
      // Stored so that a later calendar insert can use it as the event description.
      infoText = message;
      textView_info.setText(message);
      mirovelStateLayout_stateLayout.showContent();
    }

    @Override public void onError(ErrorCode error) {
      mirovelStateLayout_stateLayout.showMessage().setMessage("");
    }
  };

  private CalendarEntity calendarEntity;
  /**
   * Null until onMessage runs; while null, addToCalendar leaves out the description.
   */
  private String infoText;

  public CalendarDetailScreen(ScreenProperties screenProperties,
      Bundle savedInstanceState) {
    super(screenProperties, savedInstanceState);
    setContentAndBind(R.layout.screen_calendar_detail);
    setupToolbar(mirovelToolbar);
    restoreBackNavigation();

    // Without the key, the title, the detail frame and the presenter stay untouched, and
    // calendarEntity stays null, so the calendar button does nothing.
    if (savedInstanceState != null && savedInstanceState.containsKey("BUNDLE_CALENDAR")) {

      mirovelToolbar.setTitle(getContext().getString(R.string.E_TAKVIM));

      // ViewHolder is an inner class, so a new CalendarListAdapter is created only to build one
      // holder around frameLayout_detail.
      CalendarListAdapter.ViewHolder holder =
          new CalendarListAdapter(getContext()).new ViewHolder(frameLayout_detail);

      calendarEntity =
          Parcels.unwrap(savedInstanceState.getParcelable("BUNDLE_CALENDAR"));
      holder.bind(calendarEntity, false);

      // The presenter's output reaches this screen only through detailListener.
      CalendarPresenter.create(calendarEntity, detailListener).subscribe();
    }
  }

  @OnClick(R.id.screenCalendarDetail_textView_calendar)
  public void onClickCalendar() {

    if (calendarEntity != null) {
      addToCalendar(getContext(), calendarEntity, infoText);
    }
  }

  /**
   * Starts an event-insert activity for the entry. The start time is the entry's date in
   * CalendarDate.utcPlus3Zone, and the end time is ten minutes later. startActivity throws
   * ActivityNotFoundException if no installed app handles event inserts.
   */
  public static void addToCalendar(Context context, CalendarEntity calendarEntity, String info) {
    Intent intent = new Intent(Intent.ACTION_INSERT)
        .setType("vnd.android.cursor.item/event")
        .putExtra(CalendarContract.Events.TITLE, calendarEntity.getEvent());

    if (info != null) {
      intent.putExtra(CalendarContract.Events.DESCRIPTION, info);
    }

    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEntity.getDate().toMillisIn(CalendarDate.utcPlus3Zone));
    // 1000 * 60 * 10 = 600000 ms, which is 10 minutes; it is computed as an int and then added to
    // the long start time without overflow.
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEntity.getDate().toMillisIn(CalendarDate.utcPlus3Zone) + (1000 * 60 * 10));

    // Asks for the event to be created with private visibility.
    intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);

    context.startActivity(intent);
  }
}
