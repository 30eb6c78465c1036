/*
 * Factory that returns the CloudSelsaNoRequest built by SettlementModule.provideSettlementData();
 * SettlementPresenter runs this request for definitions before subscribing, and a null result
 * fails through checkNotNull.
 */
package e.a.a.a.settlement.multi;

import app.settings.request.CloudSelsaNoRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettlementDataProvider implements Factory<CloudSelsaNoRequest> {
    private final SettlementModule module;

    public SettlementDataProvider(SettlementModule module) {
        this.module = module;
    }

    @Override
    public CloudSelsaNoRequest get() {
        return provide(this.module);
    }

    public static CloudSelsaNoRequest provide(SettlementModule instance) {
        return Preconditions.checkNotNull(instance.provideSettlementData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
