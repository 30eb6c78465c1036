/*
 * Turns a raw trade server XML reply into a TradeResponse. execute parses the string with root
 * FXTrade and copies the common header fields into a new response. It then asks the subclass's
 * parse for the typed payload, attaches ExtraParams when present, and lets the user information
 * refresh its token. getResult returns null until execute has run.
 */
package trade.request;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;

public abstract class AbstractTradeRequest<T> {//NOSONAR

    private TradeResponse<T> result;

    private TradeUserInformation listener;

    private String response;

    public AbstractTradeRequest(TradeUserInformation listener, String response) {
        this.listener = listener;
        this.response = response;
    }

    public TradeResponse<T> getResult() {
        return result;
    }

    public TradeResponse<T> execute() throws XmlException {
        XmlElement rootEl = XmlElement.parse(response, "FXTrade");

        String msg = rootEl.getTextOr("MSG", "");
        String informationMsg = rootEl.getTextOr("INFOMSG", "");
        String errorId = rootEl.getTextOr("ERROR_ID", "");
        String cookie = rootEl.getTextOr("Cookie", "");
        String clientIp = rootEl.getTextOr("CLIENTIP", "");
        String token = rootEl.getTextOr("TOKEN", "");
        String hash = rootEl.getTextOr("HASH", "");
        // Missing delay elements default to 0.0, just as missing text elements default to the
        // empty string.
        double backOfficuDelay = rootEl.getDoubleOr("BACKOFFICE_DELAY", 0.0);
        double totalDelay = rootEl.getDoubleOr("TOTAL_DELAY", 0.0);

        result = TradeResponse.create(msg, informationMsg, errorId, cookie, clientIp, token, hash, backOfficuDelay, totalDelay);
        // parse runs after result is assigned, so an XmlException from it leaves result holding a
        // response with only the header fields set.
        result.setResponse(parse(rootEl));

        if (rootEl.hasChild("ExtraParams")) {//NOSONAR
            result.attachCallback(rootEl.getChild("ExtraParams"));
        }

        if (listener != null) {
            listener.updateToken(result);
        }

        return result;
    }

    protected abstract T parse(XmlElement rootEl) throws XmlException;
}
