/*
 * Gets the News3DetailRequest from News3Module.createLoader for the presenter factory and throws
 * through Preconditions.checkNotNull when none is returned.
 */
package app.news.news3;

import news3.request.News3DetailRequest;

import dagger.internal.Preconditions;

public final class News3LoaderProvider {

    public static News3DetailRequest provideLoader(News3Module instance) {
        News3DetailRequest loader = instance.createLoader();
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
