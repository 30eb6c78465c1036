/*
 * Creates one shared ConfigurationFactory on the first getInstance call and returns that same
 * instance on every later call.
 */
package com.mirovel.android.vakifbank.model.configuration;

public class ConfigurationHolder {

    private static ConfigurationFactory instance;

    public static ConfigurationFactory getInstance() {

        if (instance == null) {
            instance = new ConfigurationFactory();
        }

        return instance;
    }
}
