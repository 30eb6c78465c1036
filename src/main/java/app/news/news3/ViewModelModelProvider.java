/*
 * Builds the view model's News3EntityLoader by passing the SymbolCatalog to
 * News3ViewModelModule.createModel, throwing through Preconditions.checkNotNull if null comes
 * back.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;

import app.trade.config.SymbolCatalog;
import dagger.internal.Preconditions;

public final class ViewModelModelProvider {

    public static News3EntityLoader provideModel(News3ViewModelModule instance, SymbolCatalog mapper) {
        News3EntityLoader model = instance.createModel(mapper);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
