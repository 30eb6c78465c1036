/*
 * Wires MoreDialogView to its layout. The constructor finds the toolbar and the six action buttons
 * by id and gives each button a debouncing click listener that calls the matching handler. Each
 * button view is kept in a field so that unbind can remove its listener and release it. Unbind
 * runs once; a second call throws.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class MoreDialogView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding has already been released.
   */
  private MoreDialogView target;

  private View buyButton;

  private View sellButton;

  private View ralriRaButton;

  private View depth1PlusButton;

  private View depth2Button;

  private View relatedNewsButton;

  public MoreDialogView_ViewBinding(final MoreDialogView target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMoreDialog_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    // The third argument only names the handler in the exception thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.screenMoreDialog_textView_buyButton, "method 'onBuyButtonClicked'");
    buyButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClicked();
      }
    });
    // The remaining buttons repeat the same pattern: look the view up, store it in its field, and
    // attach a listener that calls one handler on target.
    view = Utils.findRequiredView(source, R.id.screenMoreDialog_textView_sellButton, "method 'onSellButtonClicked'");
    sellButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenMoreDialog_textView_ralriRa, "method 'onRalriRaClicked'");
    ralriRaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRalriRaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenMoreDialog_textView_depth1Plus, "method 'onDepth1PlusClicked'");
    depth1PlusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepth1PlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenMoreDialog_textView_depth2, "method 'onDepth2Clicked'");
    depth2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepth2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenMoreDialog_textView_relatedNews, "method 'onRelatedNewsClicked'");
    relatedNewsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedNewsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The toolbar is the only field on the dialog itself; the buttons live in this binding, so
    // they are released below rather than on target.
    target.mirovelToolbar = null;

    // Detaching each listener drops the anonymous class's reference to target, so the dialog is
    // not held through a view that outlives the binding.
    buyButton.setOnClickListener(null);
    buyButton = null;
    sellButton.setOnClickListener(null);
    sellButton = null;
    ralriRaButton.setOnClickListener(null);
    ralriRaButton = null;
    depth1PlusButton.setOnClickListener(null);
    depth1PlusButton = null;
    depth2Button.setOnClickListener(null);
    depth2Button = null;
    relatedNewsButton.setOnClickListener(null);
    relatedNewsButton = null;
  }
}
