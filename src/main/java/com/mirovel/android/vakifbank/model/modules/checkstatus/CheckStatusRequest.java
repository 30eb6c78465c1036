/*
 * Extends the base check-status request so that, after the base parsing of response extras, a
 * "portfoyGroups" array is also stored in the persistent store as a StringList2 list.
 */
package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.trade.config.AccountManager;
import app.logging.LogFacade;
import com.mirovel.android.vakifbank.model.configuration.StringList;
import com.mirovel.android.core.configuration.model.StringList2;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatusRequest extends e.a.a.a.y.checkstatus.request.CheckStatusRequest {
    protected CheckStatusRequest(AccountManager accountManager) {
        super(accountManager);
    }

    @Override
    protected void parseExtras(JSONObject response) throws JSONException {
        // The base parse runs first; a JSONException thrown there stops the method before the
        // groups are read.
        super.parseExtras(response);
        LogFacade.info("VakifCheckStatusRequest", "parseExtras");
        // Extras without the groups leave the stored ones, as the base parsePortfolioGroups does.
        if (response.has("portfoyGroups")) {
            StringList2 groups = StringList2
                    .createFromArray(
                            response.getJSONArray("portfoyGroups")
                    );
            // getJSONArray throws JSONException when the key holds something other than an array,
            // and that exception reaches the caller of parseExtras.
            getPersistentStore().putObject(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS", groups);
        }
    }
}
