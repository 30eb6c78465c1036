/*
 * Declares four delete-outcome hooks. Unlike DeleteRequestCallback, its success calls carry no
 * Alarm, and it adds onCompleted.
 */
package e.a.a.a.y.a.a.alarmdelete;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public interface AlarmDeleteListener {

    void onSuccess(ResponseInfo responseInfo);

    void onCompleted();

    void onSuccessWithMessage(ResponseInfo responseInfo, String message);

    void onError(UploadSnapshot snapshot);
}
