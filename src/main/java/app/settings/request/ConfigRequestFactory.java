/*
 * Makes an uninjected ConfigRequest; ConfigRequestComponent injects it afterward.
 */
package app.settings.request;


public final class ConfigRequestFactory {
    public static ConfigRequest create() {
        return new ConfigRequest();
    }
}
