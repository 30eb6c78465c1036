package app.telmetor;

import f.a.b;

public final class TelmeTorRequestProviderFactory implements b<TelmeTorRequest> {
    /**
     * Returns a bare request with no dependencies set; configureRequest has to run before it is
     * used.
     */
    public static TelmeTorRequest newRequest() {
        return new TelmeTorRequest();
    }
}
