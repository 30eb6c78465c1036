/*
 * SettingsCallback that also takes the update notice from ConfigRequest.
 */
package app.settings.request;

import com.mirovel.android.core.configuration.model.UpdateNotice;

public abstract class ConfigResultHandler implements SettingsCallback {
    public abstract void handle(UpdateNotice notice);
}
