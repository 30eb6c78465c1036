/*
 * Receives one ContractFilterTask result: the matching contracts in score order, the sorted
 * distinct underlyings, and the dictionary entries of the chosen kind.
 */
package app.trade.inject;

import com.mirovel.android.core.configuration.model.ContractInfo;
import com.mirovel.android.core.configuration.model.TradeContract;

import java.util.List;

public interface ContractFilterCallback {

    void onFilterResult(List<TradeContract> filteredContracts, List<String> boards,
                        List<ContractInfo> filters);
}
