/*
 * Supplies the check-status request by building a CheckStatusComponent from the module and session
 * manager that MirovelCore returns, and taking the request it creates.
 */
package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.mirovel.core.MirovelCore;
import e.a.a.a.y.checkstatus.CheckStatusModule;
import e.a.a.a.y.checkstatus.request.CheckStatusRequest;

public class CheckStatusHelperFactory extends CheckStatusModule {

    @Override
    public CheckStatusRequest provideRequest() {
        CheckStatusComponent.Builder builder = CheckStatusComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        // A new component and a new request are built on each call; nothing is cached.
        return builder.build().get();
    }
}
