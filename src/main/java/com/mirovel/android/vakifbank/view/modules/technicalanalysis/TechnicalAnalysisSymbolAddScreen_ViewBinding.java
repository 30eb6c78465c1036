/*
 * Connects a TechnicalAnalysisSymbolAddScreen to its layout: it binds the spinner, search box and
 * result view into the screen's fields and routes spinner selections and text changes to the
 * screen's handlers. The spinner and search box are also kept here so unbind can detach the
 * listeners added to them. Unbind works once per binding.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class TechnicalAnalysisSymbolAddScreen_ViewBinding implements Unbinder {
  private TechnicalAnalysisSymbolAddScreen target;

  /**
   * Kept only so unbind can remove the selection listener from the same view.
   */
  private View spinnerView;

  private View searchEditTextView;

  /**
   * Held so unbind removes exactly this watcher and leaves any other watchers on the search box.
   */
  private TextWatcher textWatcher;

  public TechnicalAnalysisSymbolAddScreen_ViewBinding(TechnicalAnalysisSymbolAddScreen target,
      View source) {
    this.target = target;

    View view;
    // Found once as a plain view and then cast, so one instance serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.screenTechnicalAnalysisSymbolAdd_spinner, "field 'spinner' and method 'onItemSelectedSpinner'");
    target.spinner = Utils.castView(view, R.id.screenTechnicalAnalysisSymbolAdd_spinner, "field 'spinner'", Spinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Only the position is forwarded; the screen looks the market up in its own list by that
      // index.
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelectedSpinner(position);
      }

      // A cleared selection is ignored.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.screenTechnicalAnalysisSymbolAdd_editText_search, "field 'editText_search' and method 'onTextChanged'");
    target.editText_search = Utils.castView(view, R.id.screenTechnicalAnalysisSymbolAdd_editText_search, "field 'editText_search'", EditText.class);
    searchEditTextView = view;
    textWatcher = new TextWatcher() {
      // Forwards the full current text on every change; the before and after hooks stay empty.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // Must be the result view subclass, otherwise the lookup throws.
    target.technicalAnalysisSymbolAddResultView = Utils.findRequiredViewAsType(source, R.id.screenTechnicalAnalysisSymbolAdd_technicalAnalysisSymbolAddResultView, "field 'technicalAnalysisSymbolAddResultView'", TechnicalAnalysisSymbolAddResultView.class);
  }

  @Override
  public void unbind() {
    TechnicalAnalysisSymbolAddScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.spinner = null;
    target.editText_search = null;
    target.technicalAnalysisSymbolAddResultView = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    // Listeners are removed before the held views are released, since removal needs those
    // references.
    spinnerView = null;
    ((TextView) searchEditTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    searchEditTextView = null;
  }
}
