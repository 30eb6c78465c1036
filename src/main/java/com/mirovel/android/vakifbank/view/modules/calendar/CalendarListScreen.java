/*
 * Shows a list of calendar events. Without a BUNDLE_CALENDAR extra, the screen creates a presenter
 * that loads the list and switches the state layout between progress, content and a message. With
 * that extra, it shows the child events of the passed entity directly and loads nothing. Tapping a
 * row that has children opens another instance of this screen with that row as the extra, so
 * nested levels stack in navigation history. A row without children asks whether to add the event
 * to the device calendar, and the info icon opens the detail screen.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.view.dialog.MirovelDialogBuilder;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import app.http.request.ErrorCode;
import app.calendar.presenter.CalendarListView;
import app.calendar.presenter.CalendarListPresenter;

import java.util.List;

import org.parceler.Parcels;

public class CalendarListScreen extends BaseScreenView {

    @BindView(R.id.screenCalendarList_calendarListRecyclerView)
    CalendarListRecyclerView calendarListRecyclerView;
    @BindView(R.id.screenCalendarList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenCalendarList_akbankStateLayout)
    MirovelStateLayout mirovelStateLayout_stateLayout;

    private CalendarListPresenter presenter;

    /**
     * Handles row taps by navigating or showing a dialog; the adapter calls these only for
     * clickable rows that still have a valid position.
     */
    private CalendarListRecyclerView.CalendarListListener listCallback = new CalendarListRecyclerView.CalendarListListener() {
        @Override
        public void onItemClicked(CalendarEntity entity) {
            // For example, a parent with three child events opens a nested list of those three; a
            // null or empty child list falls through to the add-to-calendar prompt.
            if ((entity.getChildList() != null) && (entity.getChildList().size()) > 0) {
                history().goTo(CalendarListScreen.class).withExtraParcelable("BUNDLE_CALENDAR", Parcels.wrap(entity)).commit();
            } else {
                ((MirovelDialogBuilder.Alert) dialog().alert().title(R.string.VakifBank).content("İlgili etkinliği takviminize eklemek ister misiniz?").positive(R.string.Takvime_Ekle,
                        dialog -> CalendarDetailScreen.addToCalendar(getContext(), entity, null)).negative(R.string.Vazgec)).show();
            }
        }

        @Override
        public void onInfoClicked(CalendarEntity entity) {
            history().goTo(CalendarDetailScreen.class).withExtraParcelable("BUNDLE_CALENDAR", Parcels.wrap(entity)).commit();
        }
    };

    /**
     * Presenter callbacks that drive the state layout; onLoaded uses only the event list and
     * ignores the countries, periods and filter.
     */
    private CalendarListView dataCallback = new CalendarListView() {
        @Override
        public void onStart() {
            mirovelStateLayout_stateLayout.showProgress();
        }

        @Override
        public void onLoaded(List<CalendarEntity> list, List<String> mainCountries, List<String> mainPeriods, CalendarFilter _filter) {
            calendarListRecyclerView.setEntities(list);
            mirovelStateLayout_stateLayout.showContent();
        }

        @Override
        public void onError(ErrorCode error, CalendarFilter _filter) {
            mirovelStateLayout_stateLayout.showMessage().setMessage("");
        }
    };

    public CalendarListScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);

        // Binding must happen first, because the toolbar, list and state layout fields are null
        // until then.
        setContentAndBind(R.layout.screen_calendar_list);
        setupToolbar(mirovelToolbar);
        mirovelToolbar.setTitle(getContext().getString(R.string.E_TAKVIM));
        calendarListRecyclerView.setCallback(listCallback);
        // In the nested case, presenter stays null and no load is started.
        if (extras != null && extras.containsKey("BUNDLE_CALENDAR")) {
            restoreBackNavigation();

            // Content is shown at once because nothing is loading; if the entity or its child list
            // is null, the list simply stays empty.
            mirovelStateLayout_stateLayout.showContent();
            CalendarEntity calendarEntity = (CalendarEntity) Parcels.unwrap(extras.getParcelable("BUNDLE_CALENDAR"));
            if (calendarEntity != null && calendarEntity.getChildList() != null) {
                calendarListRecyclerView.setEntities(calendarEntity.getChildList());
            }
        } else {
            // The presenter reports progress, results and errors back through dataCallback.
            presenter = CalendarListPresenter.create(dataCallback);
            presenter.restart();
        }
    }
}
