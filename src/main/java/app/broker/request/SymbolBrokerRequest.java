/*
 * Requests a broker order summary for one symbol, either for a single day or as a consolidated
 * from-to range. The parsed OrderSummary is handed, together with the caller's list mode, to a
 * SymbolBrokerRequestCallback. getCachePolicy and getRequestParameters apply the same range test
 * to the shared fromDate and toDate. getCachePolicy also stores tomorrow into a null toDate, and
 * that stored value is what later calls and deliverSuccess see. The symbol, dates, callback and
 * mode must be set before the request runs.
 */
package app.broker.request;

import app.broker.model.OrderSummary;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.ServiceBase;

import com.mirovel.android.core.configuration.model.Exchange;
import com.mirovel.android.core.configuration.model.Symbol;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import app.util.StringUtils;

import org.json.JSONObject;

public class SymbolBrokerRequest extends ServiceBase {

	private Symbol symbol;
	private CalendarDate fromDate;
	private CalendarDate toDate;
	private SymbolBrokerRequestCallback callback;

	private BrokerListMode mode;

	public static SymbolBrokerRequest create() {
		SymbolBrokerRequestProvider.Builder builder = SymbolBrokerRequestProvider.builder();
		builder.setAppComponent(MirovelCore.getModule());
		builder.setNetworkModule(MirovelCore.getSessionManager());
		return builder.build().get();
	}

	@Override
	protected RequestUrl getCachePolicy() {

		// Returns null instead of a URL when the symbol is empty or has an empty cloud code.
		if(Symbol.isEmpty(symbol) || StringUtils.isEmpty(symbol.getCloudCode()))
			return null;

		// The range test runs before a missing toDate is filled in, so checkAgainst receives null
		// when no end date was set.
		boolean errorMode = fromDate != null && fromDate.checkAgainst(toDate);

		// The default end date is written back to the field, so it also reaches
		// OrderSummary.create in deliverSuccess.
		if(toDate == null) {
			toDate = DateUtils.tomorrow();
		}

		RequestUrl.RequestUrlBuilder builder = RequestUrl.restBuilder(getServerUrls().getDataUrl());

		builder.addParameter("akd", this.symbol.getCloudCode());
		// Only VIOP symbols are sent as "VIOP"; every other exchange is sent as "E", as the date
		// request does.
		builder.addParameter("type", getLabelData().getGroupList().getGroup(this.symbol.getGroupId()).getGroupBase() == Exchange.VIOP ? "VIOP" : "E");
		// In range form both dates are sent. Otherwise only "at" is sent with the end date, and
		// fromDate plays no part in the URL.
		if(errorMode) {
			builder.addParameter("from", DateUtils.format(fromDate));
			builder.addParameter("to", DateUtils.format(toDate));
		}
		else {
			builder.addParameter("at", DateUtils.format(toDate));
		}
		return builder.build();
	}

	/**
	 * Only records the mode, which is handed back unchanged in handleSuccess, and returns this for
	 * chaining.
	 */
	public SymbolBrokerRequest onFinished(BrokerListMode mode) {
		this.mode = mode;
		return this;
	}

	public void setSymbol(Symbol symbol) {
		this.symbol = symbol;
	}

	@Override
	protected void deliverSuccess(ResponseInfo info, String body) {
		try {
			// Symbol names are applied from the label data before the callback runs. Any
			// exception, including one thrown inside handleSuccess, is printed and reported
			// through failParse with the raw body.
			OrderSummary order = OrderSummary.create(new JSONObject(body), fromDate, toDate);
			order.applyNames(getLabelData().getSymbolInfo());
			callback.handleSuccess(info, mode, order);
		} catch (Exception e) {
			e.printStackTrace();
			failParse(body);
		}
	}

	@Override
	protected RequestParameters getRequestParameters() {

		// The same test as in getCachePolicy. Range requests get consolidate=1, and single-day
		// requests send no form parameters.
		boolean errorMode = fromDate != null && fromDate.checkAgainst(toDate);

		if(errorMode) {
			RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
			builder.addParameter("consolidate", "1");
			return builder.build();
		}

		return null;
	}

	@Override
	protected RequestType getRequestType() {
		return RequestType.MOBILE_SERVER;
	}

	public void setFromDate(CalendarDate fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(CalendarDate toDate) {
		this.toDate = toDate;
	}

	public void setCallback(SymbolBrokerRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void deliverFailure(ResponseInfo info, String body) {
		// Only the response metadata reaches the callback; the body is dropped.
		callback.handleError(info);
	}

	@Override
	protected void prepare(UploadSnapshot snapshot) {
		// The snapshot is forwarded as is to handleFailure.
		callback.handleFailure(snapshot);
	}

	@Override
	public String getName() {
		return "SymbolBrokerRequest";
	}

	public interface Provider {
		SymbolBrokerRequest get();
	}

	/**
	 * Carried through from onFinished to handleSuccess without being read by this class.
	 */
	public enum BrokerListMode {
		TOP5, LIST
	}
}
