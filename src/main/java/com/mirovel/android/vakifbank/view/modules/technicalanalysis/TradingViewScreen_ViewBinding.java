/*
 * Wires a trading view screen to its layout in the ButterKnife style: the constructor looks up the
 * container, web view, state layout and close image by id, stores them in the screen's fields, and
 * routes clicks on the close image to the screen's close handler. unbind undoes this by clearing
 * those fields and the listener, and can succeed only once per binding.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

import cv.StateLayout;

public class TradingViewScreen_ViewBinding implements Unbinder {
  private TradingViewScreen target;

  /**
   * Kept so unbind can still detach the click listener after the screen's own field is cleared.
   */
  private View viewImageClose;

  public TradingViewScreen_ViewBinding(final TradingViewScreen target, View source) {
    this.target = target;

    View view;
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_container, "field 'linearLayoutContainer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activityTradingView_webView, "field 'webView'", WebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityTradingView_stateLayout, "field 'stateLayout'", StateLayout.class);
    // A required lookup fails with a message naming the field and method when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.activityTradingView_imageView_close, "field 'imageViewClose' and method 'onImageCloseClicked'");
    target.imageViewClose = Utils.castView(view, R.id.activityTradingView_imageView_close, "field 'imageViewClose'", ImageView.class);
    viewImageClose = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap runs the
    // close handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TradingViewScreen target = this.target;
    // Because target is cleared first, a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutContainer = null;
    target.webView = null;
    target.stateLayout = null;
    target.imageViewClose = null;

    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
  }
}
