package com.mirovel.android.vakifbank.ui.main.startup;

import com.mirovel.android.vakifbank.model.configuration.VarantSettings;

import dagger.internal.Factory;

public final class ConfigurationParserFactory implements Factory<ConfigurationJsonParser> {
  /**
   * Creates the parser without dependencies; the fields are set afterwards by
   * ConfigurationCacheFactory.
   */
  public static ConfigurationJsonParser newInstance(VarantSettings configuration) {
    return new ConfigurationJsonParser(configuration);
  }
}
