/*
 * Gets the view model's News3ListRequest from News3ViewModelModule.createStore and throws through
 * Preconditions.checkNotNull if it is null.
 */
package app.news.news3;

import news3.request.News3ListRequest;

import dagger.internal.Preconditions;

public final class ViewModelStoreProvider {

    public static News3ListRequest provideStore(News3ViewModelModule instance) {
        News3ListRequest store = instance.createStore();
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
