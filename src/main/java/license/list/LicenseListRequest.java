/*
 * Fetches the license list for this device from the server and reports back through a single
 * LicenseRequestListener. A successful body is parsed as JSON into a LicenseList using the current
 * labels. setListener must be called before the request runs, since every delivery method calls
 * the listener without a null check.
 */
package license.list;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LicenseListRequest extends ServiceBase {

  private LicenseRequestListener listener;

  protected interface LicenseListRequestProvider {
    LicenseListRequest get();
  }

  protected LicenseListRequest() {
  }

  public static LicenseListRequest create() {
    LicenseListRequestFactory.LicenseListRequestFactoryBuilder builder = LicenseListRequestFactory.newBuilder();
    builder.setComponent(MirovelCore.getModule());
    builder.setRequestModule(MirovelCore.getSessionManager());
    return builder.build().get();
  }

  @Override
  protected RequestUrl getCachePolicy() {
    // No separator is added before licenseInfo/, so a base ending in /api/ with device id 42 gives
    // /api/licenseInfo/42, and a base without a trailing slash runs straight into licenseInfo.
    return RequestUrl.of(getServerUrls().getLicenseUrl() + "licenseInfo/" + getUserCache().getDeviceId());
  }

  public void setListener(LicenseRequestListener listener) {
    this.listener = listener;
  }

  @Override
  protected void deliverFailure(ResponseInfo response, String errorResponse) {
    listener.onError(response, errorResponse);
  }

  @Override
  protected void deliverSuccess(ResponseInfo response, String sensorId) {
    try {
      listener.onSuccess(LicenseList.parse(new JSONObject(sensorId), getLabelData().getLabels()));
    } catch (JSONException ex) {
      LogFacade.logThrowable("LicenseListRequest", ex);
      // A body that is not valid JSON is logged and turned into a FAIL_PARSE failure instead of
      // reaching onSuccess.
      fail(ErrorCode.FAIL_PARSE, 0, "", "");
    }
  }

  @Override
  protected RequestType getRequestType() {
    return RequestType.MOBILE_SERVER;
  }

  @Override
  protected void prepare(UploadSnapshot request) {
    listener.onFailure(request);
  }

  @Override
  protected RequestParameters getRequestParameters() {
    return null;
  }

  @Override
  public String getName() {
    return "LicenseListRequest";
  }
}
