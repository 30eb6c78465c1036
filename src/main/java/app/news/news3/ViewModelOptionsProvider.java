/*
 * Supplies a new News3Options from News3ViewModelModule.createOptions, which the view model
 * attaches to its list request and exposes through getOptions.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import dagger.internal.Preconditions;

public final class ViewModelOptionsProvider {

    public static News3Options provideOptions(News3ViewModelModule instance) {
        News3Options options = instance.createOptions();
        Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
