/*
 * Lists a heatmap node's children. Each constructor creates and attaches a HeatmapListAdapter
 * right after the superclass constructor returns. bindHeatmap passes the children to the adapter,
 * which recomputes its weight total, and then asks the list to redraw.
 */
package com.mirovel.android.vakifbank.view.modules.heatmap.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;

public class HeatmapListView extends ListView {

    private HeatmapListAdapter adapter;

    public HeatmapListView(Context context) {
        super(context);
        initAdapter();
    }

    /**
     * This runs from every constructor, so a subclass override executes before that subclass's own
     * fields are initialised.
     */
    protected void initAdapter() {
        adapter = new HeatmapListAdapter(getContext());
        setAdapter(adapter);
    }

    public HeatmapListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    public void bindHeatmap(HeatmapNode heatmapNode) {
        adapter.replaceItems(heatmapNode.getChildren());
        adapter.notifyDataSetChanged();
    }

    public HeatmapListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter();
    }
}
