/*
 * Keeps one static ConfigurationModule built over MirovelCore's persistent store; initialize must
 * run after MirovelCore.init or it throws, and getConfiguration returns null until initialize
 * succeeds.
 */
package com.mirovel.android.vakifbank;

import app.mirovel.core.MirovelCore;

import com.mirovel.android.vakifbank.model.configuration.ConfigurationModule;

public class ConfigHolder {

    private static ConfigurationModule configuration;

    public static void initialize() {
        if (MirovelCore.getPersistentStore() == null) {
            throw new IllegalStateException("Initialize AcmeCore first.");
        }

        configuration = new ConfigurationModule(MirovelCore.getPersistentStore());
    }

    public static ConfigurationModule getConfiguration() {
        return configuration;
    }

}
