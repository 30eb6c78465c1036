package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.mobile.android.core.CoreApp;
import e.a.a.a.y.checkstatus.CheckStatusModule;
import app.mobile.android.core.modules.checkstatus.request.BaseCheckStatusRequest;

/**
 * Supplies this package's request type to the shared check-status module, wiring it from the
 * application-wide modules each time.
 */
public class CheckStatusHelperFactory extends CheckStatusModule {

    @Override
    public BaseCheckStatusRequest provideRequest() {
        CheckStatusComponent.Builder builder = CheckStatusComponent.builder();
        builder.setAppComponent(CoreApp.getModule());
        builder.setModule(CoreApp.getSessionManager());
        return builder.build().get();
    }
}
