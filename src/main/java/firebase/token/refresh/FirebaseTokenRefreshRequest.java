/*
 * A POST to the alert server's updateFirebaseToken path carrying a JSON string with the token and
 * user id. It also adds Authorization and apicode headers taken from ServerUrls. setToken must be
 * called before the request runs, since getRequestParameters reads the token then. Success and
 * failure callbacks are empty, so the outcome is neither stored nor reported.
 */
package firebase.token.refresh;

import app.trade.config.Ads;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.ServerUrls;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import app.http.request.HttpClientProvider;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.BytesSplitter;
import app.http.request.body.JsonExtractor;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.storage.KeyValueStore;
import app.storage.PersistentStore;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseTokenRefreshRequest extends ServiceBase {
  /**
   * Null until setToken; with org.json, putting a null value drops the key, so the body then holds
   * only userId.
   */
  private String token;

  public FirebaseTokenRefreshRequest(
      HttpClientProvider httpClientProvider,
      JsonExtractor requestLogger,
      BytesSplitter responseParser,
      AppInfo appInfo,
      ServerUrls serverUrls,
      UserCache userCache,
      TradeSession tradeSession,
      TradeDefinitions tradeDefinitions,
      LabelData labelData,
      SymbolCatalog symbolCatalog,
      PersistentStore persistentStore,
      KeyValueStore keyValueStore,
      Ads ads) {
    super(
        httpClientProvider,
        requestLogger,
        responseParser,
        appInfo,
        serverUrls,
        userCache,
        tradeSession,
        tradeDefinitions,
        labelData,
        symbolCatalog,
        persistentStore,
        keyValueStore,
        ads);
  }

  @Override
  protected RequestUrl getCachePolicy() {
    // Uses the alert URL as is, with no fallback when it is blank.
    return RequestUrl.of(getServerUrls().getAlertUrl(), "/updateFirebaseToken");
  }

  @Override
  public String getName() {
    return "FirebaseTokenRefreshRequest";
  }

  public void setToken(String mToken) {
    this.token = mToken;
  }

  @Override
  protected List<NameValue> getExtraHeaders() {
    List<NameValue> headers = new ArrayList<>();

    // Both header values are read from ServerUrls each time headers are built.
    headers.add(NameValue.create("Authorization", getServerUrls().getAlertAuth()));

    headers.add(NameValue.create("apicode", getServerUrls().getAlertApiCode()));
    return headers;
  }

  @Override
  protected RequestParameters getRequestParameters() {

    try {

      JSONObject object = new JSONObject();
      object.put("token", token);
      object.put("userId", getUdid());
      return RequestParameters.ofString(object.toString());

    } catch (JSONException e) {
      LogFacade.logStackTrace(e);
    }

    return null;
  }

  @Override
  protected RequestType getRequestType() {
    return RequestType.GENERIC_POST_FORM;
  }

  @Override
  protected void prepare(UploadSnapshot snapshot) {}

  /**
   * Failures are discarded; callers learn nothing of the outcome.
   */
  @Override
  protected void deliverFailure(ResponseInfo responseInfo, String errorBody) {}

  /**
   * Success is not recorded either, so no registered token is stored.
   */
  @Override
  protected void deliverSuccess(ResponseInfo responseInfo, String responseBody) {}

}
