/*
 * Loads the contract list and filters it for a contract screen. refresh sends the list request
 * when connected and reuses the catalog's cached list when offline, and a failed request also
 * falls back to that cached list. Each loaded list is stored in tradeData and passed to the view.
 * requestContracts posts a ContractFilterTask over the stored list; its callback refills boards
 * and filters in place and hands the contracts to the view. setListener must run before results
 * arrive, because every view call goes through listener.
 */
package app.trade.inject;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.logging.AsyncBase;
import trade.request2.TradeContractListListener;
import trade.request2.TradeContractListRequest;

import com.mirovel.android.core.configuration.model.ContractDictionary;
import com.mirovel.android.core.configuration.model.ContractInfo;
import com.mirovel.android.core.configuration.model.ContractKind;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractList;

import java.util.ArrayList;
import java.util.List;

public class TradeContractPresenter extends AsyncBase {

    protected TradeContractListRequest registry;

    protected RequestScheduler requestSender;

    /**
     * Refilled in place on each filter result, so the lists returned by getBoards and getFilters
     * stay the same objects and show later updates.
     */
    protected List<String> boards;
    protected List<ContractInfo> filters;

    protected Stats connectionState;

    protected SymbolCatalog dataSource;

    protected TradeContractView listener;

    protected ContractFilterCallback contractsCallback = new ContractFilterCallback() {

        @Override
        public void onFilterResult(final List<TradeContract> contracts,
                                   List<String> boardList, List<ContractInfo> filterList) {
            // These lists change directly in the callback, outside the runAsync call that hands
            // the contracts to the view.
            boards.clear();
            boards.addAll(boardList);
            filters.clear();
            filters.addAll(filterList);
            runAsync(new Runnable() {
                @Override
                public void run() {
                    listener.onContractsUpdated(contracts);
                }
            });
        }
    };

    protected TradeContractListListener streamCallback = new TradeContractListListener() {

        @Override
        public void onNoData() {
            // An empty response is reported as onReconnected, and tradeData is left as it was.
            runAsync(new Runnable() {
                @Override
                public void run() {
                    listener.onReconnected();
                }
            });
        }

        @Override
        public void onFailure(ErrorCode errorCode, int statusCode, String errorMessage) {
            // A failed request is treated as a load of the catalog's cached list, so the view
            // still gets whatever list the catalog holds.
            onListLoaded(dataSource.getContractList());
        }

        @Override
        public void onListLoaded(TradeContractList data) {
            handleTradeData(data);
        }
    };


    protected TradeContractList tradeData;


    protected TradeContractPresenter(RequestScheduler requestManager,
                                     TradeContractListRequest tradeContractList, SymbolCatalog symbolProvider,
                                     Stats tradeSession) {
        this.requestSender = requestManager;
        this.registry = tradeContractList;
        // Set at construction, so the responses to every request that refresh sends reach
        // streamCallback.
        this.registry.setListener(streamCallback);
        this.boards = new ArrayList<>();
        this.filters = new ArrayList<>();

        this.connectionState = tradeSession;
        this.dataSource = symbolProvider;
    }

    /**
     * Wires through DepthComponent with a new TradeContractModule, which supplies a fresh contract
     * list request.
     */
    public static TradeContractPresenter createDefault() {

        DepthComponent.Builder builder = DepthComponent.builder();
        builder.setApplicationComponent(MirovelCore.getModule());
        builder.setModule(new TradeContractModule());
        return builder.build()
                .get();
    }

    public ContractDictionary getContractState() {
        return dataSource.getViopBoardList();
    }

    /**
     * When connected this only calls executeRequest on the scheduler; when offline it republishes
     * the cached contract list.
     */
    public void refresh() {
        if (connectionState.isConnected()) {
            requestSender.executeRequest(registry);
        } else {
            handleTradeData(dataSource.getContractList());
        }
    }

    /**
     * Builds a presenter from explicit parts, without the component; it has no listener until
     * setListener is called.
     */
    public static TradeContractPresenter create(RequestScheduler scheduler,
                                                TradeContractListRequest contractList, SymbolCatalog symbolProvider,
                                                Stats extendedTradeSession) {
        return new TradeContractPresenter(scheduler, contractList, symbolProvider,
                extendedTradeSession);
    }

    protected void handleTradeData(final TradeContractList data) {
        // Stored before the view is notified, so a later requestContracts filters this list; if
        // the list is null, the task does nothing.
        this.tradeData = data;
        runAsync(new Runnable() {
            @Override
            public void run() {
                listener.onTradeDataUpdated(data);
            }
        });
    }

    /**
     * In the task, selectedFilter is the board filter, selectedUnderlying the underlying filter
     * and length the minimum search length. The task uses tradeData as it stands at the time of
     * this call.
     */
    public void requestContracts(String searchText, String selectedUnderlying,
                                 ContractInfo selectedFilter, ContractKind futureOptionType, int length) {
        requestSender.post(
                new ContractFilterTask(getContractState(), dataSource.getViopExceptionBoardList()
                        .getBoards(), selectedUnderlying, futureOptionType, selectedFilter,
                        searchText, tradeData, contractsCallback, length));
    }

    public List<ContractInfo> getFilters() {
        return filters;
    }

    public void setListener(TradeContractView listener) {
        this.listener = listener;
    }

    public List<String> getBoards() {
        return boards;
    }
}
