/*
 * Supplies the two settlement requests of a SettlementMultiHelper, each from its own
 * SettlementRequestComponent built on the app-wide core module and session manager.
 */
package e.a.a.a.settlement.multi;

import app.mirovel.core.MirovelCore;
import trade.settlement.SettlementRequest;
import trade.settlement.SettlementRequestComponent;
import com.mirovel.android.core.configuration.model.Symbol;

public class SettlementSourceModule {
    /**
     * The symbol argument is not stored, and both provide methods build their requests in the same
     * way.
     */
    public SettlementSourceModule(Symbol symbol) {
    }

    public SettlementRequest provideFromSession() {
        SettlementRequestComponent.Builder builder = SettlementRequestComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    public SettlementRequest provideToSession() {
        SettlementRequestComponent.Builder builder = SettlementRequestComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }
}
