package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import f.a.b;
import f.a.d_2;

/**
 * Supplies fresh list options from News3ViewModelModule, rejecting null.
 */
public final class ViewModelOptionsProvider implements b<News3Options> {

    public static News3Options provideOptions(News3ViewModelModule instance) {
        News3Options options = instance.createOptions();
        // A null here would only fail later, inside the view model's store.setOptions.
        d_2.a(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
