/*
 * Returns the News3Entity stored in a News3Module, which the presenter sets on its detail request
 * before each load, and throws if it is null.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import dagger.internal.Preconditions;

public final class News3EntityProvider {

    public static News3Entity provideEntity(News3Module instance) {
        News3Entity entity = instance.getEntity();
        Preconditions.checkNotNull(entity, "Cannot return null from a non-@Nullable @Provides method");
        return entity;
    }
}
