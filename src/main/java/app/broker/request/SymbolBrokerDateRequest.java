/*
 * Fetches the available broker dates for one symbol and passes them to a DateRequestCallback.
 * getCachePolicy builds a URL from the symbol's cloud code, a VIOP or E type, and a range running
 * from three months before the first of the current month up to that first day. deliverSuccess
 * picks a cut-off instant and parses the body into a BrokerDateList filtered by it. setSymbol and
 * setCallback must be called before the request runs, since both values are dereferenced without
 * checks.
 */
package app.broker.request;

import app.broker.model.BrokerDateList;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import com.mirovel.android.core.configuration.model.Exchange;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.model.NameValue;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.NumberUtilities;

import org.json.JSONArray;

public class SymbolBrokerDateRequest extends ServiceBase {
	private Symbol symbol;
	private DateRequestCallback callback;

	protected SymbolBrokerDateRequest() {

	}

	/**
	 * A new provider is built from the MirovelCore module and session manager on each call, so
	 * every call returns a freshly injected instance.
	 */
	public static SymbolBrokerDateRequest create() {
		SymbolBrokerDateRequestProvider.Builder builder = SymbolBrokerDateRequestProvider.builder();
		builder.setAppComponent(MirovelCore.getModule());
		builder.setNetworkModule(MirovelCore.getSessionManager());
		return builder.build().get();
	}

	@Override
	protected RequestUrl getCachePolicy() {
		CalendarDate today = DateUtils.today();

		// Called on the 17th of a month, withDay(1) gives the 1st of that month as "to", and
		// minusMonths(3) gives the 1st of the month three months earlier as "from".
		CalendarDate endDate = today.withDay(1);
		CalendarDate fromDate = endDate.minusMonths(3);

		RequestUrl.RequestUrlBuilder builder = RequestUrl.restBuilder(getServerUrls().getDataUrl());
		builder.addParameter("akd", symbol.getCloudCode());
		builder.addParameter("type", getLabelData().getGroupList().getGroup(symbol.getGroupId()).getGroupBase() == Exchange.VIOP ? "VIOP" : "E");
		builder.addParameter("from", DateUtils.format(fromDate));
		builder.addParameter("to", DateUtils.format(endDate));

		return builder.build();
	}

	public void setCallback(DateRequestCallback callback) {
		this.callback = callback;
	}

	public void setSymbol(Symbol symbol) {
		this.symbol = symbol;
	}

	@Override
	protected void deliverSuccess(ResponseInfo info, String body) {
		try {

			// The AKD panel's "showDate" parameter, when present and parsed to a non-zero number,
			// is used directly as the cut-off in epoch milliseconds. Any exception raised while
			// reading it lands in the catch below.
			NameValue showDate = getLabelData().getModulePermissions().get(PanelType.AKD).getParams().get("showDate");
			long date = 0;

			if (showDate != null && showDate.getValue() != null) {
				date = NumberUtilities.parseLong(showDate.getValue());
			}

			// no configured show date: derive the cut-off from the current time
			if (date == 0) {
				CalendarDate currDate = DateUtils.today();

				// From hour 18 onward the cut-off is the start of the current day in utcPlus3Zone.
				// At hour 17, for example, it is the start of the next day in systemZone.
				if (currDate.getHour() >= 18) {
					date = currDate.getStartOfDay().toMillisIn(CalendarDate.utcPlus3Zone);
				} else {
					date = currDate.plusDays(1).getStartOfDay().toMillisIn(CalendarDate.systemZone);
				}
			}

			// Exceptions from parsing the body or from handleSuccess itself are logged and turned
			// into fail with the response's result, status, header message, body and last-modified
			// value.
			callback.handleSuccess(info, BrokerDateList.parse(new JSONArray(body), date));
		} catch (Exception e) {
			LogFacade.logThrowable("SymbolBrokerDateRequest", e);
			fail(info.getRequestResult(), info.getStatusCode(), info.getHeaderMessage(), body, info.getLastModified());
		}
	}

	@Override
	protected RequestParameters getRequestParameters() {
		RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
		// Both parameters carry "d", the only key BrokerDateList.parse reads from each element.
		builder.addParameter("fields", "d");
		builder.addParameter("f", "d");
		return builder.build();
	}

	@Override
	protected void prepare(UploadSnapshot snapshot) {
		callback.handleFailure(snapshot);
	}

	@Override
	protected void deliverFailure(ResponseInfo info, String body) {
		// Only the response metadata reaches the callback; the body is not passed on.
		callback.handleError(info);
	}

	@Override
	public String getName() {
		return "SymbolBrokerDateRequest";
	}

	@Override
	protected RequestType getRequestType() {
		return RequestType.MOBILE_SERVER;
	}

	/**
	 * Implemented by SymbolBrokerDateRequestProvider and used by create().
	 */
	public interface Provider {
		SymbolBrokerDateRequest get();
	}
}
