/*
 * Fetches one environment's settings document and reduces it to a UrlModeServerSettings holding
 * the data URL, trade URL, trade server key, and the first broker's id and web login URL. The
 * caller sets the URL with setUrlMode and the callback with onFinished before scheduling the
 * request. Success reports the parsed values; failure reports null.
 */
package com.mirovel.android.core.urlmodeselection;

import app.logging.ServiceBase;
import e.a.a.a.a0.json.JsonUtils;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlModeSettingsRequest extends ServiceBase {
  private String urlModeName;
  private String settingsUrl;
  private UrlModeSettingsRequest.ResultListener resultListener;

  @Override
  protected RequestType getRequestType() {
    return RequestType.MOBILE_SERVER_NOT_ENCRYPTED;
  }

  @Override
  public String getName() {
    return "SimpleURLModeSettingsRequest";
  }

  /**
   * No parameters are sent; the request's only input is the URL returned by getCachePolicy.
   */
  @Override
  protected RequestParameters getRequestParameters() {
    return null;
  }

  @Override
  protected void prepare(UploadSnapshot uploadSnapshot) {
  }

  /**
   * Reads connectionurls after applyClientSettings. Missing string keys become empty strings, but
   * invalid JSON or a missing connectionurls object throws, the error is printed, and the listener
   * is not called.
   */
  @Override
  protected void deliverSuccess(ResponseInfo info, String response) {
    try {
      JSONObject finalConfig = this.applyClientSettings(new JSONObject(response));
      String dataUrl = finalConfig.getJSONObject("connectionurls").optString("dataURL", "");
      String tradeUrl = finalConfig.getJSONObject("connectionurls").optString("tradeURL", "");
      String tradeKey = finalConfig.getJSONObject("connectionurls").optString("tradeServerKey", "");
      JSONArray brokerList = finalConfig.optJSONArray("brokerList");
      String tradeId;
      String tradeWebLoginUrl;
      // Only the first broker counts; an absent or empty brokerList gives an empty id and web
      // login URL.
      if (brokerList != null && brokerList.length() >= 1) {
        tradeId = brokerList.getJSONObject(0).optString("id", "");
        tradeWebLoginUrl = brokerList.getJSONObject(0).optString("webLoginURL", "");
      } else {
        tradeId = "";
        tradeWebLoginUrl = "";
      }

      if (this.resultListener != null) {
        this.resultListener.onResult(new UrlModeServerSettings(this.urlModeName, dataUrl, tradeUrl, tradeKey, tradeId, tradeWebLoginUrl));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Reports null, which the activity records as finished without server values.
   */
  @Override
  protected void deliverFailure(ResponseInfo info, String response) {
    this.resultListener.onResult((UrlModeServerSettings) null);
  }

  @Override
  protected RequestUrl getCachePolicy() {
    return RequestUrl.of(this.settingsUrl);
  }

  public void setUrlMode(String urlModeName, String urlModeSettingsUrl) {
    this.urlModeName = urlModeName;
    this.settingsUrl = urlModeSettingsUrl;
  }

  public void onFinished(UrlModeSettingsRequest.ResultListener listener) {
    this.resultListener = listener;
  }

  /**
   * Returns the same object it was given, changed in place when a section exists under the app's
   * config key.
   */
  protected JSONObject applyClientSettings(JSONObject serverConfig) throws JSONException {
    // Merge the section stored under the configuration key, if present
    if (serverConfig.has(this.getAppInfo().getConfigKey())) {
      JsonUtils.merge(serverConfig, serverConfig.getJSONObject(this.getAppInfo().getConfigKey()));
    }

    return serverConfig;
  }

  public interface ResultListener {
    void onResult(UrlModeServerSettings urlModeSettings);
  }
}
