/*
 * Supplies a new News3Options from News3Module.createOptions; the presenter then sets its count
 * and sources before handing it to the list request.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import dagger.internal.Preconditions;

public final class News3OptionsProvider {

    public static News3Options provideOptions(News3Module instance) {
        News3Options options = instance.createOptions();
        Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
