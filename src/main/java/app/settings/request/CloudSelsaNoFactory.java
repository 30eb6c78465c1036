package app.settings.request;

import f.a.b;

/**
 * Creates bare requests; CloudSelsaNoComponent fills in their dependencies.
 */
public final class CloudSelsaNoFactory implements b<CloudSelsaNoRequest> {
    public static CloudSelsaNoRequest create() {
        return new CloudSelsaNoRequest();
    }
}
