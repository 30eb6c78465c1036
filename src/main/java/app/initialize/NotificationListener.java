/*
 * Receives notification outcomes in two result shapes, plus error, start and finish events.
 */
package app.initialize;

public interface NotificationListener {

  void onResult(
      String votePanelId, String vote, String expires, String timestamp, boolean notification);

  void onResult(String watchlistPanelId, String symbolCode, boolean notification);

  void onError(String error);

  void onStart();

  void onFinish();
}
