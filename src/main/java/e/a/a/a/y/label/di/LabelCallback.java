/*
 * Receives the labels a LabelRequest loads, or its error code.
 */
package e.a.a.a.y.label.di;

import app.http.request.ErrorCode;

public interface LabelCallback {
    void onSuccess(Labels labels);

    void onError(ErrorCode errorType);
}
