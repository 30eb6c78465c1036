package app.initialize;

import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.configuration.model.UpdateNotice;

/**
 * Empty defaults so subclasses override only what they need; onUpdateNotice is still required.
 */
public abstract class NotificationListenerAdapter implements NotificationListener {

  public abstract void onUpdateNotice(UpdateNotice updateNotice);

  public void onSuccess(ResponseInfo responseInfo) {
  }

  public void onFailure(ResponseInfo responseInfo) {
  }

  public void onCancel() {
  }

  public void onDone() {
  }
}
