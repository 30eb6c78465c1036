package app.trade.session;

import dagger.internal.Preconditions;
import f.a.b;

public final class SessionListenerProvider implements b<SessionListener> {

    /**
     * Throws if the module was built with a null listener, so sessions always have a listener.
     */
    public static SessionListener provide(SessionModule instance) {
        SessionListener sessionListener = instance.getListener();
        Preconditions.checkNotNull(sessionListener, "Cannot return null from a non-@Nullable @Provides method");
        return sessionListener;
    }

}
