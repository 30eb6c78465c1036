/*
 * Runs a web-based trader login inside a WebView. The constructor reads the trader id and redirect
 * state from extras, starts a TradeUserSession for that trader, and sets up the WebView. When the
 * session loads, the trader's web login URL is opened, and after every page finishes, injected
 * JavaScript passes the page HTML and URL back through a JavaScript bridge. For one trader id, the
 * page text is parsed into two login values that are sent to the session. A successful login
 * closes the dialog with a result bundle that carries the redirect state.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.LoginField;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.view.dialog.MirovelDialog;
import com.mirovel.android.core.view.dialog.listener.OnDialogButtonClick;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import app.http.request.ErrorCode;
import app.logging.DimensionUnit;
import app.logging.LogFacade;
import app.trade.session.SessionListener;
import app.trade.session.TradeUserSession;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeWebLoginScreen extends BaseScreenView {

    @BindView(R.id.screenTradeWebLogin_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenTradeWebLogin_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenTradeWebLogin_webView)
    WebView webView;

    /**
     * The same session instance that is refreshed in the constructor later receives the parsed
     * credentials from HtmlBridge.
     */
    private TradeUserSession loginController;
    /**
     * Reused across bridge calls; each successful parse overwrites the two entries keyed by the
     * trader fields' tags.
     */
    private Map<String, String> loginParams;
    private String redirectPage;
    private Symbol redirectSymbol;
    private TradePrice tradePrice;
    /**
     * Set by onLoaded; HtmlBridge uses its first two entries as the keys for the parsed values.
     */
    private List<LoginField> traderFields;
    private String traderId;

    public TradeWebLoginScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        setContentAndBind(R.layout.screen_trade_web_login);

        setupToolbar(mirovelToolbar);

        mirovelToolbar.setTitle("Müşteri Girişi");

        // In dialog mode the toolbar takes full width and a fixed 56dp height. Its navigation icon
        // becomes a close action that dismisses the dialog.
        if (isDialog()) {
            mirovelToolbar.setSubtitle(null);

            ViewGroup.LayoutParams lp = mirovelToolbar.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height =
                    (int) DimensionUnit.DP.toFloatPixels(getContext(), 56);
            mirovelToolbar.setMinimumHeight(lp.height);
            mirovelToolbar.setLayoutParams(lp);
            mirovelToolbar.setNavigationToClose();
            mirovelToolbar.setNavigationOnClickListener(navigationClickListener);
        }

        if (extras != null) {
            traderId = extras.getString("EXTRAS_TRADER_ID");
            extras.getString("EXTRAS_TRADER_WEB_LOGIN_URL");

            if (extras.containsKey("EXTRA_REDIRECT_SYMBOL")) {
                redirectSymbol = Parcels.unwrap(extras.getParcelable("EXTRA_REDIRECT_SYMBOL"));
            }

            if (extras.containsKey("EXTRA_REDIRECT_PAGE"))
                redirectPage = extras.getString("EXTRA_REDIRECT_PAGE");

            if (extras.containsKey("EXTRAS_SYMBOL_TRADE_PRICE"))
                tradePrice = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
        }

        loginParams = new HashMap<>();
        // Loading stays on screen until a session callback or page event switches the state
        // layout.
        mirovelStateLayout.showLoading();
        // Field initialisers run before this constructor body, so loginCallback3 is already set
        // when it is passed here.
        loginController = TradeUserSession.create(loginCallback3, traderId);
        // refresh() drives the callbacks below; onLoaded is where the web login page gets loaded.
        loginController.refresh();
        setupWebView();
    }

    /**
     * onLoaded starts the web page and onLogin closes the screen. onFailure and onError show an
     * alert and leave the WebView in place for another try.
     */
    private SessionListener loginCallback3 = new SessionListener() {
        @Override
        public void onStart() {
            mirovelStateLayout.showProgress();
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onLoaded(SelsaNo2 selsaNo2, int i, List<LoginField> list,
                             TradeUserLoginParameters tradeUserLoginParameters) {

            webView.loadUrl(selsaNo2.getWebLoginUrl());
            traderFields = list;
        }

        @Override
        public void onLogin(TradeResponse<TradeQuery> tradeResponse) {
            mirovelStateLayout.showContent();

            Bundle bundle = new Bundle();
            // The login flag is always set. Redirect extras are added only when a redirect page
            // exists, so a symbol or price without a page is dropped.
            bundle.putBoolean("EXTRAS_LOGIN_STATUS", true);

            if (redirectPage != null) {
                bundle.putString("EXTRA_REDIRECT_PAGE", redirectPage);

                if (redirectSymbol != null) {
                    bundle.putParcelable("EXTRA_REDIRECT_SYMBOL",
                            Parcels.wrap(redirectSymbol));
                }

                if (tradePrice != null) {
                    bundle.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE",
                            Parcels.wrap(tradePrice));
                }
            }

            getDialog().dismiss(bundle);
        }

        @Override
        public void onRefresh(TradeResponse<TradeQuery> tradeResponse) {
        }

        @Override
        public void onFailure(TradeResponse<TradeQuery> tradeResponse) {
            // The server's info message is shown as it is.
            showLoginError(tradeResponse.getInfoMessage());
        }

        @Override
        public void onError(ErrorCode errorCode) {
            showLoginError("Login işlemi sırasında bir hata oluştu");
        }
    };

    /**
     * Returns the state layout to its content before the alert, so the page is visible again after
     * a failed attempt.
     */
    private void showLoginError(String message) {
        mirovelStateLayout.showContent();
        dialog().alert().title(R.string.Hata).content(message).positive(R.string.Kapat).show();
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView's own history; returning false leaves Back to the caller
        // once no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @OnClick(R.id.screenTradeWebLogin_textView_traderList)
    public void onClickTraderList() {
        // With a redirect pending, the trader list opens through openTraderList so the redirect
        // state travels along. Otherwise the screen goes to TraderListScreen from the stack with
        // BACK navigation.
        if (redirectPage != null) {
            openTraderList(redirectPage, redirectSymbol, tradePrice);
        } else {
            history().goTo(TraderListScreen.class)
                    .withExtraString("EXTRAS_NAVIGATION_TYPE", "BACK")
                    .fromStack()
                    .commit();
        }
    }

    private class LoginWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Escape the URL so it cannot break out of the JavaScript string literal
            String escapedUrl = url != null ? url.replace("\\", "\\\\").replace("'", "\\'") : null;
            // Every finished page reports its HTML and URL to the HTMLOUT bridge. Example: the URL
            // a'b becomes a\'b, so the quote stays inside the string literal; a null url is
            // inserted as the text null.
            webView.loadUrl("javascript:window.HTMLOUT.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>', '" + escapedUrl + "');");
            mirovelStateLayout.showContent();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mirovelStateLayout.showLoading();
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // The load is cancelled on any SSL error, and the user only sees an alert.
            handler.cancel();
            mirovelStateLayout.showContent();
            dialog().alert()
                    .title(R.string.SSL_Baglanti_Sorunu)
                    .content("Bu durum sunucunun SSL sertifikasıyla ilgili bir sorundan kaynaklanıyor olabilir.")
                    .positive("Vazgeç").show();
        }
    }

    public void setupWebView() {
        WebViewClient client = new LoginWebClient();

        webView.getSettings().setAppCacheEnabled(false);
        // JavaScript is needed both for the script injected in onPageFinished and for the bridge.
        // The name HTMLOUT must match the window.HTMLOUT call in that script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(client);
    }

    private class HtmlBridge {

        @JavascriptInterface
        public void showHTML(String html, String url) {
            LogFacade.info("TradeWebLoginScreen", "URL: " + url);

            // Only the trader id BizimYeni is parsed; for any other trader the URL is only logged.
            if ("BizimYeni".equals(traderId)) {
                // fromHtml drops the markup, so the checks below work on the page's visible text.
                String trim = Html.fromHtml(html).toString().trim();

                // Page text is expected as "weblogin;<first field>;<second field>"
                if (trim.contains(";") && trim.split(";").length >= 3) {
                    // Example: the text "weblogin; a ; b" gives tag weblogin, param1 a and param2
                    // b. Text with fewer than three parts, or a different first part, sends
                    // nothing.
                    String paramTag = trim.split(";")[0].trim();
                    String param1 = trim.split(";")[1].trim();
                    String param2 = trim.split(";")[2].trim();

                    if (paramTag.equals("weblogin")) {
                        // Values are keyed by the tags of the first two fields from onLoaded, in
                        // that order.
                        loginParams.put(traderFields.get(0).getTag(), param1);
                        loginParams.put(traderFields.get(1).getTag(), param2);
                        loginController.sendLoginParams(loginParams);
                    }
                }
            }
        }
    }

    /**
     * Dismissing with an empty bundle carries no login status, unlike the bundle built in onLogin.
     */
    private View.OnClickListener navigationClickListener = view -> {
        if (getDialog() != null) {
            getDialog().dismiss(new Bundle());
        }
    };

}
