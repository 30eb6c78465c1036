/*
 * Shows the splash screen, starts the configuration services and launches MainActivity once two
 * things are done: configuration is ready and any app-to-app token from the launch URI has been
 * exchanged or dropped. The flags configReady and tokenProcessed are set from two listener
 * objects. Both sides call openMainWhenReady, so whichever finishes last does the launch.
 * Configuration and request failures show a retry dialog that restarts the services. Update
 * notices and redirect or message dialogs either let startup go on or end the process through
 * closeApp.
 */
package com.mirovel.android.vakifbank.view.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.UpdateNotice;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.LoginField;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.core.notifications.fcm.NotificationLauncherActivity;
import com.mirovel.android.core.view.dialog.DialogManager;
import com.mirovel.android.core.view.dialog.MirovelDialogBuilder;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;
import com.mirovel.android.vakifbank.ui.main.startup.ScreenPresenter;
import com.mirovel.android.vakifbank.view.main.login.LoginPresenter;
import com.mirovel.android.vakifbank.view.modules.symbol.RalriRaActivity;
import com.mirovel.android.vakifbank.view.modules.webview.WebViewActivity;

import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.util.StringUtils;
import app.logging.LogFacade;
import app.initialize.AppInitializeHelper;
import app.initialize.NotificationListenerAdapter;
import app.trade.session.SessionListener;

import java.util.List;

public class SplashActivity extends NotificationLauncherActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Filled by SplashActivity_ViewBinding inside setContentAndContinue and null before that.
     */
    @BindView(R.id.activitySplash_loading)
    ProgressBar progressBar;

    /**
     * Built in setContentAndContinue; the dialog callbacks use it to restart services, open the
     * landing page or fall back.
     */
    private AppInitializeHelper presenter;
    private DialogManager dialogManager;
    /**
     * Parsed from the launch intent; set back to null once the login listener reports any outcome.
     */
    private String appToAppToken;
    /**
     * Becomes true when there is no token to exchange or when the exchange has ended in any way.
     */
    private boolean tokenProcessed;
    private boolean configReady;
    /**
     * Keeps repeated exchangeAppToAppToken calls from starting a second login.
     */
    private boolean tokenExchangeStarted;
    /**
     * Set by navigateToWebPage; when non-empty, openMainWhenReady stacks WebViewActivity above
     * MainActivity.
     */
    private String introUrl;


    private String parseTokenFromIntent() {

        String value = null;
        try {

            Intent intent = getIntent();
            String data = intent.getDataString();
            // A null or empty data string means the app was not opened by a link, so there is no
            // token.
            if (!StringUtils.isNotEmpty(data)) {
                return null;
            }

            // A URI ending in "token/" yields an empty string, which exchangeAppToAppToken treats
            // as no token.
            if (data.matches("(.*)token/(.*)")) {
                value = data.replaceAll("(.*)token/(.*)", "$2");
            }
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }

        return value;
    }

    /**
     * Both flags must be true, so call order does not matter. For example, if configuration is
     * ready first while a login is pending, nothing happens until a tokenListener callback sets
     * tokenProcessed and calls this again.
     */
    private void openMainWhenReady() {
        if (tokenProcessed && configReady) {

            // Closes the splash and anything below it in the task before the new task is started.
            finishAffinity();

            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (StringUtils.isNotEmpty(introUrl)) {
                Intent intro = new Intent(this, WebViewActivity.class);
                intro.putExtra("EXTRAS_URL", introUrl);
                // The intro page goes on top, so Back from it returns to MainActivity.
                startActivities(new Intent[]{intent, intro});
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a theme mode has been saved, the current system night mode replaces it with DARK or
        // LIGHT; an undefined night mode leaves it unchanged.
        if (ThemePreferences.isThemeModeSaved(this)) {
            final int modeType = getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            switch (modeType) {
                case Configuration.UI_MODE_NIGHT_YES:
                    ThemePreferences.saveTheme(this, ThemeType.DARK);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    ThemePreferences.saveTheme(this, ThemeType.LIGHT);
                    break;
            }
        }



    }

    /**
     * Only logs; without setIntent, parseTokenFromIntent keeps reading the intent that first
     * launched the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogFacade.info(TAG, "AppToApp, OnNewIntent: " + intent);
    }

    /**
     * News and price alarms both open RalriRaActivity with the symbol code and finish the splash
     * without waiting for configuration.
     */
    @Override
    public void onNewsAlarm(String symbolCode) {
        openRalriRa(symbolCode, false);
    }

    @Override
    public void onPriceAlarm(String symbolCode) {
        openRalriRa(symbolCode, false);
    }

    /**
     * A console push tapped in the system tray opens the app as a launch does.
     */
    @Override
    protected void handleConsoleExtras(Bundle bundle) {
        setContentAndContinue();
    }

    /**
     * Receives the startup callbacks of the presenter built in setContentAndContinue.
     */
    private NotificationListenerAdapter configListener = new NotificationListenerAdapter() {

        @Override
        public void onUpdateNotice(UpdateNotice notice) {
            // A notice that allows continuing starts the token exchange and shows a dialog with an
            // optional link; otherwise the forced-update dialog is shown.
            if (notice.getShouldContinue()) {
                exchangeAppToAppToken();
                showOptionalLinkDialog(notice.getMessage(), notice.getLinkButtonText(), notice.getMessageButtonText(), notice.getLink());
            } else {
                showConfirmDialog(notice.getMessage(), notice.getLinkButtonText(), notice.getMessageButtonText(), notice.getLink());
            }
        }

        @Override
        public void onConfigurationReady() {
            // Set before the exchange, so with no token exchangeAppToAppToken marks the token
            // processed at once and the next call launches MainActivity straight away.
            configReady = true;
            exchangeAppToAppToken();
            openMainWhenReady();
        }

        @Override
        public void onConfigurationFailed(ResponseInfo info) {
            super.onConfigurationFailed(info);

            // Connection and parse failures have their own texts; every other one the server text.
            switch (info.getRequestResult()) {
                case FAIL_CONNECTION:
                    showErrorDialog(getString(R.string.Uygulama_calismak_icin_internet____));
                    break;
                case FAIL_NOT_CONNECTED:
                    showErrorDialog(getString(R.string.Uygulama_calismak_icin_internet____));
                    break;
                case FAIL_CANNOT_REACH_SERVER:
                    showErrorDialog(getString(R.string.Uygulama_calismak_icin_internet____));
                    break;
                case FAIL_PARSE:
                    showErrorDialog(getString(R.string.Veri_isleme_sirasinda_bir_hata____));
                    break;
                case FAIL_SERVER:
                default:
                    // Every other failure (empty or unreadable response, refused, not modified
                    // without a cache, bad URL) also gets the retry dialog instead of a silent
                    // splash.
                    showErrorDialog(getString(R.string.Sunucudan_veri_alinamadi____));
                    break;
            }
        }




        @Override
        public void onCloseApp() {
            LogFacade.info(TAG, "closeApp");
            closeApp();
        }

        // Uses the same mapping as configuration failures; each dialog's retry button runs
        // startServices again with the same listener.
        @Override
        public void onRequestFailed(ResponseInfo info) {
            super.onRequestFailed(info);

            switch (info.getRequestResult()) {
                case FAIL_CONNECTION:
                    showErrorDialog(getString(R.string.Uygulama_calismak_icin_internet____));
                    break;
                case FAIL_NOT_CONNECTED:
                    showErrorDialog(getString(R.string.Uygulama_calismak_icin_internet____));
                    break;
                case FAIL_CANNOT_REACH_SERVER:
                    showErrorDialog(getString(R.string.Uygulama_calismak_icin_internet____));
                    break;
                case FAIL_PARSE:
                    showErrorDialog(getString(R.string.Veri_isleme_sirasinda_bir_hata____));
                    break;
                case FAIL_SERVER:
                default:
                    // Every other failure (empty or unreadable response, refused, not modified
                    // without a cache, bad URL) also gets the retry dialog instead of a silent
                    // splash.
                    showErrorDialog(getString(R.string.Sunucudan_veri_alinamadi____));
                    break;
            }
        }

        @Override
        public void navigateToWebPage(String url) {
            LogFacade.info(TAG, "navigateToWebPage");
            // The intro page opens above MainActivity, so startup goes on as when ready.
            introUrl = url;
            // Goes through the normal ready path so the token exchange and the launch still
            // happen.
            onConfigurationReady();
        }

        @Override
        public void showRedirectDialog(String message, String url, String negativeButton, String positiveButton, boolean isLandingPage) {
            LogFacade.info(TAG, "showRedirectDialog");

            // On the landing-page path the exchange starts before the dialog, because declining
            // the dialog continues startup.
            if (isLandingPage) {
                exchangeAppToAppToken();
            }

            if(isLandingPage){
                // Landing page: accepting opens the URL and ends the process; declining or
                // cancelling opens the landing page instead.
                dialogManager.alert()
                        .title(R.string.VakifBank)
                        .content(message)
                        .positive(positiveButton, dialog -> {
                            try {
                                // If no app can handle the URL, the exception is logged and the
                                // app closes either way.
                                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                                closeApp();
                            } catch (android.content.ActivityNotFoundException anfe) {
                                LogFacade.logThrowable(TAG, anfe);
                                closeApp();
                            }
                        })
                        .negative(negativeButton, (dialog) -> {
                            presenter.openLandingPage();
                        })
                        .onCancel((dialog) -> {
                            presenter.openLandingPage();
                        })
                        .show();
           }else{
                // Not a landing page: every choice ends the process, whether accepting, declining
                // or dismissing.
                dialogManager.alert()
                        .title(R.string.VakifBank)
                        .content(message)
                        .positive(positiveButton, dialog -> {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                                closeApp();
                            } catch (android.content.ActivityNotFoundException anfe) {
                                LogFacade.logThrowable(TAG, anfe);
                                closeApp();
                            }
                        })
                        .negative(negativeButton, (dialog) -> {
                            closeApp();
                        })
                        .onDismiss((dialog) -> {
                            closeApp();
                        })
                        .show();
            }
        }

        // The title argument becomes the dialog body and the message argument the button label.
        @Override
        public void showMessageDialog(String title, String message, boolean isLandingPage) {
            if (isLandingPage) {
                exchangeAppToAppToken();
            }

            LogFacade.info(TAG, "showMessageDialog");

            if (isLandingPage) {
                dialogManager.alert()
                        .title(R.string.VakifBank)
                        .content(title)
                        .positive(message)
                        .onDismiss((dialog) -> {
                            // Dismissal continues startup with the landing page.
                            presenter.openLandingPage();
                        })
                        .show();
        }else{
                dialogManager.alert()
                        .title(R.string.VakifBank)
                        .content(title)
                        .positive(message)
                        .onDismiss((dialog) -> {
                            // Outside the landing-page flow, dismissal ends the process.
                            closeApp();
                        })
                        .show();
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        @Override
        public void onDone() {
            super.onDone();
        }
    };



    /**
     * Reports how the token login ended. Every outcome except onLoaded and onStart is handled the
     * same way: mark the token processed, drop it and try to open MainActivity, so a failed login
     * still reaches MainActivity.
     */
    private SessionListener tokenListener = new SessionListener() {
        @Override
        public void onLoaded(SelsaNo2 selsaNo, int tabCount, List<LoginField> loginFields, TradeUserLoginParameters tradeUserLoginParameters) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFailure(TradeResponse<TradeQuery> tokenResponse) {
            tokenProcessed = true;
            appToAppToken = null;
            openMainWhenReady();
        }

        @Override
        public void onRefresh(TradeResponse<TradeQuery> response) {
            tokenProcessed = true;
            appToAppToken = null;
            openMainWhenReady();
        }

        @Override
        public void onLogin(TradeResponse<TradeQuery> response) {
            tokenProcessed = true;
            appToAppToken = null;
            openMainWhenReady();
        }

        @Override
        public void onError(ErrorCode errorType) {
            tokenProcessed = true;
            appToAppToken = null;
            openMainWhenReady();
        }

        @Override
        public void onStop() {
            tokenProcessed = true;
            appToAppToken = null;
            openMainWhenReady();
        }
    };

    /**
     * Entry point for startup, also reached from handleConsoleExtras. dialogManager is created
     * before startServices because the listener callbacks may show dialogs as soon as services
     * run.
     */
    @Override
    public void setContentAndContinue() {

        setContentView(R.layout.activity_splash);
        // Must follow setContentView, since the binding looks up the progress bar in the inflated
        // decor view.
        new SplashActivity_ViewBinding(this, getWindow().getDecorView());

        // SRC_IN replaces the spinner's colour with white while keeping its shape.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.SRC_IN);

        appToAppToken = parseTokenFromIntent();

        LogFacade.info(TAG, "AppToAppToken present: " + (appToAppToken != null));

        presenter = ScreenPresenter.create(configListener);
        dialogManager = new DialogManager(this);
        presenter.startServices();
    }

    /**
     * Can be called more than once, from readiness, update and dialog callbacks; only the first
     * call with a token held starts an exchange.
     */
    private void exchangeAppToAppToken() {
        // Treats null and an empty string alike as no token.
        if (StringUtils.isNotEmpty(appToAppToken)) {
            if (!tokenExchangeStarted) {
                tokenExchangeStarted = true;
                LoginPresenter.create(tokenListener)
                        .login(appToAppToken);
            }
        } else {
            // With no token there is nothing to wait for, so only configuration readiness gates
            // the launch.
            tokenProcessed = true;
        }

    }

    /**
     * Finishes the activity and then kills the app's own process, so nothing after this call in a
     * callback takes effect.
     */
    public void closeApp(){
        finish();
        Process.killProcess(Process.myPid());
    }

    private void openRalriRa(String symbolCode, boolean isNotification) {
        Intent intent = new Intent(this, RalriRaActivity.class);
        intent.putExtra("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION", symbolCode);
        startActivity(intent);
        finish();
    }

    /**
     * Not cancellable, so the user must either retry, which starts the services again, or close
     * the app.
     */
    private void showErrorDialog(String message) {
        dialogManager.alert()
                .title(R.string.VakifBank)
                .content(message)
                .positive(R.string.Tekrar_Dene, (dialogInterface) -> {
                    presenter.startServices();
                })
                .negative(R.string.Kapat, (dialogInterface) -> {
                    closeApp();
                })
                .cancellable(false)
                .show();
    }

    /**
     * Forced-update dialog: accepting and cancelling both open the URL and close the app, and
     * declining only closes it, so every path leaves the app.
     */
    private void showConfirmDialog(String message, String postiveText, String negativeText, String url) {
        dialogManager.alert()
                .title(R.string.VakifBank)
                .content(message)
                .positive(postiveText, (dialogInterface) -> {
                    openUrlAndClose(url);
                })
                .negative(negativeText, (dialogInterface) -> {
                    // A forced update cannot be skipped.
                    closeApp();
                })
                .onCancel((dialogInterface) -> {
                    openUrlAndClose(url);
                })
                .show();
    }

    /**
     * The link button is added only for a URL that is non-null, non-empty and not the literal text
     * "null". Declining or cancelling calls fallbackStartup.
     */
    private void showOptionalLinkDialog(String message, String lovoLabel, String longoLabel, String url) {

        MirovelDialogBuilder.Base builder = dialogManager.alert()
                .title(R.string.VakifBank)
                .content(message);

        if (url != null && !url.isEmpty() && !"null".equals(url)) {
            builder.positive(lovoLabel, (dialogInterface) -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                    closeApp();
                } catch (android.content.ActivityNotFoundException anfe) {
                    LogFacade.logThrowable(TAG, anfe);
                    closeApp();
                }
            });
        }

        builder
                .negative(longoLabel, (dialogInterface) -> {
                    presenter.fallbackStartup();
                })
                .onCancel((dialogInterface) -> {
                    presenter.fallbackStartup();
                });

        builder.show();
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW and closes either way; a missing handler
     * is only logged.
     */
    private void openUrlAndClose(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
            closeApp();
        } catch (android.content.ActivityNotFoundException anfe) {
            LogFacade.logThrowable(TAG, anfe);
            closeApp();
        }
    }
}
