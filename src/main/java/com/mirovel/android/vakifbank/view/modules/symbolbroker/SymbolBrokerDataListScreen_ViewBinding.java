/*
 * The constructor finds each view by id in source, casts it and assigns it to a field of the
 * screen. Six views also get a DebouncingOnClickListener that calls the matching handler on the
 * screen, and those views are kept in fields so unbind can detach the listeners. A missing view or
 * a view of the wrong type makes the constructor throw, so the screen's layout must already hold
 * every id. unbind nulls the screen's fields and removes the listeners; it works once, and a
 * second call throws IllegalStateException.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.view.SymbolBrokerDataListView;

import theme.ImageView;

/**
 * Binds the broker list screen's views and click handlers to its fields; every lookup is required.
 */
public class SymbolBrokerDataListScreen_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already released.
   */
  private SymbolBrokerDataListScreen target;
  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View dateTypeSelectView;
  private View sortView;
  private View columnView;
  private View dateApproveView;
  private View dateFromView;
  private View dateToView;

  public SymbolBrokerDataListScreen_ViewBinding(final SymbolBrokerDataListScreen target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view has the
    // wrong type.
    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    // A clickable view is found once, cast for the field and reused for the listener. Its
    // description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.screenSymbolBrokerDataList_imageButton_dateTypeSelect, "field 'imageButton_dateSelect' and method 'onClickDateTypeSelect'");
    target.imageButton_dateSelect = Utils.castView(view, R.id.screenSymbolBrokerDataList_imageButton_dateTypeSelect, "field 'imageButton_dateSelect'", ImageView.class);
    dateTypeSelectView = view;
    // DebouncingOnClickListener drops taps that arrive just after another handled tap, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDateTypeSelect();
      }
    });
    // The sort button follows the same pattern, and its handler is onClickSort.
    view = Utils.findRequiredView(source, R.id.screenSymbolBrokerDataList_imageButton_sort, "field 'imageButton_sort' and method 'onClickSort'");
    target.imageButton_sort = Utils.castView(view, R.id.screenSymbolBrokerDataList_imageButton_sort, "field 'imageButton_sort'", ImageView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSort();
      }
    });
    // This view is bound without a click handler.
    target.symbolBrokerDataListView = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_symbolBrokerDataListView, "field 'symbolBrokerDataListView'", SymbolBrokerDataListView.class);
    // The column, date approve, date from and date to text views are clickable in the same way as
    // the buttons above.
    view = Utils.findRequiredView(source, R.id.screenSymbolBrokerDataList_textView_column, "field 'textView_column' and method 'onClickColumn'");
    target.textView_column = Utils.castView(view, R.id.screenSymbolBrokerDataList_textView_column, "field 'textView_column'", TextView.class);
    columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolBrokerDataList_textView_dateApprove, "field 'textView_dateApprove' and method 'onClickDateApprove'");
    target.textView_dateApprove = Utils.castView(view, R.id.screenSymbolBrokerDataList_textView_dateApprove, "field 'textView_dateApprove'", TextView.class);
    dateApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDateApprove();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolBrokerDataList_textView_dateFrom, "field 'textView_dateFrom' and method 'onClickDateFrom'");
    target.textView_dateFrom = Utils.castView(view, R.id.screenSymbolBrokerDataList_textView_dateFrom, "field 'textView_dateFrom'", TextView.class);
    dateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDateFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolBrokerDataList_textView_dateTo, "field 'textView_dateTo' and method 'onClickDateTo'");
    target.textView_dateTo = Utils.castView(view, R.id.screenSymbolBrokerDataList_textView_dateTo, "field 'textView_dateTo'", TextView.class);
    dateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDateTo();
      }
    });
    // The remaining text views only display values and have no handlers, so unbind just nulls
    // them.
    target.textView_generalCost = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_textView_generalCost, "field 'textView_generalCost'", TextView.class);
    target.textView_generalValue = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_textView_generalValue, "field 'textView_generalValue'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_textView_symbolDescription, "field 'textView_symbolDescription'", TextView.class);
    target.textView_symbolName = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerDataList_textView_symbolName, "field 'textView_symbolName'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolBrokerDataListScreen target = this.target;
    // The guard makes unbind one-shot. target is cleared right away, so any later call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen's fields drops its references to the views.
    target.mirovelStateLayout = null;
    target.mirovelToolbar = null;
    target.imageButton_dateSelect = null;
    target.imageButton_sort = null;
    target.symbolBrokerDataListView = null;
    target.textView_column = null;
    target.textView_dateApprove = null;
    target.textView_dateFrom = null;
    target.textView_dateTo = null;
    target.textView_generalCost = null;
    target.textView_generalValue = null;
    target.textView_symbolDescription = null;
    target.textView_symbolName = null;

    // Removing the listeners stops each view from holding an anonymous listener that reaches the
    // screen through target.
    dateTypeSelectView.setOnClickListener(null);
    dateTypeSelectView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    columnView.setOnClickListener(null);
    columnView = null;
    dateApproveView.setOnClickListener(null);
    dateApproveView = null;
    dateFromView.setOnClickListener(null);
    dateFromView = null;
    dateToView.setOnClickListener(null);
    dateToView = null;
  }
}
