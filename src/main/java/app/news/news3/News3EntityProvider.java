package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import f.a.b;
import f.a.d_2;

/**
 * Supplies the news entity passed to News3Module.
 */
public final class News3EntityProvider implements b<News3Entity> {

    public static News3Entity provideEntity(News3Module instance) {
        News3Entity entity = instance.getEntity();
        // A null entity fails here instead of at the cookie step.
        d_2.a(entity, "Cannot return null from a non-@Nullable @Provides method");
        return entity;
    }
}
