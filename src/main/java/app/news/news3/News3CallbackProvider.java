package app.news.news3;

import f.a.b;
import f.a.d_2;

/**
 * Supplies the presenter callback from News3Module.
 */
public final class News3CallbackProvider implements b<News3Callback> {

    public static News3Callback provideCallback(News3Module instance) {
        News3Callback callback = instance.getCallback();
        // A null callback fails here, while the wiring is done.
        d_2.a(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
}
