/*
 * Connects RalriRaTabViewProcessor's container and title arrays to views under a given root view,
 * in the order of the data, news and analysis ids, so index i of each array belongs to the same
 * tab; unbind clears both arrays.
 */
package com.mirovel.android.vakifbank.view.modules.symbol;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class RalriRaTabViewProcessor_ViewBinding implements Unbinder {
  private RalriRaTabViewProcessor target;

  public RalriRaTabViewProcessor_ViewBinding(RalriRaTabViewProcessor target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or names a view of another type, so a layout without
    // all three tabs fails at bind time.
    target.containers = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTab_frameLayout_dataContainer, "field 'containers'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTab_frameLayout_newsContainer, "field 'containers'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTab_frameLayout_analysisContainer, "field 'containers'", FrameLayout.class));
    target.textViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTab_textView_data, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTab_textView_news, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutRalriRaTab_textView_analysis, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    RalriRaTabViewProcessor target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containers = null;
    target.textViews = null;
  }
}
