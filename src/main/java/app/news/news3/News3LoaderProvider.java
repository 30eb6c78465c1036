package app.news.news3;

import news3.request.News3DetailRequest;

import f.a.b;
import f.a.d_2;

/**
 * Supplies a new detail request from News3Module.
 */
public final class News3LoaderProvider implements b<News3DetailRequest> {

    public static News3DetailRequest provideLoader(News3Module instance) {
        News3DetailRequest loader = instance.createLoader();
        // The presenter sets its listener right away, so null is rejected here.
        d_2.a(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
