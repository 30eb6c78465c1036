/*
 * Binds StockSelectScreen's views by resource id and forwards search text changes and list item
 * clicks to the screen. The constructor must run against the inflated layout, because each
 * required lookup fails at once if its view is missing. The search view, its watcher and the list
 * view are kept in fields so unbind can detach the same listener objects. unbind then clears every
 * bound field on the target.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.tradestockbuysell.stockselect.StockSelectListView;

public class StockSelectScreen_ViewBinding implements Unbinder {
  private StockSelectScreen target;

  /**
   * Kept as a plain View so unbind can cast it back and remove the watcher.
   */
  private View searchView;

  /**
   * The exact watcher instance that was added; removal needs the same object.
   */
  private TextWatcher viewSource;

  private View listView;

  public StockSelectScreen_ViewBinding(final StockSelectScreen target, View source) {
    this.target = target;

    target.akbankToolbar = Utils.findRequiredViewAsType(source, R.id.screenStockSelect_akbankToolbar, "field 'akbankToolbar'", MirovelToolbar.class);
    View view;
    // The description string is used in the error raised when this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.screenStockSelect_editText_search, "field 'editText_search' and method 'onTextChanged'");
    target.editText_search = Utils.castView(view, R.id.screenStockSelect_editText_search, "field 'editText_search'", EditText.class);
    searchView = view;
    // Only onTextChanged forwards; the screen receives the new text without the start, before and
    // count details.
    viewSource = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewSource);
    target.akbankStateLayout = Utils.findRequiredViewAsType(source, R.id.screenStockSelect_akbankStateLayout, "field 'akbankStateLayout'", MirovelStateLayout.class);
    view = Utils.findRequiredView(source, R.id.screenStockSelect_stockSelectListView, "field 'stockSelectListView' and method 'onItemClick'");
    target.stockSelectListView = Utils.castView(view, R.id.screenStockSelect_stockSelectListView, "field 'stockSelectListView'", StockSelectListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the clicked position reaches the screen.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and then nulling the field makes a second unbind fail with
    // IllegalStateException instead of touching cleared views.
    StockSelectScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.akbankToolbar = null;
    target.editText_search = null;
    target.akbankStateLayout = null;
    target.stockSelectListView = null;

    ((TextView) searchView).removeTextChangedListener(viewSource);
    // With the watcher detached, the stored references are dropped; the item-click listener is
    // cleared the same way below.
    viewSource = null;
    searchView = null;
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
