package app.settings.request;


/**
 * Creates bare requests; CloudSelsaNoComponent fills in their dependencies.
 */
public final class CloudSelsaNoFactory {
    public static CloudSelsaNoRequest create() {
        return new CloudSelsaNoRequest();
    }
}
