/*
 * Builds the News3EntityLoader that the presenter's list request uses for pagination by passing
 * the given SymbolCatalog to News3Module.createModel, and throws if the module returns null.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;

import app.trade.config.SymbolCatalog;
import dagger.internal.Preconditions;

public final class News3ModelProvider {

    public static News3EntityLoader provideModel(News3Module instance, SymbolCatalog mapper) {
        News3EntityLoader model = instance.createModel(mapper);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
