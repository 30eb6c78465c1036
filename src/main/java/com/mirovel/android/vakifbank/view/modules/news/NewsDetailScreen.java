/*
 * Shows one news item passed in the bundle. The title and time come straight from the entity,
 * while a News3Presenter fetches the body, which is rendered as HTML in a WebView after a
 * stylesheet placeholder is swapped for a theme-specific stylesheet on the CDN. A progress overlay
 * covers the content from construction until the WebView finishes a page or the loader reports an
 * error. For items whose source is "KAP" and that have a reference, a browser link is shown, and
 * its tag carries the reference for onClickSource to open. Without a news entity in the bundle,
 * the screen navigates back.
 */
package com.mirovel.android.vakifbank.view.modules.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import app.mirovel.core.MirovelCore;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.LogFacade;
import app.news.news3.News3Callback;
import app.news.news3.News3Presenter;

import org.parceler.Parcels;

public class NewsDetailScreen extends BaseScreenView {

    @BindView(R.id.screenNewsDetail_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenNewsDetail_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenNewsDetail_textView_title)
    TextView textView_title;
    @BindView(R.id.screenNewsDetail_textView_time)
    TextView textView_time;
    @BindView(R.id.screenNewsDetail_webView)
    WebView webView;

    @BindView(R.id.screenNewsDetail_textView_browser)
    TextView textViewBrowser;

    /**
     * onPageFinished sets this to true, and nothing in this class resets it.
     */
    private boolean pageLoaded = false;
    private News3Entity news;

    private News3Presenter contentLoader;

    public NewsDetailScreen(ScreenProperties properties, Bundle bundle) {
        super(properties, bundle);

        setContentAndBind(R.layout.screen_news_detail);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelToolbar.setTitle(getString(R.string.Haber_Detay));

        // The entity is checked before it is unwrapped, so a bundle without EXTRAS_NEWS_ENTITY
        // takes the back branch instead of unwrapping null.
        if(bundle != null && bundle.getParcelable("EXTRAS_NEWS_ENTITY") != null){
            news = Parcels.unwrap(bundle.getParcelable("EXTRAS_NEWS_ENTITY"));

            // This replaces the title set just above. It falls back to a fixed string resource
            // when the caller passes no EXTRAS_NEWS_TITLE.
            String newsTitle = bundle.getString("EXTRAS_NEWS_TITLE", getContext().getString(R.string.HABER_DETAYI));
            mirovelToolbar.setTitle(newsTitle);

            textView_title.setText(news.getTitle());
            textView_time.setText(news.getDateFormatted("DD.MM.YYYY, hh:mm:ss"));

            // The WebView is set up before load() is called, so the client is already attached
            // whenever the callback loads HTML.
            webView.setBackgroundColor(getResources().getColor(R.color.transparent));
            webView.setWebViewClient(webViewClient);
            webView.setScrollContainer(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            // The body arrives through contentCallback. Only the text passed to showErrorMessage
            // is ever rendered into the WebView.
            contentLoader = News3Presenter.create(contentCallback, news);
            contentLoader.load();

            if ("KAP".equals(news.getSource()) && news.getSourceReference() != null && !news.getSourceReference().isEmpty()) {
                // The reference is kept as the view's tag so that onClickSource can read it from
                // the clicked view.
                textViewBrowser.setTag(news.getSourceReference());
                textViewBrowser.setVisibility(View.VISIBLE);
            } else {
                textViewBrowser.setVisibility(View.GONE);
            }
        }
        else{
            history().back().commit();
        }

        // This runs on both branches. The overlay is cleared later by onPageFinished or by the
        // error callbacks.
        mirovelStateLayout.showProgressOverContent();
    }

    @OnClick(R.id.screenNewsDetail_textView_browser)
    protected void onClickSource(View view){
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Any exception, whether from a missing handler or a tag that fails the cast or parse,
            // ends in the same toast.
            i.setData(Uri.parse((String) view.getTag()));
            getActivity().startActivity(i);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Görüntülenecek uygulama bulunamadı.", Toast.LENGTH_SHORT).show();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished page hides the overlay raised by the constructor or by onPageStarted.
            mirovelStateLayout.showContent();
            pageLoaded = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mirovelStateLayout.showProgressOverContent();

            // once the content has loaded, further navigation inside the view is blocked
            if (pageLoaded) {
                view.stopLoading();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-web schemes are handed to other apps; if none can handle them, a toast is shown,
            // as in onClickSource.
            if (!StringUtils.isWebUrl(url)) {
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "Görüntülenecek uygulama bulunamadı.", Toast.LENGTH_SHORT).show();
                }
                return true;
            } else {
                // Web URLs get the default handling, under which the WebView loads them itself.
                // Once pageLoaded is set, onPageStarted stops those loads.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    private News3Callback contentCallback = new News3Callback() {

        @Override
        public void showItems(UploadSnapshot snapshot) {
        }

        @Override
        public void showError(ResponseInfo responseInfo) {
            // A plain error only drops the overlay; nothing is loaded into the WebView.
            mirovelStateLayout.showContent();
        }

        @Override
        public void showErrorMessage(ResponseInfo responseInfo, String text) {
            mirovelStateLayout.showContent();
            // With no base URL and no history URL, the themed string is rendered directly as UTF-8
            // text/html.
            webView.loadDataWithBaseURL(null, applyCssTheme(text, webView.getContext()), "text/html", "UTF-8", null);
        }
    };

    private String applyCssTheme(String responseString, Context context) {
        // The log orders the ternary the opposite way from the replace below, but it names the
        // same file for each theme.
        LogFacade.debug("NewsDetailScreen", (Object) ("cssUrl:" + MirovelCore.getServerUrls().getConfigValue("cdnURL") + (ThemePreferences.isDarkTheme(context) ? "css/styleDark.css" : "css/styleLight.css")));
        // Every occurrence of mirovel_custom.css is replaced by cdnURL followed directly by
        // css/styleDark.css or css/styleLight.css. With a cdnURL of "X/" in the dark theme, the
        // reference becomes X/css/styleDark.css. No separator is added, so cdnURL must end with a
        // slash.
        responseString = responseString.replace("mirovel_custom.css", MirovelCore.getServerUrls().getConfigValue("cdnURL") + (!ThemePreferences.isDarkTheme(context) ? "css/styleLight.css" : "css/styleDark.css"));
        return responseString;
    }
}
