/*
 * Supplies the rows of a calendar event list. The adapter keeps its own list of CalendarEntity
 * items, inflates one row layout per holder, and fills each row from the entity at its position. A
 * click on a row or its info icon is resolved to an entity through the holder's current adapter
 * position and passed to the listener given to setListener, so that listener must be set before
 * any row is tapped. setEntities replaces the list contents but does not notify the view; the
 * caller has to trigger the redraw.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.Importance;
import com.mirovel.android.core.view.flag.CountryFlagMap;
import com.mirovel.android.vakifbank.R;

import app.client.shared.core.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.ViewHolder> {

    private CalendarListRecyclerView.CalendarListListener listener;
    private Context context;
    /**
     * Owned by the adapter: setEntities copies into this list and never keeps the caller's list.
     */
    private List<CalendarEntity> entities;

    public CalendarListAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent still supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_calendar_list, parent, false));
    }

    public void setListener(CalendarListRecyclerView.CalendarListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Always passes true, so every row bound here is clickable and shows the forward arrow
        // when its entity has children.
        holder.bind(entities.get(position), true);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowCalendarList_textView_title)
        TextView textView_title;
        @BindView(R.id.rowCalendarList_imageView_flag)
        ImageView imageView_flag;
        @BindView(R.id.rowCalendarList_imageView_importance)
        ImageView imageView_importance;
        @BindView(R.id.rowCalendarList_textView_actual)
        TextView textView_actual;
        @BindView(R.id.rowCalendarList_textView_forecast)
        TextView textView_forecast;
        @BindView(R.id.rowCalendarList_textView_previous)
        TextView textView_previous;
        @BindView(R.id.rowCalendarList_textView_period)
        TextView textView_period;
        @BindView(R.id.rowCalendarList_textView_countryDateTime)
        TextView textView_countryDateTime;
        @BindView(R.id.rowCalendarList_imageView_forward)
        ImageView imageView_forward;
        @BindView(R.id.rowCalendarList_imageView_info)
        ImageView imageView_info;

        /**
         * Read by both click handlers, which ignore taps while it is false.
         */
        private boolean clickable = true;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and hooks up the @OnClick handlers on this row view.
            ButterKnife.bind(this, itemView);
        }

        public void bind(CalendarEntity entity, boolean clickable) {
            textView_title.setText(entity.getEvent());
            // The country code selects a flag drawable; the importance selects a star icon through
            // getImportanceIcon.
            imageView_flag.setImageResource(CountryFlagMap.getResourceId(entity.getCountry().getCode()));
            imageView_importance.setImageResource(getImportanceIcon(entity.getImportance()));
            textView_actual.setText(entity.getActual());
            textView_forecast.setText(entity.getForecast());
            textView_previous.setText(entity.getPrevious());
            textView_period.setText(entity.getPeriodName());
            // The subtitle is the country name, a dash, then the entity date formatted with the
            // given pattern.
            textView_countryDateTime.setText(entity.getCountryName() + " - " + entity.getDate().format("DD.MM.YYYY, hh:mm"));

            this.clickable = clickable;

            // The forward arrow marks rows that open a nested list: it is hidden when the child
            // list is empty and shown otherwise. Non-clickable rows hide both the arrow and the
            // info icon.
            if (clickable) {
                if (entity.getChildList().isEmpty()) {
                    imageView_forward.setVisibility(View.GONE);
                } else {
                    imageView_forward.setVisibility(View.VISIBLE);
                }
            } else {
                imageView_forward.setVisibility(View.GONE);
                imageView_info.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.rowCalendarList_relativeLayout_content)
        public void onListItemClicked() {
            // NO_POSITION occurs when the row was removed or the data changed before layout ran.
            // Otherwise the entity is looked up by the holder's current position, not the position
            // it was bound with.
            if (clickable && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClicked(entities.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.rowCalendarList_imageView_info)
        public void onInfoClicked() {
            if (clickable && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onInfoClicked(entities.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Clearing and refilling keeps the same list instance; no notify call is made here.
     */
    public void setEntities(List<CalendarEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
    }

    /**
     * Maps NONE, LOW, MEDIUM and HIGH to the zero- through three-star drawables; any other value
     * yields 0.
     */
    private int getImportanceIcon(Importance importance) {
        switch (importance) {
            case NONE:
                return R.drawable.icon_calendar_star_zero;
            case LOW:
                return R.drawable.icon_calendar_star_one;
            case MEDIUM:
                return R.drawable.icon_calendar_star_two;
            case HIGH:
                return R.drawable.icon_calendar_star_three;
            default:
                return 0;
        }
    }
}
