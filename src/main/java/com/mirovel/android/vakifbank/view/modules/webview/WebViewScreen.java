/*
 * Shows one URL from the extras in a WebView under a titled toolbar. The constructor binds the
 * views, reads the URL and title with fallbacks, loads the page and installs the clients. The
 * WebViewClient keeps only the starting URL inside the WebView and sends any other navigation out
 * through an ACTION_VIEW intent.
 */
package com.mirovel.android.vakifbank.view.modules.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import app.logging.LogFacade;

public class WebViewScreen extends BaseScreenView {

    @BindView(R.id.screenWebView_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenWebView_webView)
    WebView webView;

    private String currentUrl;

    private WebChromeClient chromeClient = new WebChromeClient() {
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogFacade.info("WebViewScreen", "Url: " + url + " - Current URL: " + currentUrl);
            // Any link other than the loaded page is handed to an external app
            if (!url.equals(currentUrl)) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    getContext().startActivity(i);
                } catch (Exception e) {
                    LogFacade.logStackTrace(e);
                }
                // Returning true stops the WebView from loading this link itself.
                return true;
            }
            // false lets the WebView load the starting URL itself.
            return false;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Must run before mirovelToolbar or webView is used, because both stay null until they are
        // bound.
        setContentAndBind(R.layout.screen_web_view);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();

        // getString falls back to the default when the key is missing or maps to null.
        currentUrl = extras.getString("EXTRAS_URL", "http://marketapp.example");
        LogFacade.info("WebViewScreen", "URL: " + currentUrl);

        String title = extras.getString("EXTRAS_TITLE", "Market App");
        mirovelToolbar.setTitle(title);

        webView.loadUrl(currentUrl);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        // An ARGB value of 0x00000000 is fully transparent, so whatever is behind the WebView
        // shows through until the page draws.
        webView.setBackgroundColor(0x00000000);

        LogFacade.error("WebViewScreen", (Object) ("NewLog: " + currentUrl));

    }

}
