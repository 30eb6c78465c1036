/*
 * Gets the News3ListRequest from News3Module.createStore for the presenter factory, throwing
 * through Preconditions.checkNotNull when it is null.
 */
package app.news.news3;

import news3.request.News3ListRequest;

import dagger.internal.Preconditions;

public final class News3StoreProvider {

    public static News3ListRequest provideStore(News3Module instance) {
        News3ListRequest store = instance.createStore();
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
