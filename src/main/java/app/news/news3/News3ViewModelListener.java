/*
 * Receives News3ViewModel results, each tagged with the mode that started the request: a page of
 * entities with an end-reached flag, an error response, or a request-error snapshot.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import news3.request.News3ListMode;

import java.util.List;

public interface News3ViewModelListener {

    void showItems(UploadSnapshot request, News3ListMode mode);

    void showError(ResponseInfo info, News3ListMode mode);

    void showPage(ResponseInfo info, News3ListMode mode, List<News3Entity> filterAsc, boolean hasReachedMax);
}
