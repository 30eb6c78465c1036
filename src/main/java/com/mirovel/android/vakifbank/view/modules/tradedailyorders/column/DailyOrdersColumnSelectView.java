/*
 * Column picker for a daily orders list, built on the shared portfolio column-select layout. Each
 * of its two spinners is backed by its own PortfolioColumnAdapter, the layout's third spinner is
 * hidden, and a text view shows a symbol caption. populate fills both adapters from one
 * ColumnSelection and moves each spinner to its selected slot. Selections are then passed to the
 * Callback as FieldDefinitions.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.column;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.tradeportfolio.column.PortfolioColumnAdapter;

import cv.ContainerLayout;

/**
 * The column picker of the daily orders lists: the portfolio column layout with two spinners (the
 * third stays hidden), each selection reported through Callback.
 */
public class DailyOrdersColumnSelectView extends ContainerLayout {

    private Spinner spinner_firstColumn;
    private Spinner spinner_secondColumn;
    private TextView textView_symbol;

    /**
     * Separate adapters over the same column list, so each spinner keeps its own selection.
     */
    private PortfolioColumnAdapter firstAdapter;
    private PortfolioColumnAdapter secondAdapter;

    private Callback callback;

    public DailyOrdersColumnSelectView(Context context) {
        super(context);
        initView();
    }

    public DailyOrdersColumnSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates the layout into this view itself, so the findViewById calls that follow search
        // its children. Both constructors run this same setup.
        inflate(getContext(), R.layout.layout_column_select_portfolio, this);
        spinner_firstColumn = (Spinner) findViewById(R.id.layoutColumnSelectPortfolio_spinner_firstColumn);
        spinner_secondColumn = (Spinner) findViewById(R.id.layoutColumnSelectPortfolio_spinner_secondColumn);
        textView_symbol = (TextView) findViewById(R.id.layoutColumnSelectPortfolio_textView_symbolText);
        // This picker offers only two columns, so the third spinner is set to GONE and takes no
        // space.
        findViewById(R.id.layoutColumnSelectPortfolio_spinner_thirdColumn).setVisibility(View.GONE);

        firstAdapter = new PortfolioColumnAdapter(getContext());
        secondAdapter = new PortfolioColumnAdapter(getContext());
        spinner_firstColumn.setAdapter(firstAdapter);
        spinner_secondColumn.setAdapter(secondAdapter);

        spinner_firstColumn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection made while no callback is set is dropped, not queued.
                if (callback != null) {
                    // The position indexes the adapter this spinner shows, so getItem maps it back
                    // to the chosen FieldDefinition.
                    callback.onFirstColumnSelected(firstAdapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_secondColumn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onSecondColumnSelected(secondAdapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Both spinners get the same column list and move to the selected columns of slots 0 and 1.
     */
    public void populate(ColumnSelection columns) {
        // Clearing before adding makes populate replace the previous columns instead of appending
        // to them.
        firstAdapter.clear();
        secondAdapter.clear();
        firstAdapter.addAll(columns.getColumns());
        secondAdapter.addAll(columns.getColumns());
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
        // Slot 0 drives the first spinner and slot 1 the second. The indexes are positions in
        // getColumns, which both adapters now hold in the same order.
        spinner_firstColumn.setSelection(columns.indexOfSelected(0));
        spinner_secondColumn.setSelection(columns.indexOfSelected(1));
    }

    /**
     * A later call replaces the earlier callback, and null turns reporting off.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    public void setSymbolText(int resId) {
        textView_symbol.setText(resId);
    }

    public interface Callback {

        void onFirstColumnSelected(FieldDefinition selectedColumn);

        void onSecondColumnSelected(FieldDefinition selectedColumn);
    }
}
