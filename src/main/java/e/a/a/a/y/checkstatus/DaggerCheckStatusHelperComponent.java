/*
 * Assembles CheckStatusHelper from a core module and a CheckStatusModule. The builder must receive
 * a core module and may receive a status module; build falls back to a new default module when
 * none was set. Each get call constructs a new helper whose request comes from the status module
 * through CheckStatusModuleFactory, so helpers from separate calls never share a request.
 */
package e.a.a.a.y.checkstatus;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;

import dagger.internal.Preconditions;

public final class DaggerCheckStatusHelperComponent implements CheckStatusHelperProvider {
    private final CoreModule coreModule;

    private final CheckStatusModule checkStatusModule;


    private DaggerCheckStatusHelperComponent(CoreModule coreModule, CheckStatusModule checkStatusModule) {
        this.coreModule = coreModule;
        this.checkStatusModule = checkStatusModule;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CheckStatusHelper get() {
        return new CheckStatusHelper(AuthServiceFactory.provideAuthService(coreModule),
                LoggerFactory.provideLogger(coreModule),
                AppInfoFactory.provideAppInfo(coreModule),
                CheckStatusModuleFactory.provideRequest(checkStatusModule));
    }

    public static final class Builder {
        private CoreModule coreModule;

        private CheckStatusModule checkStatusModule;

        private Builder() {
        }

        public CheckStatusHelperProvider build() {
            // Throws if setCoreModule was never called, whereas a missing status module is
            // replaced by a default.
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            if (checkStatusModule == null) {
                this.checkStatusModule = new CheckStatusModule();
            }
            return new DaggerCheckStatusHelperComponent(coreModule, checkStatusModule);
        }

        public Builder setCoreModule(CoreModule coreModule) {
            // A null argument is rejected here, at the moment it is set, rather than later at
            // build time.
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public Builder setCheckStatusModule(CheckStatusModule checkStatusModule) {
            this.checkStatusModule = Preconditions.checkNotNull(checkStatusModule);
            return this;
        }

    }
}
