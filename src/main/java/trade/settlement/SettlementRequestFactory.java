/*
 * Creates plain SettlementRequest instances, both statically and through the Factory interface.
 * The component injects their dependencies afterwards.
 */
package trade.settlement;

import dagger.internal.Factory;

public final class SettlementRequestFactory implements Factory<SettlementRequest> {
    @Override
    public SettlementRequest get() {
        return create();
    }

    public static SettlementRequest create() {
        return new SettlementRequest();
    }
}
