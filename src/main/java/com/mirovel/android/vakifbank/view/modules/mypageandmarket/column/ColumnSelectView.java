/*
 * Shows two spinners with separate adapters that hold the same column definitions. setColumnData
 * clears and refills both, then moves each spinner to the column chosen for its slot. A
 * per-spinner item listener forwards the chosen FieldDefinition to the SelectionListener. The
 * listener does not tell user taps from selections made by setColumnData, so any callback set
 * before the data arrives can also see those. Nothing is reported when no callback is set.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.column;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.tradeportfolio.column.PortfolioColumnAdapter;

import cv.ContainerLayout;

/**
 * Two spinners pick the first and second columns of a symbol list from one shared column list;
 * each selection is reported through SelectionListener.
 */
public class ColumnSelectView extends ContainerLayout {

    private Spinner spinner_firstColumn;
    private Spinner spinner_secondColumn;
    /**
     * Each spinner has its own adapter, and setColumnData fills both with the same columns; the
     * listener reads the item from its own spinner's adapter.
     */
    private PortfolioColumnAdapter firstAdapter;
    private PortfolioColumnAdapter secondAdapter;
    private SelectionListener callback;

    public ColumnSelectView(Context context) {
        super(context);
        initView();
    }

    public ColumnSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // The portfolio picker layout is used with its third spinner hidden.
    private void initView() {
        inflate(getContext(), R.layout.layout_column_select_portfolio, this);
        spinner_firstColumn = findViewById(R.id.layoutColumnSelectPortfolio_spinner_firstColumn);
        spinner_secondColumn = findViewById(R.id.layoutColumnSelectPortfolio_spinner_secondColumn);
        findViewById(R.id.layoutColumnSelectPortfolio_spinner_thirdColumn).setVisibility(View.GONE);
        firstAdapter = new PortfolioColumnAdapter(getContext());
        secondAdapter = new PortfolioColumnAdapter(getContext());
        spinner_firstColumn.setAdapter(firstAdapter);
        spinner_secondColumn.setAdapter(secondAdapter);
        // The flag lets one listener class serve both spinners: true calls onFirstColumnSelected
        // and false calls onSecondColumnSelected.
        spinner_firstColumn.setOnItemSelectedListener(new SelectedListener(true));
        spinner_secondColumn.setOnItemSelectedListener(new SelectedListener(false));
    }

    /**
     * A null callback is allowed; selections are then not reported.
     */
    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    /**
     * Both spinners get the same list and are moved to the columns selected for slots 0 and 1.
     */
    public void setColumnData(ColumnSelection columns) {
        // Clearing first keeps a repeated call from doubling the lists, since addAll appends to
        // what the adapters already hold.
        clearColumns();
        firstAdapter.addAll(columns.getColumns());
        secondAdapter.addAll(columns.getColumns());
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
        // indexOfSelected(0) and indexOfSelected(1) give the positions in getColumns() of the
        // columns chosen for the first and second slot, so each spinner opens on the current
        // choice.
        spinner_firstColumn.setSelection(columns.indexOfSelected(0));
        spinner_secondColumn.setSelection(columns.indexOfSelected(1));
    }

    /**
     * Both spinners stay empty until the next setColumnData.
     */
    public void clearColumns() {
        firstAdapter.clear();
        secondAdapter.clear();
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
    }

    private class SelectedListener implements AdapterView.OnItemSelectedListener {
        private final boolean first;

        SelectedListener(boolean first) {
            this.first = first;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Selections made while no callback is set are dropped, not queued; a callback set
            // later only sees later selections.
            if (callback == null) {
                return;
            }
            if (first) {
                // position indexes the adapter of the spinner that fired, so the two lookups stay
                // separate even though both adapters hold the same columns.
                callback.onFirstColumnSelected(firstAdapter.getItem(position));
            } else {
                callback.onSecondColumnSelected(secondAdapter.getItem(position));
            }
        }

        /**
         * Losing the selection is not reported, so the callback only ever receives a chosen field.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * The host implements this to receive the FieldDefinition picked in each spinner.
     */
    public interface SelectionListener {

        void onFirstColumnSelected(FieldDefinition field);

        void onSecondColumnSelected(FieldDefinition field);
    }
}
