/*
 * RecyclerView that creates its own CalendarListAdapter and a LinearLayoutManager in every
 * constructor, so callers only pass a listener and entities through it. It also declares the
 * listener contract for row and info clicks that the adapter calls.
 */
package com.mirovel.android.vakifbank.view.modules.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

import java.util.List;

public class CalendarListRecyclerView extends RecyclerView {

    private CalendarListAdapter adapter;

    public CalendarListRecyclerView(Context context) {
        super(context);
        setup();
    }

    /**
     * Each of the three constructors calls this after super, so instances inflated from XML and
     * instances created in code both get the adapter and layout manager.
     */
    private void setup() {

        adapter = new CalendarListAdapter(getContext());
        setAdapter(adapter);

        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCallback(CalendarListListener listener) {
        adapter.setListener(listener);
    }

    public CalendarListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public void setEntities(List<CalendarEntity> entities) {
        adapter.setEntities(entities);
        // The adapter does not notify itself, so this call is what makes the rows redraw with the
        // new data.
        adapter.notifyDataSetChanged();
    }

    public CalendarListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public interface CalendarListListener {
        void onItemClicked(CalendarEntity entity);
        void onInfoClicked(CalendarEntity entity);
    }
}
