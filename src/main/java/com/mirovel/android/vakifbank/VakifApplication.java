/*
 * Sets up the SDK stack when the process starts. It builds the core configuration, installs a
 * TradeOnlineCore as the global core, starts push notifications, registers the font helper and
 * finally builds the configuration holder. The order matters: ConfigHolder.initialize throws
 * IllegalStateException unless MirovelCore already has a persistent store, so it has to run after
 * MirovelCore.init.
 */
package com.mirovel.android.vakifbank;

import android.app.Application;

import com.mirovel.android.core.configuration.model.BuildEnvironment;
import com.mirovel.android.core.notifications.fcm.PushNotifications;
import com.mirovel.android.core.notifications.fcm.NotificationPreferences;
import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.mirovel.android.vakifbank.notification.NotificationReceiver;
import com.mirovel.android.vakifbank.model.configuration.GothamNarrowFontHelper;

import app.mirovel.core.CoreModule;
import app.mirovel.core.MirovelCore;
import app.http.request.SslMode;
import app.trade.config.Ads;
import app.core.sdk.base.config.AdsConfigBuilder;

import java.util.HashMap;
import java.util.Map;

public class VakifApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        final Ads coreConfig = createCoreConfig();
        final CoreModule coreModule = new TradeOnlineCore(getApplicationContext(), coreConfig);
        MirovelCore.init(coreModule);

        PushNotifications.initialize(getApplicationContext(), createFcmConfig());

        CustomFontHelper.setFontHelper(GothamNarrowFontHelper.create());

        ConfigHolder.initialize();
    }

    private Ads createCoreConfig() {
        final AdsConfigBuilder builder = new AdsConfigBuilder();

        builder.setDebugEnabled(false);

        // The environment set here is a key into the map from createEnvironmentUrls; with RELEASE
        // it selects the prod settings URL.
        builder.setEnvironment(AppEnvironment.environment);

        builder.setAppKey("YOUR_APP_KEY");

        builder.setServiceName("tradeOnline");

        builder.setWatchlistName("TakipListem");

        builder.setEnvironmentUrls(createEnvironmentUrls());

        // TradeOnlineCore.createNetworkClient later reads a polling interval and retry count from
        // its settings and passes them to WarrantMarketSettings.create.
        builder.setPollingInterval(60);

        builder.setRetryCount(60);

        builder.setTimeout(60);

        builder.setSslMode(SslMode.PINNED);

        return builder.build();
    }

    private NotificationPreferences createFcmConfig() {
        final NotificationPreferences preferences = NotificationPreferences.create(this);

        /**
         * set notification icon from drawable.
         */
        preferences.setSmallIcon(R.drawable.ic_stat_onesignal_default);

        /**
         * set accent color of the notification.
         */
        preferences.setColor(R.color.colorPrimary);

        preferences.setChannelId("YOUR_FCM_SENDER_ID");

        preferences.setNotificationReceiver(new NotificationReceiver());
        return preferences;
    }

    /**
     * PROD and RELEASE share the same prod settings URL, and only these four environments get an
     * entry, so any other BuildEnvironment has no URL in the returned map.
     */
    private Map<BuildEnvironment, String> createEnvironmentUrls() {
        final Map<BuildEnvironment, String> environmentUrls = new HashMap<>();

        environmentUrls.put(BuildEnvironment.DEV, "https://cdn.config-host.example/launch-configs/ms-service-module/dev/trade-online/settings.json");
        environmentUrls.put(BuildEnvironment.TEST, "https://cdn.config-host.example/launch-configs/ms-service-module/test/trade-online/settings.json");
        environmentUrls.put(BuildEnvironment.PROD, "https://cdn.config-host.example/launch-configs/ms-service-module/prod/trade-online/settings.json");
        environmentUrls.put(BuildEnvironment.RELEASE, "https://cdn.config-host.example/launch-configs/ms-service-module/prod/trade-online/settings.json");

        return environmentUrls;
    }
}
