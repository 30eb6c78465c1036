package app.initialize;

import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.configuration.model.UpdateNotice;

/**
 * Startup navigator: AppInitializeHelper reports each startup outcome here and the host screen
 * decides what to show. Empty defaults so subclasses override only what they need; the page
 * openers are required.
 */
public abstract class NotificationListenerAdapter {

  public abstract void onUpdateNotice(UpdateNotice updateNotice);

  /**
   * Startup finished; the main screen may open.
   */
  public abstract void onConfigurationReady();

  /**
   * The start requires the intro web page at url before the main screen.
   */
  public abstract void navigateToWebPage(String url);

  public abstract void showRedirectDialog(String message, String url, String negativeButton, String positiveButton, boolean isLandingPage);

  public abstract void showMessageDialog(String message, String buttonLabel, boolean isLandingPage);

  public abstract void onCloseApp();

  /**
   * The settings document could not be loaded and nothing is cached.
   */
  public void onConfigurationFailed(ResponseInfo responseInfo) {
  }

  /**
   * The status check failed.
   */
  public void onRequestFailed(ResponseInfo responseInfo) {
  }

  public void onCancel() {
  }

  public void onDone() {
  }
}
