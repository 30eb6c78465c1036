package trade.settlement;

/**
 * A factory that provides instances of the settlement request
 */
public interface SettlementRequestProvider {
  /**
   * Returns a request ready to be configured and run.
   */
  SettlementRequest get();
}
