package com.mirovel.android.vakifbank;

import android.content.Context;

import app.mirovel.core.CoreModule;
import app.trade.config.Ads;
import app.trade.config.LabelData;

import com.mirovel.android.vakifbank.model.configuration.WarrantMarketSettings;

/**
 * Core module whose network client is a WarrantMarketSettings.
 */
public class TradeOnlineCore extends CoreModule {

    public TradeOnlineCore(Context context, Ads coreConfig) {
        super(context, coreConfig);
    }

    /**
     * Called from setup, after appInfo and dispatcher and before the objects that take the
     * network client.
     */
    @Override
    protected LabelData createNetworkClient() {
        return WarrantMarketSettings.create(appInfo, dispatcher, settings.getPollingInterval(), settings.getRetryCount());
    }

    @Override
    public boolean isMockEnabled() {
        // Always reports mock mode as enabled, whatever the environment.
        return true;
    }
}
