/*
 * Connects a search-result row to a SymbolSearchAdapter.SearchViewHolder. It looks up the three
 * text views and the add/remove image by id. Clicks on the image and on the row container go to
 * the holder's onClickAddRemove and onClickRow, through DebouncingOnClickListener. unbind undoes
 * all of this once, and a second call throws.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SymbolSearchAdapter.SearchViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener installed in the constructor.
   */
  private View viewContainer;

  private View viewAddRemove;

  public SymbolSearchAdapter$SearchViewHolder_ViewBinding(final SymbolSearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchResult_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchResult_textView_symbolDescription, "field 'textView_symbolDescription'", TextView.class);
    target.textView_groupName = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchResult_textView_groupName, "field 'textView_groupName'", TextView.class);
    // The image is looked up once and serves both as a holder field and as a click source, so the
    // cast is done apart from the listener setup.
    view = Utils.findRequiredView(source, R.id.rowSymbolSearchResult_imageView_addRemove, "field 'imageView_addRemove' and method 'onClickAddRemove'");
    target.imageView_addRemove = Utils.castView(view, R.id.rowSymbolSearchResult_imageView_addRemove, "field 'imageView_addRemove'", ImageView.class);
    viewAddRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowSymbolSearchResult_linearLayout_container, "method 'onClickRow'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRow();
      }
    });
  }

  @Override
  public void unbind() {
    SymbolSearchAdapter.SearchViewHolder target = this.target;
    // A null target marks a binding that is already released, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_symbolCode = null;
    target.textView_symbolDescription = null;
    target.textView_groupName = null;
    target.imageView_addRemove = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the target
    // holder.
    viewAddRemove.setOnClickListener(null);
    viewAddRemove = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
