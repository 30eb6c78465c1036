/*
 * Drop-down of term labels that installs its own string adapter from each constructor, so callers
 * only supply labels through setTerms. The same row layout is used for the closed spinner and for
 * its drop-down. A divider is shown only in drop-down rows.
 */
package com.mirovel.android.vakifbank.view.modules.balanceandincome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.List;

public class TermSpinner extends Spinner {
  private SpinnerAdapter adapter;

  public TermSpinner(Context context) {
    super(context);
    initAdapter();
  }

  public TermSpinner(Context context, int mode) {
    super(context, mode);
    initAdapter();
  }

  public TermSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAdapter();
  }

  public TermSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAdapter();
  }

  public TermSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initAdapter();
  }

  /**
   * Called from each constructor, so adapter is set before any setTerms call.
   */
  protected void initAdapter() {
    adapter = new TermSpinner.SpinnerAdapter(getContext());
    setAdapter(adapter);
  }

  /**
   * Replaces all labels. An empty list leaves the spinner with no items, and a null list fails
   * inside ArrayAdapter.addAll.
   */
  public void setTerms(List<String> terms) {
    adapter.setItems(terms);
    adapter.notifyDataSetChanged();
  }

  protected static class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context) {
      // Starts with a new empty list; its contents change only through setItems.
      super(context, R.layout.row_spinner_balance_and_income_term, new ArrayList<String>());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      return bindRow(position, convertView, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return bindRow(position, convertView, parent, false);
    }

    /**
     * Reuses convertView when the list passes one and otherwise inflates the row without a parent.
     * needDivider is true only when called from getDropDownView.
     */
    public View bindRow(int position, View convertView, ViewGroup parent, boolean needDivider) {
      if (convertView == null) {
        convertView =
            View.inflate(getContext(), R.layout.row_spinner_balance_and_income_term, null);
      }

      TextView textView_name = (TextView) convertView.findViewById(R.id.rowSpinnerBalanceAndIncome_textView_name);
      View view_divider = convertView.findViewById(R.id.rowSpinnerBalanceAndIncome_view_divider);

      // Looks up the label for this position in the adapter's current list.
      String title = getItem(position);

      textView_name.setText(title);

      if (needDivider) {
        view_divider.setVisibility(View.VISIBLE);
      } else {
        view_divider.setVisibility(View.GONE);
      }
      return convertView;
    }

    public void setItems(List<String> terms) {
      // clear() then addAll() gives a full replacement, so labels from an earlier call do not
      // remain.
      this.clear();
      this.addAll(terms);
    }
  }
}
