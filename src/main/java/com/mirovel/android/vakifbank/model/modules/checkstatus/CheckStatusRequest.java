package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.mobile.android.core.config.AccountManager;
import app.logging.LogFacade;
import app.mobile.android.core.modules.checkstatus.request.BaseCheckStatusRequest;
import com.mirovel.android.vakifbank.model.configuration.StringList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check-status request that also keeps the portfolio license groups sent with the status response.
 */
public class CheckStatusRequest extends BaseCheckStatusRequest {
    protected CheckStatusRequest(AccountManager accountManager) {
        super(accountManager);
    }

    @Override
    protected void parseExtras(JSONObject response) throws JSONException {
        super.parseExtras(response);
        LogFacade.info("VakifCheckStatusRequest", "parseExtras");
        StringList groups = StringList
                .createFromJSON(
                        response.getJSONArray("portfoyGroups")
                );
        getStorage().putObject(StringList.class, "SP_PORTFOLIO_LICENSE_GROUPS", groups);
    }
}
