/*
 * Base for posts to the trade server. Subclasses supply the request model and the response
 * parsing. This class turns the model into the request body, routes network outcomes to the
 * registered TradeRequestCallback, chooses certificate pinning, and masks passwords before saving
 * network log entries. setCallback should run before sending, since prepare uses the callback
 * directly.
 */
package trade.request;

import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.SslMode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginException;
import com.mirovel.android.core.configuration.trademodel.TraderNotSetException;
import com.mirovel.android.core.utilities.model.NetworkLogEntry;
import trade.callback.TradeRequestCallback;
import trade.logger.TradeLogger;

import java.io.UnsupportedEncodingException;

public abstract class TradeRequest<V> extends ServiceBase {

  private TradeLogger logger;

  private TradeRequestCallback<V> callback;

  /**
   * Creates the logger on the first save and reuses it afterwards.
   */
  private TradeLogger getLogger() {
    if(logger == null) {
      logger = TradeLogger.create();
    }
    return logger;
  }

  /**
   * The greedy (.*) replaces everything from the first opening tag to the last closing tag on one
   * line. The URL-encoded tags are replaced by plain, unencoded ones.
   */
  private String maskPassword(String value) {
    return value.replaceFirst("<password>(.*)</password>", "<password>******</password>")
        .replaceFirst("%3Cpassword%3E(.*)%3C%2Fpassword%3E", "<password>******</password>");
  }

  @Override public RequestUrl getCachePolicy() {
    return RequestUrl.of(getServerUrls().getTradeUrl());
  }

  public abstract com.mirovel.android.core.modulestrade.model.traderequest.TradeRequest buildTradeRequest();

  public TradeRequestCallback<V> getCallback() {
    return callback;
  }

  protected TradeUserInformation getUserInformation() {
    return getTradeSession().getTradeUser();
  }

  protected abstract void parseResponse(ResponseInfo info, String body);

  /**
   * The value is the flag handed to buildRequest when the request body is serialized.
   */
  protected boolean isSecure() {
    return getAds().isDebugAllowed();
  }//end of isSecure

  @Override protected void prepare(UploadSnapshot snapshot) {
    callback.onFailure(snapshot);
  }

  @Override protected void deliverFailure(ResponseInfo info, String body) {
    if (callback != null) {
      callback.onInvalidResponse(info);
    }
  }

  /**
   * Successful HTTP replies go to the subclass, which can call failParse when the body cannot be
   * read.
   */
  @Override protected void deliverSuccess(ResponseInfo info, String body) {
    parseResponse(info, body);
  }

  /**
   * Reports a parse failure with status 0, passing the raw body as the last argument.
   */
  protected void failParse(String body) {
    fail(ErrorCode.FAIL_PARSE, 0, "", "", body);
  }//end of failParse

  /**
   * Each failure path logs, cancels the request and returns null. The callback gets onError for a
   * missing trader and onConfigError for a login problem, but no callback at all for an encoding
   * error.
   */
  @Override public RequestParameters getRequestParameters() {
    try {
      com.mirovel.android.core.modulestrade.model.traderequest.TradeRequest request = this.buildTradeRequest();
      return RequestParameters.ofString(request.buildRequest(this.isSecure()));
    } catch (TraderNotSetException ex) {
      LogFacade.logThrowableWithMessage(this.getName(), "", ex);
      cancel();

      if (callback != null) {
        callback.onError();
      }

      return null;
    } catch (TradeUserLoginException ex) {
      LogFacade.logThrowable(this.getName(), ex);
      cancel();

      if (callback != null) {
        callback.onConfigError();
      }

      return null;
    } catch (UnsupportedEncodingException ex) {
      LogFacade.logThrowable(this.getName(), ex);
      cancel();
      return null;
    }
  }

  @Override public RequestType getRequestType() {
    return RequestType.TRADE_SERVER_POST;
  }

  @Override protected SslMode getPinningMode() {
    // Pinning applies only when the trade server key is non-empty. It then uses the configured
    // connection mode, falling back to VERIFY when none is set.
    if (getPinnedHash() != null && getPinnedHash().length() != 0) {
      return getServerUrls().getConnectionInfo() != null ? getServerUrls().getConnectionInfo() : SslMode.VERIFY;
    }
    return SslMode.VERIFY;
  }//end of getPinningMode

  @Override protected String getPinnedHash() {
    return getServerUrls().getTradeServerKey();
  }

  public void setCallback(TradeRequestCallback<V> callback) {
    this.callback = callback;
  }//end of setCallback

  /**
   * All four body fields are masked before the entry is saved, so the stored copy shows asterisks
   * in place of the tagged password.
   */
  @Override protected void onFinished(NetworkLogEntry entry) {
    entry.setRequestBody(maskPassword(entry.getRequestBody()));
    entry.setRequestEncodedBody(maskPassword(entry.getRequestEncodedBody()));
    entry.setResponseBody(maskPassword(entry.getResponseBody()));
    entry.setResponseDebug(maskPassword(entry.getResponseDebug()));
    getLogger().save(entry);
  }

}
