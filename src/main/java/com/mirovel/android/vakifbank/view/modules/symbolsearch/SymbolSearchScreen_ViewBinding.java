/*
 * Connects SymbolSearchScreen to its layout. It looks up the spinner, the search field and the
 * result view into the screen's fields. It routes spinner selection, text changes and the back and
 * clear buttons to the screen's handler methods. Each view that gets a listener is also kept in a
 * field so unbind can detach it. unbind then sets the screen's fields to null and can succeed only
 * once.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSearchScreen_ViewBinding implements Unbinder {
  private SymbolSearchScreen target;

  private View viewSpinner;

  private View viewSearch;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher textWatcher;

  private View viewBack;

  private View viewClear;

  public SymbolSearchScreen_ViewBinding(final SymbolSearchScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.screenSymbolSearch_spinner, "field 'spinner' and method 'onItemSelectedSpinner'");
    target.spinner = Utils.castView(view, R.id.screenSymbolSearch_spinner, "field 'spinner'", Spinner.class);
    viewSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected position is passed on, and the handler looks the market up in its own
        // list.
        target.onItemSelectedSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolSearch_editText_search, "field 'editText_search' and method 'onTextChanged'");
    target.editText_search = Utils.castView(view, R.id.screenSymbolSearch_editText_search, "field 'editText_search'", EditText.class);
    viewSearch = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything. It passes the full new text, not the changed
        // range.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // The result view needs no listener here, so only the field is set.
    target.symbolSearchResultView = Utils.findRequiredViewAsType(source, R.id.screenSymbolSearch_symbolSearchResultView, "field 'symbolSearchResultView'", SymbolSearchResultView.class);
    view = Utils.findRequiredView(source, R.id.screenSymbolSearch_imageButton_back, "method 'onClickBack'");
    viewBack = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolSearch_imageButton_clear, "method 'onClickClose'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SymbolSearchScreen target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.editText_search = null;
    target.symbolSearchResultView = null;

    ((AdapterView<?>) viewSpinner).setOnItemSelectedListener(null);
    viewSpinner = null;
    ((TextView) viewSearch).removeTextChangedListener(textWatcher);
    textWatcher = null;
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
