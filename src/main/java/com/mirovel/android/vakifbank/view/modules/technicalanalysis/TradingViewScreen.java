/*
 * Shows a chart for one symbol in a web view. The symbol comes from the EXTRAS_SYMBOL extra, and a
 * URL built from a server config value, the device id, the symbol's codes and the theme is loaded.
 * The close icon and content state appear only once the page finishes, and back steps through web
 * history before closing the activity.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import cv.StateLayout;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;

import org.parceler.Parcels;

public class TradingViewScreen extends BaseScreenView {

	@BindView(R.id.activityTradingView_imageView_close)
	ImageView imageViewClose;

	@BindView(R.id.activityTechnicalAnalysis_linearLayout_container)
	LinearLayout linearLayoutContainer;

	@BindView(R.id.activityTradingView_stateLayout)
	StateLayout stateLayout;

	@BindView(R.id.activityTradingView_webView)
	WebView webView;

	private Symbol symbol;
	/**
	 * Stays empty unless a symbol is found; it is then both logged and loaded.
	 */
	private String url = "";


	@SuppressLint("SetJavaScriptEnabled")
	public TradingViewScreen(ScreenProperties screenProperties, Bundle extras) {
		super(screenProperties, extras);
		setContentAndBind(R.layout.activity_trading_view);
		// Fully transparent, so the screen's own background shows until the page draws.
		webView.setBackgroundColor(0x00000000);
		if (extras != null) {
			// With no extras nothing is loaded; with extras but no symbol, an error dialog is
			// shown instead.
			symbol = (Symbol) Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"));
			if (symbol != null) {
				webView.getSettings().setAppCacheEnabled(false);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setSupportZoom(true);
				webView.setVerticalScrollBarEnabled(true);

				WebViewClient client = new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						// The close icon is revealed only after a page finishes loading, as the
						// state layout switches to content.
						imageViewClose.setVisibility(View.VISIBLE);
						stateLayout.showContent();
					}
				};
				webView.setWebViewClient(client);
				// Query parameters are appended directly after the configured value, so that value
				// must end with its own separator; the symbol's cloud code and display code are
				// inserted without encoding.
				url = MirovelCore.getServerUrls().getConfigValue("tradingViewURL") + "udid="
						+ MirovelCore.getUserCache().getDeviceId() + "&symbol=" + symbol.getCloudCode() + "&symboldisplay=" + symbol.getDisplayCode() + "&orientation=landscape&interval=D&lang=tr";

				// Only the dark theme adds a parameter; the light theme sends none.
				if (ThemePreferences.isDarkTheme(getContext()))
					url = url + "&theme=dark";

				LogFacade.info("TradingScreenView", "Url: " + url);
				webView.loadUrl(url);

			} else {
				showDialogMessage("Sembol tanımı bulunamadı");
			}
		}
	}

	@Override
	public boolean onBackPressed() {
		// Consumes every back press: it goes back in web history when it can, and otherwise
		// finishes the activity.
		if (webView.canGoBack())
			webView.goBack();
		else
			getActivity().finish();
		return true;
	}

	@OnClick(R.id.activityTradingView_imageView_close)
	public void onImageCloseClicked() {
		getActivity().finish();
	}
}
