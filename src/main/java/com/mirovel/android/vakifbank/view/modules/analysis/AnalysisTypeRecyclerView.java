/*
 * RecyclerView that shows analysis modules in a two-column grid, with spacing between the cells,
 * through an AnalysisTypeAdapter. Its setters return this, so items and a click listener can be
 * chained.
 */
package com.mirovel.android.vakifbank.view.modules.analysis;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.vakifbank.model.analysis.AnalysisModule;
import com.mirovel.android.vakifbank.util.view.SpacingItemDecoration;
import com.mirovel.android.vakifbank.view.modules.symbol.AnalysisTypeAdapter;

import java.util.List;

public class AnalysisTypeRecyclerView extends RecyclerView {

    private AnalysisTypeAdapter adapter;
    private SpacingItemDecoration itemDecoration;

    /**
     * Only the Context constructor is declared, so this view can be created in code but not
     * inflated from an XML layout.
     */
    public AnalysisTypeRecyclerView(Context context) {
        super(context);
        setUp();
    }

    private void setUp() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        itemDecoration = new SpacingItemDecoration(10);
        addItemDecoration(itemDecoration);
        adapter = new AnalysisTypeAdapter(getContext());
        setAdapter(adapter);
    }

    public AnalysisTypeRecyclerView setItems(List<AnalysisModule> modules) {
        adapter.setItems(modules);
        // Redraws the whole grid after the adapter's list is replaced.
        adapter.notifyDataSetChanged();
        return this;
    }

    public AnalysisTypeRecyclerView setListener(AnalysisTypeAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }
}
