package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import f.a.b;
import f.a.d_2;

/**
 * Supplies new options from News3Module, rejecting null.
 */
public final class News3OptionsProvider implements b<News3Options> {

    public static News3Options provideOptions(News3Module instance) {
        News3Options options = instance.createOptions();
        // The presenter changes these options in place, so they must not be null.
        d_2.a(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
