/*
 * Supplies a newly created TradeContractListRequest on each call.
 */
package app.trade.inject;

import trade.request2.TradeContractListRequest;

public class TradeContractModule {

    public TradeContractListRequest provideContractData() {
        return TradeContractListRequest.create();
    }
}
