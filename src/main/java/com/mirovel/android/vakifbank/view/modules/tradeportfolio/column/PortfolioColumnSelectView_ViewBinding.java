/*
 * Connects a PortfolioColumnSelectView to its inflated layout. It looks up the three spinners and
 * the caption text view by id, stores them in the target's fields, and wires each spinner's item
 * selection to the matching handler on the target. The spinner views are kept so unbind can detach
 * their listeners. unbind then nulls the target's view fields and refuses to run a second time.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio.column;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class PortfolioColumnSelectView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is what makes a second
     * unbind throw.
     */
    private PortfolioColumnSelectView target;

    private View viewFirstColumn;
    private View viewSecondColumn;
    private View viewThirdColumn;

    public PortfolioColumnSelectView_ViewBinding(final PortfolioColumnSelectView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // and castView fails if the view is not a Spinner. Either way, a layout mismatch shows up
        // at bind time.
        view = Utils.findRequiredView(source, R.id.layoutColumnSelectPortfolio_spinner_firstColumn, "field 'spinner_firstColumn' and method 'onItemSelectFirstColumn'");
        target.spinner_firstColumn = Utils.castView(view, R.id.layoutColumnSelectPortfolio_spinner_firstColumn, "field 'spinner_firstColumn'", Spinner.class);
        viewFirstColumn = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemSelectFirstColumn(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutColumnSelectPortfolio_spinner_secondColumn, "field 'spinner_secondColumn' and method 'onItemSelectSecondColumn'");
        target.spinner_secondColumn = Utils.castView(view, R.id.layoutColumnSelectPortfolio_spinner_secondColumn, "field 'spinner_secondColumn'", Spinner.class);
        viewSecondColumn = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemSelectSecondColumn(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The third spinner is bound exactly like the other two, so its id must exist in the
        // layout as well.
        view = Utils.findRequiredView(source, R.id.layoutColumnSelectPortfolio_spinner_thirdColumn, "field 'spinner_thirdColumn' and method 'onItemSelectThirdColumn'");
        target.spinner_thirdColumn = Utils.castView(view, R.id.layoutColumnSelectPortfolio_spinner_thirdColumn, "field 'spinner_thirdColumn'", Spinner.class);
        viewThirdColumn = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemSelectThirdColumn(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The caption view gets no listener, so unbind only has to null its field.
        target.textView_symbol = Utils.findRequiredViewAsType(source, R.id.layoutColumnSelectPortfolio_textView_symbolText, "field 'textView_symbol'", TextView.class);
    }

    /**
     * The target is cleared before anything else, so a repeated call throws instead of touching
     * views again. The listeners are removed because each one holds the target and would otherwise
     * keep calling into it.
     */
    @Override
    public void unbind() {
        PortfolioColumnSelectView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner_firstColumn = null;
        target.spinner_secondColumn = null;
        target.spinner_thirdColumn = null;
        target.textView_symbol = null;

        ((AdapterView<?>) viewFirstColumn).setOnItemSelectedListener(null);
        viewFirstColumn = null;
        ((AdapterView<?>) viewSecondColumn).setOnItemSelectedListener(null);
        viewSecondColumn = null;
        ((AdapterView<?>) viewThirdColumn).setOnItemSelectedListener(null);
        viewThirdColumn = null;
    }
}
