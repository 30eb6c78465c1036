/*
 * Returns the News3Callback stored in a News3Module to the presenter factory, throwing through
 * Preconditions.checkNotNull if it is null.
 */
package app.news.news3;

import dagger.internal.Preconditions;

public final class News3CallbackProvider {

    public static News3Callback provideCallback(News3Module instance) {
        News3Callback callback = instance.getCallback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
}
