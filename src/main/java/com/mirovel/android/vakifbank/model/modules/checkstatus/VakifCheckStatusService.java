/*
 * Makes the check-status service use a helper built from CheckStatusHelperFactory, so its requests
 * come from this package's component wiring and extended response parsing.
 */
package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.logging.LogFacade;
import e.a.a.a.y.checkstatus.CheckStatusHelper;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

public class VakifCheckStatusService extends CheckStatusService {

    @Override
    protected CheckStatusHelper createStatusChecker() {
        LogFacade.info("VakifCheckStatusService", "CheckStatusHelper: createAndGetCheckStatusHelper");
        return CheckStatusHelper.create(new CheckStatusHelperFactory());
    }
}
