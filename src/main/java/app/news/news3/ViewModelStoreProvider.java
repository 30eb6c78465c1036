package app.news.news3;

import news3.request.News3ListRequest;

import f.a.b;
import f.a.d_2;

/**
 * Supplies a new list request from News3ViewModelModule for the view model.
 */
public final class ViewModelStoreProvider implements b<News3ListRequest> {

    public static News3ListRequest provideStore(News3ViewModelModule instance) {
        News3ListRequest store = instance.createStore();
        // Rejects null so the view model can wire the store without checking it.
        d_2.a(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
