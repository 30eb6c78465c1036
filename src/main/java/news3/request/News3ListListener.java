/*
 * Receives News3ListRequest outcomes tagged with the list mode: either the prepared upload
 * snapshot, or the loader's current entity list with its hasMore flag.
 */
package news3.request;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import java.util.List;

public interface News3ListListener {
    void onRequestError(UploadSnapshot uploadSnapshot, News3ListMode news3ListMode);

    void onResultLoaded(ResponseInfo responseInfo, News3ListMode news3ListMode, List<News3Entity> list, boolean z);
}
