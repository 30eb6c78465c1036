/*
 * Receives from LabelPresenter a loaded-labels signal or an error code.
 */
package e.a.a.a.y.label.di;

import app.http.request.ErrorCode;

public interface LabelView {
    void showLabels();

    void showError(ErrorCode errorCode);
}
