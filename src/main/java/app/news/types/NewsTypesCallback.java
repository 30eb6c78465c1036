/*
 * Receives the list of news types that NewsPresenter.refresh delivers.
 */
package app.news.types;

import com.mirovel.android.core.configuration.model.NewsType;

import java.util.List;

public interface NewsTypesCallback {

    void showNewsTypes(List<NewsType> items);

}
