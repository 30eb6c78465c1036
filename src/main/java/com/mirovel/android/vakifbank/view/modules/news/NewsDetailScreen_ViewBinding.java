/*
 * Wires a NewsDetailScreen to its layout. The constructor finds six views by id and assigns them
 * to the screen's fields, failing on any missing or mistyped view. It also attaches a debouncing
 * click listener to the browser text view that calls onClickSource. unbind reverses this by
 * clearing the fields and removing that listener.
 */
package com.mirovel.android.vakifbank.view.modules.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class NewsDetailScreen_ViewBinding implements Unbinder {
  private NewsDetailScreen target;

  /**
   * Kept separately so that unbind can remove the click listener after the screen's own field has
   * been cleared.
   */
  private View browserView;

  public NewsDetailScreen_ViewBinding(final NewsDetailScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_textView_title, "field 'textView_title'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_textView_time, "field 'textView_time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_webView, "field 'webView'", WebView.class);
    // The view is fetched untyped first, so one lookup serves both the field cast and the
    // listener. The description names both the field and the method for the error raised if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.screenNewsDetail_textView_browser, "field 'textViewBrowser' and method 'onClickSource'");
    target.textViewBrowser = Utils.castView(view, R.id.screenNewsDetail_textView_browser, "field 'textViewBrowser'", TextView.class);
    browserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSource(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailScreen target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelStateLayout = null;
    target.mirovelToolbar = null;
    target.textView_title = null;
    target.textView_time = null;
    target.webView = null;
    target.textViewBrowser = null;

    browserView.setOnClickListener(null);
    browserView = null;
  }
}
