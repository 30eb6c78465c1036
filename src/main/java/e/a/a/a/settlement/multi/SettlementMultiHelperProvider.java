package e.a.a.a.settlement.multi;

/**
 * Gives a ready SettlementMultiHelper with both requests prepared.
 */
public interface SettlementMultiHelperProvider {
    SettlementMultiHelper get();
}
