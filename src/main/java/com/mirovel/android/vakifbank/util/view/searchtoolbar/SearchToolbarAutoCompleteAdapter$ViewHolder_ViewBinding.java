/*
 * Binds the two text views of a suggestion row to a ViewHolder and later releases them. The
 * constructor looks each view up in the row and assigns it to the holder. unbind nulls those
 * fields and can be called only once.
 */
package com.mirovel.android.vakifbank.util.view.searchtoolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SearchToolbarAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchToolbarAutoCompleteAdapter.ViewHolder target;

  public SearchToolbarAutoCompleteAdapter$ViewHolder_ViewBinding(SearchToolbarAutoCompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the row lacks this id or the view is not a TextView. The field description
    // names it in the message.
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowNewsSearchSymbol_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.rowNewsSearchSymbol_textView_symbolDescription, "field 'textView_symbolDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchToolbarAutoCompleteAdapter.ViewHolder target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_symbolCode = null;
    target.textView_symbolDescription = null;
  }
}
