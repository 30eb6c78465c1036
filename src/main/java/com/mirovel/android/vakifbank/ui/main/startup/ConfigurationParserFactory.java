/*
 * Creates a bare ConfigurationJsonParser around the given VarantSettings;
 * ConfigurationCacheFactory.get injects its services afterwards.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

import com.mirovel.android.vakifbank.model.configuration.VarantSettings;


public final class ConfigurationParserFactory {
  public static ConfigurationJsonParser newInstance(VarantSettings configuration) {
    return new ConfigurationJsonParser(configuration);
  }
}
