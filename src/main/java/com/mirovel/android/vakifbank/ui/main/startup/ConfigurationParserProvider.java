/*
 * Supplies ConfigurationJsonParser instances; ConfigurationCacheFactory implements it and returns
 * a new injected parser on each call.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

public interface ConfigurationParserProvider {
  ConfigurationJsonParser get();
}
