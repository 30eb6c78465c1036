/*
 * Lets the user pick which field each of three portfolio columns shows, using three spinners that
 * each have their own adapter. setColumns loads the same column list into all three and moves each
 * spinner to the index that ColumnSelection reports for slots 0, 1 and 2. When a spinner's
 * selection changes, its handler reads the item from that spinner's own adapter and forwards it to
 * the registered ColumnSelectListener, if one is set. A caption can be set from a string resource.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio.column;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.vakifbank.R;

import cv.ContainerLayout;

public class PortfolioColumnSelectView extends ContainerLayout {


    @BindView(R.id.layoutColumnSelectPortfolio_spinner_firstColumn)
    Spinner spinner_firstColumn;
    @BindView(R.id.layoutColumnSelectPortfolio_spinner_secondColumn)
    Spinner spinner_secondColumn;
    @BindView(R.id.layoutColumnSelectPortfolio_spinner_thirdColumn)
    Spinner spinner_thirdColumn;
    @BindView(R.id.layoutColumnSelectPortfolio_textView_symbolText)
    TextView textView_symbol;

    private PortfolioColumnAdapter firstAdapter;
    private PortfolioColumnAdapter secondAdapter;
    private PortfolioColumnAdapter thirdAdapter;


    private ColumnSelectListener callback;


    public PortfolioColumnSelectView(Context context) {
        super(context);
        initView();
    }

    /**
     * Binding must follow inflation because ButterKnife looks the spinners and text view up among
     * this view's children. The adapters are attached only after the spinner fields have been set
     * by binding.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_column_select_portfolio, this);
        ButterKnife.bind(this);
        firstAdapter = new PortfolioColumnAdapter(getContext());
        secondAdapter = new PortfolioColumnAdapter(getContext());
        spinner_firstColumn.setAdapter(firstAdapter);
        spinner_secondColumn.setAdapter(secondAdapter);
        spinner_thirdColumn.setVisibility(View.VISIBLE);
        thirdAdapter = new PortfolioColumnAdapter(getContext());
        spinner_thirdColumn.setAdapter(thirdAdapter);
        spinner_thirdColumn.setAdapter(thirdAdapter);

    }

    /**
     * pos is a position in firstAdapter, so it points at the right item only while the adapter
     * still holds the list it was chosen from. With no callback set, the change is dropped.
     */
    @OnItemSelected(R.id.layoutColumnSelectPortfolio_spinner_firstColumn)
    protected void onItemSelectFirstColumn(int pos) {
        if (callback != null) {
            callback.onFirstColumnSelected(firstAdapter.getItem(pos));
        }
    }

    @OnItemSelected(R.id.layoutColumnSelectPortfolio_spinner_secondColumn)
    protected void onItemSelectSecondColumn(int pos) {
        if (callback != null) {
            callback.onSecondColumnSelected(secondAdapter.getItem(pos));
        }
    }

    /**
     * Unlike the first two handlers this one is public, but it follows the same rule: the item is
     * read from thirdAdapter, and nothing is sent without a callback.
     */
    @OnItemSelected(R.id.layoutColumnSelectPortfolio_spinner_thirdColumn)
    public void onItemSelectThirdColumn(int pos) {
        if (callback != null) {
            callback.onThirdColumnSelected(thirdAdapter.getItem(pos));
        }
    }


    public PortfolioColumnSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * Each adapter is cleared before addAll, so repeated calls replace the list instead of
     * appending to it. The setSelection calls come after the lists are filled so that the
     * positions exist. When they change a spinner's position and a callback is set, the chosen
     * column can be reported back through the listener.
     */
    public void setColumns(ColumnSelection columns) {
        firstAdapter.clear();
        secondAdapter.clear();

        firstAdapter.addAll(columns.getColumns());
        secondAdapter.addAll(columns.getColumns());
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
        spinner_firstColumn.setSelection(columns.indexOfSelected(0));
        spinner_secondColumn.setSelection(columns.indexOfSelected(1));

        if (thirdAdapter != null) {
            thirdAdapter.clear();
            thirdAdapter.addAll(columns.getColumns());
            thirdAdapter.notifyDataSetChanged();
            spinner_thirdColumn.setSelection(columns.indexOfSelected(2));
        }


    }

    /**
     * Passing null stops all three handlers from forwarding selections.
     */
    public void setCallback(ColumnSelectListener callback) {
        this.callback = callback;
    }

    public void setSymbolText(int resId) {
        textView_symbol.setText(resId);
    }

    public interface ColumnSelectListener {

        void onFirstColumnSelected(FieldDefinition selectedColumn);

        void onSecondColumnSelected(FieldDefinition selectedColumn);

        void onThirdColumnSelected(FieldDefinition selectedColumn);
    }
}
