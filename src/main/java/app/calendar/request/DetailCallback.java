package app.calendar.request;

import app.http.request.ErrorCode;

/**
 * Receives the outcome of a detail request; every method is called on the callback passed to
 * setCallback.
 */
public interface DetailCallback {

    // Called before the request is sent
    void onSuccess();

    // Called when request failed
    void onError(ErrorCode requestResult);

    // Called when apiService returned successfully
    void onDetailLoaded(String detail);
}
