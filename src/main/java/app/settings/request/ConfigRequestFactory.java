package app.settings.request;

import f.a.b;

/**
 * Creates bare requests; dependencies are injected by ConfigRequestComponent.
 */
public final class ConfigRequestFactory implements b<ConfigRequest> {
    public static ConfigRequest create() {
        return new ConfigRequest();
    }
}
