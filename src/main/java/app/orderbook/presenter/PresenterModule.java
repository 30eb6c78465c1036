/*
 * Supplies the objects the presenter is built from. The symbol and listener given to the
 * constructor are returned unchanged by their provider methods. The request and query providers
 * call each type's create method on every call.
 */
package app.orderbook.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.broker.model.BrokerListQuery;
import app.broker.model.BrokerQuery;
import app.broker.request.SymbolBrokerDateRequest;
import app.broker.request.SymbolBrokerRequest;
import app.settings.request.CloudSelsaNoRequest;

public class PresenterModule {
    private Symbol symbol;

    private OrderBookListener listener;

    public PresenterModule(Symbol symbol, OrderBookListener listener) {
        this.symbol = symbol;
        this.listener = listener;
    }

    public CloudSelsaNoRequest provideHeader() {
        return CloudSelsaNoRequest.create();
    }

    public Symbol provideSymbol() {
        return this.symbol;
    }

    public SymbolBrokerDateRequest provideSide() {
        return SymbolBrokerDateRequest.create();
    }

    public OrderBookListener provideListener() {
        return this.listener;
    }

    public BrokerQuery provideGroup() {
        return BrokerQuery.create();
    }

    public BrokerListQuery provideSummaryHeader() {
        return BrokerListQuery.create();
    }

    public SymbolBrokerRequest provideListType() {
        return SymbolBrokerRequest.create();
    }
}
