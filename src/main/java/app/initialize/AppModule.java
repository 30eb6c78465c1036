/*
 * Dagger module that supplies the startup helpers. The device type and page navigator given to its
 * constructor are returned as they are, and each other provider returns whatever that type's
 * static factory method produces at each call. The one-argument constructor sets the device type
 * to PHONE.
 */
package app.initialize;

import app.settings.request.ConfigRequest;
import app.settings.request.SymbolListRequest;
import e.a.a.a.a0.screen.DeviceType;
import e.a.a.a.y.checkstatus.request.CheckStatusRequest;
import e.a.a.a.y.label.di.LabelPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private DeviceType deviceType;
    private NotificationListenerAdapter pageNavigator;

    public AppModule(DeviceType deviceType, NotificationListenerAdapter pageNavigator) {
        this.deviceType = deviceType;
        this.pageNavigator = pageNavigator;
    }

    @Provides
    public NotificationListenerAdapter getPageLoader() {
        return pageNavigator;
    }

    /**
     * Provides a ConfigRequest, obtained from ConfigRequest.checkCallback(), whatever the method
     * name says.
     */
    @Provides
    public ConfigRequest getSettingsStore() {
        return ConfigRequest.checkCallback();
    }

    @Provides
    public CheckStatusRequest getChartStore() {
        return CheckStatusRequest.create();
    }

    @Provides
    public DeviceType getDeviceType() {
        return deviceType;
    }

    @Provides
    public LabelPresenter getLabelHelper() {
        return LabelPresenter.create();
    }

    @Provides
    public ConfigurationUpdater getDataLoader() {
        return ConfigurationUpdater.create();
    }

    @Provides
    public NotificationHelper getNotificationHelper() {
        return NotificationHelper.create();
    }

    @Provides
    public SymbolListRequest getSymbolListRequest() {
        return SymbolListRequest.create();
    }

    /**
     * Delegates to the main constructor with DeviceType.PHONE.
     */
    public AppModule(NotificationListenerAdapter pageNavigator) {
        this(DeviceType.PHONE, pageNavigator);
    }
}
