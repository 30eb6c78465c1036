/*
 * Looks up the toolbar and WebView of a WebViewScreen by id in the given root view, and clears
 * both fields on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class WebViewScreen_ViewBinding implements Unbinder {
  private WebViewScreen target;

  public WebViewScreen_ViewBinding(WebViewScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenWebView_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.screenWebView_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewScreen target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.webView = null;
  }
}
