/*
 * Receives TradeContractPresenter output: an empty response, each loaded or cached list, and each
 * filter result.
 */
package app.trade.inject;

import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractList;

import java.util.List;

public interface TradeContractView {

    void onReconnected();

    void onTradeDataUpdated(TradeContractList data);

    void onContractsUpdated(List<TradeContract> contracts);
}
