/*
 * Turns a login-step XML response into the caller's TradeQuery, mutating and returning that same
 * object. Cookie, token and OTP flags come from the base class result. Stock and VIOP sub-account
 * selections are reconciled between the shared TradeSession and the parsed list.
 * LoginRequest.deliverSuccess creates one handler per response and executes it.
 */
package app.trade.login;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.trade.config.TradeSession;
import trade.request.AbstractTradeRequest;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.modulestrade.model.TradeAccount;
import com.mirovel.android.core.modulestrade.model.TradeAccountList;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;

/**
 * Parses the server response of a login step. It stores the cookie, the token and
 * the OTP flags on the query and resolves the selected sub-accounts.
 */
public class LoginResponseHandler extends AbstractTradeRequest<TradeQuery> {
    /**
     * Shared session storage; parse may write the selected accounts back into it.
     */
    private TradeSession storage;
    private TradeQuery user;

    private LoginResponseHandler(TradeUserInformation userInformation, String xmlBody, TradeQuery request,
                                 TradeSession session) {
        super(userInformation, xmlBody);
        this.storage = session;
        this.user = request;
    }

    public static LoginResponseHandler create(TradeUserInformation userInformation, String xmlBody,
                                              TradeQuery request, TradeSession session) {
        return new LoginResponseHandler(
                userInformation, xmlBody, request, session
        );
    }

    @Override
    public TradeQuery parse(XmlElement element) throws XmlException {
        user.setCookie(getResult().getCookie());
        user.setExtra(getResult().getToken());
        // OTPBYPASS sets the confirmed flag, which makes TradeUserSession.loadAccount send
        // extraInfo "-1" for the step instead of showing its fields.
        user.ignore(getResult().getInfoMessage().contains("OTPSENT"));
        user.setConfirmed(getResult().getInfoMessage().contains("OTPBYPASS"));
        if (element.hasChild("SubAccounts")) {
            TradeAccountList tradeAccountList = TradeAccountList.parse(element);
            // A stored selection wins only if it is non-empty and present in the list. Otherwise a
            // non-empty list selection is written back to storage. Example: storage A and list [A,
            // B] with B selected gives A; empty storage and B selected stores B.
            if (!TradeAccount.isEmptyAccount(storage.getSelectedStockAccount()) &&
                    tradeAccountList.contains(storage.getSelectedStockAccount())) {
                tradeAccountList.setSelectedStock(storage.getSelectedStockAccount());
            } else if (!TradeAccount.isEmptyAccount(tradeAccountList.getSelectedStock())) {
                storage.setSelectedStockAccount(tradeAccountList.getSelectedStock());
            }

            // The VIOP account is reconciled by the same rule, independently of the stock account.
            if (!TradeAccount.isEmptyAccount(storage.getSelectedViopAccount()) &&
                    tradeAccountList.contains(storage.getSelectedViopAccount())) {
                tradeAccountList.setSelectedViop(storage.getSelectedViopAccount());
            } else if (!TradeAccount.isEmptyAccount(tradeAccountList.getSelectedViop())) {
                storage.setSelectedViopAccount(tradeAccountList.getSelectedViop());
            }
            user.setModelType(tradeAccountList);
        } else {
            // Without a SubAccounts element the query gets EMPTY rather than keeping an earlier
            // list.
            user.setModelType(TradeAccountList.EMPTY);
        }
        return user;
    }
}
