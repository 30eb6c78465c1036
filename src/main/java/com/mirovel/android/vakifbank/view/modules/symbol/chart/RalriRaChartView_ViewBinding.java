/*
 * Connects RalriRaChartView's five view fields to views found under a given source view when it is
 * bound, and clears them on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.chart.view.LineChartView;
import com.mirovel.android.vakifbank.R;

import cv.GraphLoading;

public class RalriRaChartView_ViewBinding implements Unbinder {
  private RalriRaChartView target;

  public RalriRaChartView_ViewBinding(RalriRaChartView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the chart layout
    // must contain all five views.
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_lineChartView, "field 'lineChartView'", LineChartView.class);
    target.graphLoading = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_graphLoading, "field 'graphLoading'", GraphLoading.class);
    target.linearLayout_messageContainer = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_linearLayout_messageContainer, "field 'linearLayout_messageContainer'", LinearLayout.class);
    target.textView_messageText = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_textView_messageText, "field 'textView_messageText'", TextView.class);
    target.textView_messageButton = Utils.findRequiredViewAsType(source, R.id.layoutRalriRaChart_textView_messageButton, "field 'textView_messageButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RalriRaChartView target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the chart's view fields are null, so its methods that touch them can no longer
    // be called.
    target.lineChartView = null;
    target.graphLoading = null;
    target.linearLayout_messageContainer = null;
    target.textView_messageText = null;
    target.textView_messageButton = null;
  }
}
