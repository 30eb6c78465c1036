package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;

import app.trade.config.SymbolCatalog;
import f.a.b;
import f.a.d_2;

/**
 * Builds the view model's pagination loader with the given mapper.
 */
public final class ViewModelModelProvider implements b<News3EntityLoader> {

    public static News3EntityLoader provideModel(News3ViewModelModule instance, SymbolCatalog mapper) {
        News3EntityLoader model = instance.createModel(mapper);
        // Rejects null before the loader goes to store.setPagination.
        d_2.a(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
