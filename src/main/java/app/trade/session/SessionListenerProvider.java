/*
 * Supplies the SessionListener stored in SessionModule and rejects a null one.
 */
package app.trade.session;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionListenerProvider implements Factory<SessionListener> {
    private final SessionModule module;

    public SessionListenerProvider(SessionModule module) {
        this.module = module;
    }

    @Override
    public SessionListener get() {
        return provide(module);
    }

    /**
     * checkNotNull throws if the session was created with a null listener.
     */
    public static SessionListener provide(SessionModule instance) {
        SessionListener sessionListener = instance.getListener();
        Preconditions.checkNotNull(sessionListener, "Cannot return null from a non-@Nullable @Provides method");
        return sessionListener;
    }

}
