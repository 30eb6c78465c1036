/*
 * Lets a user, in an app that allows it, pick a build environment. Under CUSTOM the user can also
 * override the settings URL, data URL, trade URL, trader id and web login URL, and any mode can
 * change the SSL verify type. The choice is saved as JSON in shared preferences and the process
 * restarts. On creation one settings request starts per configured settings URL; each one fills
 * serverSettings and marks loadStatus, and once every entry is marked the progress dialog closes
 * and refreshOptions recomputes the picks. Candidate lists combine a Default entry,
 * server-reported values and client parameters, then drop duplicate values so each appears once
 * under its highest-priority source.
 */
package com.mirovel.android.core.urlmodeselection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mirovel.android.core.configuration.model.BuildEnvironment;
import com.mirovel.android.core.configuration.model.ParameterMap;

import app.mirovel.core.MirovelCore;
import app.mirovel.core.ResourceIds;
import com.mirovel.android.vakifbank.R;
import app.trade.config.Ads;
import app.concurrent.Threads;
import app.http.request.SslMode;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class URLModeSelectionActivity extends Activity {

    /**
     * Turns an option into the label shown in a selection dialog; PlainTextProvider covers String
     * options.
     */
    interface TextProvider<T> {
        CharSequence getText(T object);
    }

    /**
     * Receives the option the user tapped in a selection dialog.
     */
    private interface SelectionListener<T> {
        void onSelected(T selected);
    }

    /**
     * One entry per settings URL being fetched: false while its request is out, true once it
     * finished, whether or not it produced a result.
     */
    private Map<BuildEnvironment, Boolean> loadStatus = new HashMap<>();
    /**
     * Parsed server responses keyed by environment; an environment whose request failed or gave no
     * result has no entry, so server-sourced options exist only for environments that answered.
     */
    private Map<BuildEnvironment, UrlModeServerSettings> serverSettings = new HashMap<>();
    private ProgressDialog progressDialog;
    /**
     * Starts as the core's current URL mode; it decides which buttons are enabled and which
     * defaults refreshOptions picks.
     */
    private BuildEnvironment selectedMode;
    /**
     * Current pick for each overridable value; refreshOptions overwrites all five whenever the
     * mode changes or loading completes, so a manual pick lasts only until then.
     */
    private UrlModeOption settingsUrlOption;
    private UrlModeOption dataUrlOption;
    private UrlModeOption tradeUrlOption;
    private UrlModeOption traderIdOption;
    private UrlModeOption webLoginUrlOption;
    /**
     * Holds either the literal Default or an SslMode name, and is replaced in onCreate by the
     * core's current verify type name.
     */
    private String sslVerifyType = "Default";
    private Button urlModeButton;
    private Button settingsUrlButton;
    private Button dataUrlButton;
    private Button tradeUrlButton;
    private Button traderIdButton;
    private Button webLoginUrlButton;
    private Button sslVerifyTypeButton;
    private Button okButton;
    private Button cancelButton;
    private Button resetButton;

    /**
     * Opens the progress dialog only if it is not already visible; any exception from showing it
     * is printed, not thrown.
     */
    private void showProgress() {
        try {
            if (!this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Settings URL candidates come only from the client's settings URL map, so they exist for
     * every configured environment even before any server has answered.
     */
    private List<UrlModeOption> buildSettingsUrlOptions() {
        List<UrlModeOption> options = new ArrayList();
        options.add(defaultOption());
        for (Map.Entry<BuildEnvironment, String> settings : MirovelCore.getCoreSettings().getSettingsUrls().entrySet()) {
            options.add(new UrlModeOption(settings.getKey(), "Client", "settingsURL", settings.getValue(), ""));
        }
        // Sorts and deduplicates the list in place.
        removeShadowedOptions(options);
        return options;
    }

    /**
     * Data URL candidates combine each answered server's dataURL, added even when empty, with any
     * client dataURL parameter; a client value equal to a PROD, TEST or DEV server value is
     * dropped, since every client entry ranks below those server entries.
     */
    private List<UrlModeOption> buildDataUrlOptions() {
        List<UrlModeOption> options = new ArrayList();
        options.add(defaultOption());
        for (Map.Entry<BuildEnvironment, UrlModeServerSettings> settings : this.serverSettings.entrySet()) {
            options.add(new UrlModeOption(settings.getKey(), "Server", "dataURL", settings.getValue().getDataUrl(), ""));
        }
        for (Map.Entry<BuildEnvironment, ParameterMap> parameters : MirovelCore.getCoreSettings().getParameters().entrySet()) {
            if (parameters.getValue().containsKey("dataURL")) {
                options.add(new UrlModeOption(parameters.getKey(), "Client", "dataURL", parameters.getValue().get("dataURL"), ""));
            }
        }
        removeShadowedOptions(options);
        return options;
    }

    /**
     * Works like the data URL list, but each entry also carries a trade server key, from the
     * server response or the client's tradeServerKey parameter, so picking a trade URL also picks
     * its key.
     */
    private List<UrlModeOption> buildTradeUrlOptions() {
        List<UrlModeOption> options = new ArrayList();
        options.add(defaultOption());
        for (Map.Entry<BuildEnvironment, UrlModeServerSettings> settings : this.serverSettings.entrySet()) {
            options.add(new UrlModeOption(settings.getKey(), "Server", "tradeURL", settings.getValue().getTradeUrl(), settings.getValue().getTradeKey()));
        }
        for (Map.Entry<BuildEnvironment, ParameterMap> parameters : MirovelCore.getCoreSettings().getParameters().entrySet()) {
            if (parameters.getValue().containsKey("tradeURL")) {
                options.add(new UrlModeOption(parameters.getKey(), "Client", "tradeURL", parameters.getValue().get("tradeURL"), parameters.getValue().get("tradeServerKey")));
            }
        }
        removeShadowedOptions(options);
        return options;
    }

    /**
     * Trader id candidates are the first broker's id from each server response plus any client
     * debugFirstBrokerId parameter.
     */
    private List<UrlModeOption> buildTraderIdOptions() {
        List<UrlModeOption> options = new ArrayList();
        options.add(defaultOption());
        for (Map.Entry<BuildEnvironment, UrlModeServerSettings> settings : this.serverSettings.entrySet()) {
            options.add(new UrlModeOption(settings.getKey(), "Server", "debugFirstBrokerId", settings.getValue().getTraderId(), ""));
        }
        for (Map.Entry<BuildEnvironment, ParameterMap> parameters : MirovelCore.getCoreSettings().getParameters().entrySet()) {
            if (parameters.getValue().containsKey("debugFirstBrokerId")) {
                options.add(new UrlModeOption(parameters.getKey(), "Client", "debugFirstBrokerId", parameters.getValue().get("debugFirstBrokerId"), ""));
            }
        }
        removeShadowedOptions(options);
        return options;
    }

    /**
     * Web login candidates are the first broker's webLoginURL from each server response plus any
     * client debugFirstBrokerWebLoginUrl parameter.
     */
    private List<UrlModeOption> buildWebLoginUrlOptions() {
        List<UrlModeOption> options = new ArrayList();
        options.add(defaultOption());
        for (Map.Entry<BuildEnvironment, UrlModeServerSettings> settings : this.serverSettings.entrySet()) {
            options.add(new UrlModeOption(settings.getKey(), "Server", "debugFirstBrokerWebLoginUrl", settings.getValue().getWebLoginUrl(), ""));
        }
        for (Map.Entry<BuildEnvironment, ParameterMap> parameters : MirovelCore.getCoreSettings().getParameters().entrySet()) {
            if (parameters.getValue().containsKey("debugFirstBrokerWebLoginUrl")) {
                options.add(new UrlModeOption(parameters.getKey(), "Client", "debugFirstBrokerWebLoginUrl", parameters.getValue().get("debugFirstBrokerWebLoginUrl"), ""));
            }
        }
        removeShadowedOptions(options);
        return options;
    }

    /**
     * Runs through Threads.dispatch after each request finishes. Only when the dialog is still
     * showing and every loadStatus entry is true does it close the dialog and recompute the picks
     * from the now complete serverSettings.
     */
    private void checkLoadComplete() {
        try {
            // The isShowing check makes the final refresh happen once: the first call that finds
            // everything loaded dismisses the dialog, so any later call does nothing.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                boolean totalChecked = true;
                for (Map.Entry<BuildEnvironment, Boolean> status : this.loadStatus.entrySet()) {
                    if (!((Boolean) status.getValue()).booleanValue()) {
                        totalChecked = false;
                    }
                }
                if (totalChecked) {
                    this.progressDialog.dismiss();
                    updateButtonStates();
                    refreshOptions();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The placeholder is tagged CUSTOM, giving priority 0, and holds the value Default, which
     * getDisplayText shows as DEFAULT. Saving it stores the literal string Default, trade key
     * included.
     */
    private UrlModeOption defaultOption() {
        return new UrlModeOption(BuildEnvironment.CUSTOM, "Default", "Default", "Default", "Default");
    }

    /**
     * Wires up the screen and starts loading server settings last, after a first refreshOptions
     * pass has already filled the buttons from client data alone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app info forbids URL mode selection, the activity closes before any layout,
        // field or request setup.
        if(!MirovelCore.getAppInfo().isUrlModeSelectionAllowed()) {
            finish();
            return;
        }

        setContentView(ResourceIds.activity_url_mode_selection);

        this.progressDialog = new ProgressDialog(this);
        this.urlModeButton = (Button) findViewById(R.id.activityURLModeSelection_button_urlMode);
        this.settingsUrlButton = (Button) findViewById(R.id.activityURLModeSelection_button_settingsURL);
        this.dataUrlButton = (Button) findViewById(R.id.activityURLModeSelection_button_dataURL);
        this.tradeUrlButton = (Button) findViewById(R.id.activityURLModeSelection_button_tradeURL);
        this.traderIdButton = (Button) findViewById(R.id.activityURLModeSelection_button_traderId);
        this.webLoginUrlButton = (Button) findViewById(R.id.activityURLModeSelection_button_tradeWebLoginURL);
        this.sslVerifyTypeButton = (Button) findViewById(R.id.activityURLModeSelection_button_tradeSSlVerifyType);
        this.okButton = (Button) findViewById(R.id.activityURLModeSelection_button_ok);
        this.cancelButton = (Button) findViewById(R.id.activityURLModeSelection_button_cancel);
        this.resetButton = (Button) findViewById(R.id.activityURLModeSelection_button_reset);

        // This first pass runs before any server response, so the defaults come from client
        // settings only; checkLoadComplete repeats it once all responses are in.
        this.selectedMode = MirovelCore.getUrlMode();
        updateButtonStates();
        refreshOptions();

        this.urlModeButton.setText(this.selectedMode.name());
        // Changing the mode re-enables or disables the override buttons and replaces all five
        // picks with the new mode's defaults.
        this.urlModeButton.setOnClickListener(v -> showSelectionDialog("Select URL Mode", Arrays.asList(BuildEnvironment.values()), Enum::name, (BuildEnvironment value) -> {
            selectedMode = value;
            urlModeButton.setText(value.name());
            updateButtonStates();
            refreshOptions();
        }));
        // Each list is rebuilt on every tap, so it includes server responses that arrived after
        // the screen opened.
        this.settingsUrlButton.setOnClickListener(v -> showSelectionDialog("Select Settings URL", buildSettingsUrlOptions(), UrlModeOption::getDisplayText, (UrlModeOption value) -> {
            settingsUrlButton.setText(value.getDisplayText());
            settingsUrlOption = value;
        }));
        this.dataUrlButton.setOnClickListener(v -> showSelectionDialog("Select Data URL", buildDataUrlOptions(), UrlModeOption::getDisplayText, (UrlModeOption value) -> {
            dataUrlButton.setText(value.getDisplayText());
            dataUrlOption = value;
        }));
        this.tradeUrlButton.setOnClickListener(v -> showSelectionDialog("Select Trade URL", buildTradeUrlOptions(), UrlModeOption::getDisplayText, (UrlModeOption value) -> {
            tradeUrlButton.setText(value.getDisplayText());
            tradeUrlOption = value;
        }));
        this.traderIdButton.setOnClickListener(v -> showSelectionDialog("Select Trader Id", buildTraderIdOptions(), UrlModeOption::getDisplayText, (UrlModeOption value) -> {
            traderIdButton.setText(value.getDisplayText());
            traderIdOption = value;
        }));
        this.webLoginUrlButton.setOnClickListener(v -> showSelectionDialog("Select Trader Web Login URL", buildWebLoginUrlOptions(), UrlModeOption::getDisplayText, (UrlModeOption value) -> {
            webLoginUrlButton.setText(value.getDisplayText());
            webLoginUrlOption = value;
        }));


        // The button starts from the core's current verify type name rather than from Default.
        this.sslVerifyType= MirovelCore.getCoreSettings().getSslVerifyType().name();

        this.sslVerifyTypeButton.setText(sslVerifyType);
        this.sslVerifyTypeButton.setOnClickListener(v -> {
            // The choices are the literal Default plus the VERIFY and PINNED names, and the picked
            // string is saved as is.
            List<String> sslVerifyTypes = new ArrayList();
            sslVerifyTypes.add("Default");
            sslVerifyTypes.add(SslMode.VERIFY.name());
            sslVerifyTypes.add(SslMode.PINNED.name());

            showSelectionDialog("Select SSL Verify Type", sslVerifyTypes, PlainTextProvider.INSTANCE, (String value) -> {
                sslVerifyTypeButton.setText(value);
                sslVerifyType = value;
            });
        });

        this.cancelButton.setOnClickListener(v -> URLModeSelectionActivity.this.finish());

        // OK saves every current pick, Default placeholders included, and then finishes.
        // restartApp exits the process, so nothing placed after it would run.
        this.okButton.setOnClickListener(v -> {
            // The trade key comes from the trade URL pick, so it always matches the source of the
            // chosen trade URL.
            saveSettings(new UrlModeSettings(selectedMode.name(), settingsUrlOption.getValue(), dataUrlOption.getValue(), tradeUrlOption.getValue(), tradeUrlOption.getServerKey(), traderIdOption.getValue(), webLoginUrlOption.getValue(), sslVerifyType));
            URLModeSelectionActivity.this.finish();
            restartApp();
        });

        this.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset stores a settings object whose eight fields are all empty strings rather
                // than removing the stored key.
                URLModeSelectionActivity.this.saveSettings(new UrlModeSettings());
                URLModeSelectionActivity.this.finish();
                URLModeSelectionActivity.this.restartApp();
            }
        });

        // Loading starts once the screen is fully wired, and the progress dialog it opens stays up
        // until every request has finished.
        loadServerSettings();
    }

    /**
     * Stores the settings as one JSON string under Ads.URL_MODE_SETTINGS_KEY in a private
     * preferences file named after the package. commit writes synchronously, which matters because
     * restartApp ends the process right after. A JSON error is printed and nothing is written.
     */
    private void saveSettings(UrlModeSettings settings) {
        // Only persisted when the application is debuggable
        if ((getApplicationInfo().flags & 2) != 0) {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "URLModeSelectionPreferences", 0);
            try {
                sharedPreferences.edit().putString(Ads.URL_MODE_SETTINGS_KEY, settings.toJSON().toString()).commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Launches the app's launcher activity as a fresh task and then exits with status 0, so the
     * app comes back in a new process.
     */
    private void restartApp() {
        startActivity(Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent()));
        Runtime.getRuntime().exit(0);
    }

    /**
     * Chooses a default for each of the five values for the selected mode, then swaps each choice
     * for the matching entry of its candidate list and writes the button labels.
     */
    private void refreshOptions() {
        Map<BuildEnvironment, String> clientSettings = MirovelCore.getCoreSettings().getSettingsUrls();
        Map<BuildEnvironment, ParameterMap> clientParameters = MirovelCore.getCoreSettings().getParameters();
        ParameterMap clientParameter = clientParameters.get(this.selectedMode);
        UrlModeServerSettings serverSetting = this.serverSettings.get(this.selectedMode);

        // For CUSTOM without its own settings URL, the value falls back to TEST, then DEV, then
        // PROD, whichever the client map has first. For example, with only DEV and PROD
        // configured, the DEV URL is used, still tagged CUSTOM.
        if (this.selectedMode == BuildEnvironment.CUSTOM && clientSettings.containsKey(BuildEnvironment.CUSTOM) == false && clientSettings.containsKey(BuildEnvironment.TEST)) {
            this.settingsUrlOption = new UrlModeOption(this.selectedMode, "Client", "settingsURL", clientSettings.get(BuildEnvironment.TEST), "");
        } else if (this.selectedMode == BuildEnvironment.CUSTOM && clientSettings.containsKey(BuildEnvironment.CUSTOM) == false && clientSettings.containsKey(BuildEnvironment.DEV)) {
            this.settingsUrlOption = new UrlModeOption(this.selectedMode, "Client", "settingsURL", clientSettings.get(BuildEnvironment.DEV), "");
        } else if (this.selectedMode == BuildEnvironment.CUSTOM && clientSettings.containsKey(BuildEnvironment.CUSTOM) == false && clientSettings.containsKey(BuildEnvironment.PROD)) {
            this.settingsUrlOption = new UrlModeOption(this.selectedMode, "Client", "settingsURL", clientSettings.get(BuildEnvironment.PROD), "");
        } else if (clientSettings.containsKey(this.selectedMode)) {
            this.settingsUrlOption = new UrlModeOption(this.selectedMode, "Client", "settingsURL", clientSettings.get(this.selectedMode), "");
        } else {
            this.settingsUrlOption = defaultOption();
        }

        // A client parameter wins even when its value is empty, while a server value counts only
        // when non-empty; with neither, the Default placeholder is used.
        if (clientParameter != null && clientParameter.containsKey("dataURL")) {
            this.dataUrlOption = new UrlModeOption(this.selectedMode, "Client", "dataURL", clientParameter.get("dataURL"), "");
        } else if (serverSetting != null && StringUtils.isNotEmpty(serverSetting.getDataUrl())) {
            this.dataUrlOption = new UrlModeOption(this.selectedMode, "Server", "dataURL", serverSetting.getDataUrl(), "");
        } else {
            this.dataUrlOption = defaultOption();
        }

        // The trade key comes from whichever source supplied the trade URL.
        if (clientParameter != null && clientParameter.containsKey("tradeURL")) {
            this.tradeUrlOption = new UrlModeOption(this.selectedMode, "Client", "tradeURL", clientParameter.get("tradeURL"), clientParameter.get("tradeServerKey"));
        } else if (serverSetting != null && StringUtils.isNotEmpty(serverSetting.getTradeUrl())) {
            this.tradeUrlOption = new UrlModeOption(this.selectedMode, "Server", "tradeURL", serverSetting.getTradeUrl(), serverSetting.getTradeKey());
        } else {
            this.tradeUrlOption = defaultOption();
        }

        if (clientParameter != null && clientParameter.containsKey("debugFirstBrokerId")) {
            this.traderIdOption = new UrlModeOption(this.selectedMode, "Client", "debugFirstBrokerId", clientParameter.get("debugFirstBrokerId"), "");
        } else if (serverSetting != null && StringUtils.isNotEmpty(serverSetting.getTraderId())) {
            this.traderIdOption = new UrlModeOption(this.selectedMode, "Server", "debugFirstBrokerId", serverSetting.getTraderId(), "");
        } else {
            this.traderIdOption = defaultOption();
        }

        if (clientParameter != null && clientParameter.containsKey("debugFirstBrokerWebLoginUrl")) {
            this.webLoginUrlOption = new UrlModeOption(this.selectedMode, "Client", "debugFirstBrokerWebLoginUrl", clientParameter.get("debugFirstBrokerWebLoginUrl"), "");
        } else if (serverSetting != null && StringUtils.isNotEmpty(serverSetting.getWebLoginUrl())) {
            this.webLoginUrlOption = new UrlModeOption(this.selectedMode, "Server", "debugFirstBrokerWebLoginUrl", serverSetting.getWebLoginUrl(), "");
        } else {
            this.webLoginUrlOption = defaultOption();
        }

        // Each pick is replaced by the highest-priority list entry with the same value, so the
        // label shows the source that survives deduplication. For example, a CUSTOM pick that fell
        // back to the TEST URL becomes the TEST Client entry holding that URL. A pick with no
        // match is kept.
        this.settingsUrlOption = findMatchingOption(buildSettingsUrlOptions(), this.settingsUrlOption);
        this.dataUrlOption = findMatchingOption(buildDataUrlOptions(), this.dataUrlOption);
        this.tradeUrlOption = findMatchingOption(buildTradeUrlOptions(), this.tradeUrlOption);
        this.traderIdOption = findMatchingOption(buildTraderIdOptions(), this.traderIdOption);
        this.webLoginUrlOption = findMatchingOption(buildWebLoginUrlOptions(), this.webLoginUrlOption);

        this.settingsUrlButton.setText(this.settingsUrlOption.getDisplayText());
        this.dataUrlButton.setText(this.dataUrlOption.getDisplayText());
        this.tradeUrlButton.setText(this.tradeUrlOption.getDisplayText());
        this.traderIdButton.setText(this.traderIdOption.getDisplayText());
        this.webLoginUrlButton.setText(this.webLoginUrlOption.getDisplayText());
    }

    /**
     * Starts one request per client settings URL, each built through UrlModeComponent from the
     * core's session manager and module. Each environment is marked false before its request is
     * scheduled, and the callback marks it true whether or not a result came back.
     */
    private void loadServerSettings() {
        showProgress();

        Iterator it = MirovelCore.getCoreSettings().getSettingsUrls().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            this.loadStatus.put((BuildEnvironment) pairs.getKey(), false);
            UrlModeSettingsRequest request = UrlModeComponent.builder().networkModule(MirovelCore.getSessionManager()).appComponent(MirovelCore.getModule()).build().build();
            // The request is named after the environment with a Server: prefix and fetches that
            // environment's settings URL.
            request.setUrlMode("Server: " + ((BuildEnvironment) pairs.getKey()).name(), (String) pairs.getValue());
            // The callback uses this to record the result under its own request's environment.
            final BuildEnvironment env = (BuildEnvironment) pairs.getKey();
            request.onFinished(result -> {
                loadStatus.put(env, true);
                if (result != null) {
                    serverSettings.put(env, result);
                }
                Threads.dispatch(null, () -> checkLoadComplete());
            });
            MirovelCore.getModule().getRequestScheduler().executeRequest(request);
        }
    }

    /**
     * Labels are built in the same order as options, so the tapped index maps straight back to the
     * option handed to the listener.
     */
    private <T> void showSelectionDialog(String title, List<T> options, TextProvider<T> textProvider, SelectionListener<T> listener) {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            items[i] = textProvider.getText(options.get(i));
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> {
            listener.onSelected(options.get(which));
        }).show();
    }

    /**
     * Only CUSTOM allows overriding the five values; in any other mode their buttons are disabled
     * and dimmed to 30% opacity. The SSL verify type button is left alone here and stays usable in
     * every mode.
     */
    private void updateButtonStates() {
        if (this.selectedMode != BuildEnvironment.CUSTOM) {
            this.settingsUrlButton.setEnabled(false);
            this.dataUrlButton.setEnabled(false);
            this.tradeUrlButton.setEnabled(false);
            this.traderIdButton.setEnabled(false);
            this.webLoginUrlButton.setEnabled(false);
            this.settingsUrlButton.setAlpha(0.3f);
            this.dataUrlButton.setAlpha(0.3f);
            this.tradeUrlButton.setAlpha(0.3f);
            this.traderIdButton.setAlpha(0.3f);
            this.webLoginUrlButton.setAlpha(0.3f);
            return;
        }
        this.settingsUrlButton.setEnabled(true);
        this.dataUrlButton.setEnabled(true);
        this.tradeUrlButton.setEnabled(true);
        this.traderIdButton.setEnabled(true);
        this.webLoginUrlButton.setEnabled(true);
        this.settingsUrlButton.setAlpha(1.0f);
        this.dataUrlButton.setAlpha(1.0f);
        this.tradeUrlButton.setAlpha(1.0f);
        this.traderIdButton.setAlpha(1.0f);
        this.webLoginUrlButton.setAlpha(1.0f);
    }

    /**
     * Searches a copy sorted by descending priority, so when several entries share the value the
     * highest-ranked one is returned, and the caller's list keeps its order.
     */
    private UrlModeOption findMatchingOption(List<UrlModeOption> options, UrlModeOption searched) {
        List<UrlModeOption> sorted = new ArrayList(options);
        Collections.sort(sorted, (object1, object2) -> {
            return Integer.compare(object2.getPriority(), object1.getPriority());
        });
        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).getValue().equals(searched.getValue())) {
                return sorted.get(i);
            }
        }
        return searched;
    }

    /**
     * Sorts the list in place by ascending priority, then drops each option whose value also
     * appears on a strictly higher-priority option. For example, value a from DEV Client (75) and
     * PROD Server (100) leaves only the PROD Server entry, while two equal-priority options with
     * the same value both stay. Survivors stay in ascending order, so priority-0 entries such as
     * Default come first in the dialog.
     */
    private void removeShadowedOptions(List<UrlModeOption> options) {
        Collections.sort(options, (object1, object2) -> {
            return Integer.compare(object1.getPriority(), object2.getPriority());
        });
        // A set collects each shadowed option once, even when several higher entries shadow it;
        // UrlModeOption does not override equals, so removal matches the exact objects.
        Set<UrlModeOption> shadowedItems = new HashSet();
        for (int i = 0; i < options.size(); i++) {
            UrlModeOption option1 = options.get(i);
            for (int j = i + 1; j < options.size(); j++) {
                UrlModeOption option2 = options.get(j);
                if (option1.getValue().equals(option2.getValue()) && option1.getPriority() < option2.getPriority()) {
                    shadowedItems.add(option1);
                }
            }
        }
        Iterator it2 = shadowedItems.iterator();
        while (it2.hasNext()) {
            options.remove((UrlModeOption) it2.next());
        }
    }
}
