package app.settings.request;

import app.mirovel.core.MirovelCore;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.UpdateNotice;

/**
 * Settings request that reports only the update notice to its handler; the app notice passed to
 * onSettingsLoaded is dropped.
 */
public class ConfigRequest extends SettingsRequest {
    private ConfigResultHandler handler;

    protected ConfigRequest() {
    }

    public static ConfigRequest checkCallback() {
        return ConfigRequestComponent.builder().setAppModule(MirovelCore.getModule()).setNetworkModule(MirovelCore.getSessionManager()).build().get();
    }

    /**
     * The handler is registered twice, as the base callback and as the typed target, so it
     * receives both kinds of notification.
     */
    public void setHandler(ConfigResultHandler handler) {
        super.setCallback(handler);
        this.handler = handler;
    }

    @Override
    protected void onSettingsLoaded(AppNotice notice, UpdateNotice updateNotice) {
        // Throws if setHandler was never called, since handler stays null.
        this.handler.handle(updateNotice);
    }

    public interface Provider {
        ConfigRequest get();
    }
}
