/*
 * Receives what News3Presenter reports: a loaded snapshot, an error, or an error with message
 * text.
 */
package app.news.news3;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface News3Callback {

    void showItems(UploadSnapshot request);

    void showError(ResponseInfo info);

    void showErrorMessage(ResponseInfo info, String message);

}
