/*
 * Opens CalendarDetailScreen as this activity's screen and implements HistoryProvider to expose
 * the activity's history. It forwards the "BUNDLE_CALENDAR" parcelable from the launch extras when
 * that key is present.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.core.view.screenview.HistoryBuilders;
import com.mirovel.android.vakifbank.view.base.HistoryProvider;
import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

public class CalendarDetailActivity extends ThemedNotificationActivity
    implements HistoryProvider {
  
  @Override
  public History getHistory() {
    return history();
  }

  @Override
  protected void onCreateScreen(Bundle extras) {
    HistoryBuilders.GoToBuilder goToBuilder = history().goTo(CalendarDetailScreen.class);

    // If the extras or the key are missing, the screen is still opened, just without the calendar
    // entry.
    if (extras != null && extras.containsKey("BUNDLE_CALENDAR")) {
      goToBuilder.withExtraParcelable("BUNDLE_CALENDAR",
          extras.getParcelable("BUNDLE_CALENDAR"));
    }
    
    goToBuilder.commit();
  }
}
