/*
 * RecyclerView that creates its own RalriRaDataAdapter and a vertical LinearLayoutManager in every
 * constructor, so callers only pass it section lists through setDetailData.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData;

import java.util.List;

public class RalriRaRecyclerView extends RecyclerView {

    private RalriRaDataAdapter adapter;

    public RalriRaRecyclerView(Context context) {
        super(context);
        setUpAdapter();
    }

    /**
     * This uses getContext, so each constructor calls it after the super constructor.
     */
    private void setUpAdapter() {
        adapter = new RalriRaDataAdapter(getContext());

        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public RalriRaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpAdapter();
    }

    /**
     * setData rebuilds every row position from scratch, so the whole list is redrawn with
     * notifyDataSetChanged rather than item-level change events.
     */
    public void setDetailData(List<RalriRaData> detailDataList) {
        adapter.setData(detailDataList);
        adapter.notifyDataSetChanged();
    }

    public RalriRaRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpAdapter();
    }
}
