/*
 * AppModule that passes the notification listener to its base class and answers getSettingsStore
 * with a new ConfigurationJsonParser from checkCallback on every call. ScreenPresenter.create
 * hands it to ScreenPresenterFactory as the app module.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

import app.initialize.AppModule;
import app.initialize.NotificationListenerAdapter;
import app.settings.request.ConfigRequest;

public class ParserBackedSource extends AppModule {
  public ParserBackedSource(NotificationListenerAdapter notificationListener) {
    super(notificationListener);
  }

  public static ParserBackedSource create(NotificationListenerAdapter notificationListener) {
    return new ParserBackedSource(notificationListener);
  }

  @Override
  public ConfigRequest getSettingsStore() {
    return ConfigurationJsonParser.checkCallback();
  }
}
