/*
 * Asks the cloud snapshot service for a symbol's latest balance-sheet period and passes that
 * string to a callback. The symbol and callback must be set before the request runs.
 * getCachePolicy uses the symbol's cloud code, and deliverSuccess reads the field from the first
 * element of the returned JSON array.
 */
package app.financials.request;

import com.mirovel.android.core.configuration.model.Symbol;

import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.Callback;
import app.logging.LogFacade;

import org.json.JSONArray;

public class LastPeriodRequest extends app.logging.ServiceBase {
  private Symbol symbol;
  private Callback<String> callback;

  protected LastPeriodRequest() {
    super();
  }

  /**
   * Each delivery method calls this first, so a missing callback fails with a clear message.
   */
  private void checkCallback() {
    if (callback == null) {
      throw new IllegalStateException(
          "Request Callback cannot be null. Use setCallback method.");
    }
  }

  @Override protected RequestUrl getCachePolicy() {
    // Example: for cloud code XYZ the URL is snapshot-service/multisnapshot with c=XYZ and
    // f=lastBalanceSheetPeriod. symbol is dereferenced here, so it must be set.
    RequestUrl.RequestUrlBuilder builder = RequestUrl.getBuilder(getServerUrls().getCloudUrl(), "snapshot-service/multisnapshot");
    builder.addParameter("c", symbol.getCloudCode());
    builder.addParameter("f", "lastBalanceSheetPeriod");
    return builder.build();
  }

  @Override protected RequestType getRequestType() {
    return RequestType.CLOUD_GET_AUTHORIZATION;
  }

  @Override protected RequestParameters getRequestParameters() {
    return null;
  }

  @Override protected void deliverFailure(ResponseInfo info, String errorStr) {
    checkCallback();
    callback.onFailure(info);
  }

  @Override protected void deliverSuccess(ResponseInfo info, String contentStr) {
    checkCallback();
    try {
      JSONArray array = new JSONArray(contentStr);
      // An empty array, or a first element without this key, throws and ends in the catch below.
      String lastPeriod = array.getJSONObject(0).getString("lastBalanceSheetPeriod");
      // The period string goes to onFailureWithValue with the response info.
      callback.onFailureWithValue(info, lastPeriod);
    } catch (Exception e) {
      LogFacade.logThrowable("LastPeriodRequest", e);
      // Parse errors are logged and reported through fail as FAIL_PARSE with status 200 and the
      // raw body.
      fail(ErrorCode.FAIL_PARSE, 200, "", contentStr, info.getLastModified(), e);
    }
  }

  @Override protected void prepare(UploadSnapshot snapshot) {
    checkCallback();
    callback.onResult(snapshot);
  }

  @Override public String getName() {
    return "LastPeriodRequest";
  }

  public void setCallback(Callback<String> callback) {
    this.callback = callback;
  }

  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }
}
