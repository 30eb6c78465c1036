/*
 * RecyclerView that lists alarms vertically through its own AlarmListAdapter; callers pass the
 * remove callback and replacement alarm lists through it.
 */
package com.mirovel.android.vakifbank.view.modules.alarm.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.model.Alarm;

import java.util.List;

public class AlarmListRecyclerView extends RecyclerView {


    private AlarmListAdapter adapter;

    public AlarmListRecyclerView(Context context) {
        super(context);
        setUp();
    }


    public AlarmListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public AlarmListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    /**
     * Called from all three constructors, so the adapter exists before setCallback or setAlarms
     * can be used.
     */
    protected void setUp() {
        adapter = new AlarmListAdapter(getContext());
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCallback(AlarmRemoveListener callback) {
        adapter.setCallback(callback);
    }

    public void setAlarms(List<Alarm> alarms) {
        // replaceItems does not notify, so the full-data change notification here is what redraws
        // the rows.
        adapter.replaceItems(alarms);
        adapter.notifyDataSetChanged();
    }
}
