package com.mirovel.android.vakifbank;

import android.content.Context;

import app.mirovel.core.CoreModule;
import app.trade.config.Ads;

import com.mirovel.android.vakifbank.model.configuration.WarrantMarketSettings;

/**
 * Core module that replaces the inherited network client with one from WarrantMarketSettings.
 */
public class TradeOnlineCore extends CoreModule {

    public TradeOnlineCore(Context context, Ads coreConfig) {
        super(context, coreConfig);
        // Uses appInfo and dispatcher set up by the super constructor, so this must follow super.
        networkClient = WarrantMarketSettings.create(appInfo, dispatcher, coreConfig.getPollingInterval(), coreConfig.getRetryCount());
    }

    @Override
    public boolean isMockEnabled() {
        // Always reports mock mode as enabled, whatever the environment.
        return true;
    }
}
