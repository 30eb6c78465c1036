/*
 * ButterKnife binding for RalriRaTopView, created through ButterKnife.bind(this) in the view's
 * initView. The constructor looks up each annotated child in the source view, stores it on the
 * target, and attaches debounced click listeners that call the target's @OnClick methods. It keeps
 * references to the five clickable views so that unbind can detach their listeners. unbind nulls
 * every bound field, clears the listeners and can run only once.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.symbol.chart.RalriRaChartView;

public class RalriRaTopView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private RalriRaTopView target;

  /**
   * These views are kept only so that unbind can remove the listeners set here.
   */
  private View viewBuySellButton;

  private View viewDepthButton;

  private View viewWarrantButton;

  private View viewTechnicalAnalysisButton;

  private View viewLicenseBuyButton;

  public RalriRaTopView_ViewBinding(final RalriRaTopView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is absent or has the
    // wrong view type, so the layout must contain every id.
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
    target.textView_code = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_textView_code, "field 'textView_code'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_textView_description, "field 'textView_description'", TextView.class);
    target.textView_last = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_textView_last, "field 'textView_last'", TextView.class);
    target.textView_percentage = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_textView_percentage, "field 'textView_percentage'", TextView.class);
    target.linearLayout_titleContainer = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_linearLayout_titleContainer, "field 'linearLayout_titleContainer'", LinearLayout.class);
    target.ralriRaChartView = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTop_ralriRaChartView, "field 'ralriRaChartView'", RalriRaChartView.class);
    // Each clickable view is found once and then cast, so one lookup serves both the field and the
    // listener; the message names both for a clearer error.
    view = Utils.findRequiredView(source, R.id.layoutRalriRaTop_textView_buySellButton, "field 'textView_buySellButton' and method 'onClickBuyButton'");
    target.textView_buySellButton = Utils.castView(view, R.id.layoutRalriRaTop_textView_buySellButton, "field 'textView_buySellButton'", TextView.class);
    viewBuySellButton = view;
    // DebouncingOnClickListener drops clicks that arrive while the reset it posts after a click is
    // still pending, so fast repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the target's protected method, which ignores the tap when no callback is set.
        target.onClickBuyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRalriRaTop_textView_depthButton, "field 'textView_depthButton' and method 'onClickDepth1PButton'");
    target.textView_depthButton = Utils.castView(view, R.id.layoutRalriRaTop_textView_depthButton, "field 'textView_depthButton'", TextView.class);
    viewDepthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepth1PButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRalriRaTop_textView_warrantButton, "field 'textView_warantButton' and method 'onClickWarrantButton'");
    target.textView_warantButton = Utils.castView(view, R.id.layoutRalriRaTop_textView_warrantButton, "field 'textView_warantButton'", TextView.class);
    viewWarrantButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWarrantButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRalriRaTop_imageButton_technicalAnalysisButton, "field 'imageButton_technicalAnalysisButton' and method 'onClickTechnicalAnalysisButton'");
    target.imageButton_technicalAnalysisButton = Utils.castView(view, R.id.layoutRalriRaTop_imageButton_technicalAnalysisButton, "field 'imageButton_technicalAnalysisButton'", ImageButton.class);
    viewTechnicalAnalysisButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTechnicalAnalysisButton();
      }
    });
    target.relativeLayout_licenseBuy = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_relativeLayout_licenseBuy, "field 'relativeLayout_licenseBuy'", RelativeLayout.class);
    target.textView_licenseBuyDesc = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseBuyDesc, "field 'textView_licenseBuyDesc'", TextView.class);
    // The license buy button has no field on the target; it is looked up only to attach
    // onClickLicenseBuyButton.
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_textView_licenseBuyButton, "method 'onClickLicenseBuyButton'");
    viewLicenseBuyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseBuyButton();
      }
    });
  }

  @Override
  public void unbind() {
    RalriRaTopView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_arrow = null;
    target.textView_code = null;
    target.textView_description = null;
    target.textView_last = null;
    target.textView_percentage = null;
    target.linearLayout_titleContainer = null;
    target.ralriRaChartView = null;
    target.textView_buySellButton = null;
    target.textView_depthButton = null;
    target.textView_warantButton = null;
    target.imageButton_technicalAnalysisButton = null;
    target.relativeLayout_licenseBuy = null;
    target.textView_licenseBuyDesc = null;

    // Listeners are removed because each anonymous listener holds the target; after that the view
    // references are dropped too.
    viewBuySellButton.setOnClickListener(null);
    viewBuySellButton = null;
    viewDepthButton.setOnClickListener(null);
    viewDepthButton = null;
    viewWarrantButton.setOnClickListener(null);
    viewWarrantButton = null;
    viewTechnicalAnalysisButton.setOnClickListener(null);
    viewTechnicalAnalysisButton = null;
    viewLicenseBuyButton.setOnClickListener(null);
    viewLicenseBuyButton = null;
  }
}
