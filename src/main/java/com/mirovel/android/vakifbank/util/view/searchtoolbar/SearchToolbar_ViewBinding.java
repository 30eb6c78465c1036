/*
 * Connects SearchToolbar's fields and handler methods to its inflated views. The constructor finds
 * the search field and the clear button, assigns them, and sends focus, text and click events to
 * the toolbar's methods. unbind removes those listeners, nulls every reference, and throws if
 * called twice.
 */
package com.mirovel.android.vakifbank.util.view.searchtoolbar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SearchToolbar_ViewBinding implements Unbinder {
  private SearchToolbar target;

  private View searchView;

  private TextWatcher textWatcher;

  private View clearView;

  public SearchToolbar_ViewBinding(SearchToolbar target, View source) {
    this.target = target;
    View view;

    // One view serves a field and two handler methods, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.layoutSearchToolbar_autoCompleteTextView_search, "field 'autoCompleteTextView', method 'onFocusChanged', and method 'onTextChanged'");
    target.autoCompleteTextView = Utils.castView(view, R.id.layoutSearchToolbar_autoCompleteTextView_search, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    // Kept so unbind can detach the listeners from this exact view.
    searchView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    // Stored because removeTextChangedListener needs the same instance that was added.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Passes on only the new text and drops the start and count values.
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
    view = Utils.findRequiredView(source, R.id.layoutSearchToolbar_imageButton_clear, "field 'clearImageView' and method 'onClearClick'");
    target.clearImageView = Utils.castView(view, R.id.layoutSearchToolbar_imageButton_clear, "field 'clearImageView'", ImageView.class);
    clearView = view;
    // The debouncing listener ignores clicks that arrive in quick succession before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchToolbar target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteTextView = null;
    target.clearImageView = null;

    searchView.setOnFocusChangeListener(null);
    ((TextView) searchView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    searchView = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
