/*
 * Fetches financial statements for one symbol and passes the parsed list to a callback. The caller
 * sets the symbol, statement query and callback. getCachePolicy builds the cloud URL from them,
 * and deliverSuccess parses the body as a JSON array. The callback must be set before any result
 * arrives, or checkCallback throws.
 */
package app.financials.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.Callback;
import app.logging.LogFacade;

import java.util.List;

import org.json.JSONArray;

public class IncomeStatementRequest extends app.logging.ServiceBase {
  private StatementRequest statementQuery;
  private Symbol symbol;
  private Callback<List<FinancialStatementEntity>> callback;

  protected IncomeStatementRequest() {
    super();
  }

  /**
   * Called at the start of each delivery method so that a missing callback fails with a clear
   * message.
   */
  private void checkCallback() {
    if (callback == null) {
      throw new IllegalStateException(
          "Request Callback cannot be null. Use setCallback method.");
    }
  }

  @Override protected RequestUrl getCachePolicy() {
    // With no symbol or no query there is no URL, and null is returned.
    if (Symbol.isEmpty(symbol)) return null;
    if (statementQuery == null) return null;
    String typeString = "";
    if (statementQuery.getType() == StatementRequest.StatementType.BALANCE_SHEET){
      typeString = "balancesheet";
    } else if (statementQuery.getType() == StatementRequest.StatementType.CASH_FLOWS){
      typeString = "cashflows";
    } else if (statementQuery.getType() == StatementRequest.StatementType.INCOME){
      typeString = "incomestatement";
    }
    // Any statement type other than the three above leaves typeString empty, so null is returned.
    if (!StringUtils.isNotEmpty(typeString)) return null;
    // Example: type INCOME, code ABC, flag true and name Y give
    // historical-service/incomestatement/code/ABC/consolidated/true/term/Y?z=true on the cloud
    // URL.
    return RequestUrl.of(getServerUrls().getCloudUrl(),
        String.format("historical-service/%s/code/%s/consolidated/%s/term/%s?z=true",
            typeString, symbol.getCode(),
            String.valueOf(statementQuery.isFlag()),
            statementQuery.getName()));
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
        JSONArray jsonArray = new JSONArray(contentStr);
      // Each element of the array becomes one entry, in array order; an empty array produces an
      // empty list.
      List<FinancialStatementEntity> financeList = new DefaultArrayList<>(FinancialStatementEntity.EMPTY);
        for (int i = 0; i < jsonArray.length(); i++) {
          financeList.add(FinancialStatementEntity.createFromJSON(jsonArray.getJSONObject(i)));
        }
      // The parsed list goes to onFailureWithValue together with the response info.
      callback.onFailureWithValue(info, financeList);
    } catch (Exception e) {
      LogFacade.logThrowable("IncomeStatementRequest", e);
      // A malformed body, or a malformed element, is logged and reported through fail with
      // FAIL_PARSE and status 200, along with the raw content.
      fail(ErrorCode.FAIL_PARSE, 200, "", contentStr,
          info.getLastModified(), e);
    }
  }

  /**
   * The upload snapshot is passed to the callback's onResult.
   */
  @Override protected void prepare(UploadSnapshot snapshot) {
    checkCallback();
    callback.onResult(snapshot);
  }

  @Override public String getName() {
    return "IncomeStatementRequest";
  }

  public void setStatementQuery(StatementRequest statementQuery) {
    this.statementQuery = statementQuery;
  }

  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

  public void setCallback(Callback<List<FinancialStatementEntity>> callback) {
    this.callback = callback;
  }
}
