package app.trade.session;

import app.http.request.ErrorCode;
import com.mirovel.android.core.configuration.trademodel.LoginField;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;

import java.util.List;

/**
 * Notifies the listeners on the success and error details on a
 * multi-step trade server login flow.
 */
public interface SessionListener {

    /**
     * Called when a login step request starts.
     */
    void onStart();

    /**
     * Called when the fields of a login step are loaded.
     *
     * @param accountConfig The trader definition of the login.
     * @param stepIndex     The index of the loaded login step.
     * @param fieldList     The list of fields that the current step holds that need input from the user.
     * @param preFillMap    The saved login parameters of the user.
     */
    void onLoaded(SelsaNo2 accountConfig, int stepIndex, List<LoginField> fieldList, TradeUserLoginParameters preFillMap);

    /**
     * Called when a login step returns a response that does not let the login go on.
     *
     * @param model The response of the login step.
     */
    void onFailure(TradeResponse<TradeQuery> model);

    /**
     * Called when the server response of a login step is invalid.
     *
     * @param errorCode The error code of the response.
     */
    void onError(ErrorCode errorCode);

    /**
     * Called when a login request fails or no trader definition is found.
     */
    void onStop();

    /**
     * Called on intermediary steps of the login process, for informing that
     * the current step is successful and the next step is being loaded.
     *
     * @param response The result information of the previous step.
     */
    void onRefresh(TradeResponse<TradeQuery> response);

    /**
     * Called when the last login step is successful.
     *
     * @param response The final result on the login process.
     */
    void onLogin(TradeResponse<TradeQuery> response);
}
