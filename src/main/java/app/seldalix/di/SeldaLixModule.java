/*
 * Holds the inputs for one controller (symbol, lifecycle owner, listener) and creates the objects
 * SeldaLixComponentImpl needs. The request and streamer methods build new objects on every call.
 * Each request is built through its own component, wired with MirovelCore's core module and
 * session manager. No setter exists for the level field, so getLevel returns null.
 */
package app.seldalix.di;

import androidx.lifecycle.LifecycleOwner;
import app.mirovel.core.MirovelCore;
import app.settings.request.CloudSelsaNoRequest;
import app.seldalix.request.DepthRequest;
import app.seldalix.request.DepthRequestComponentImpl;
import app.seldalix.request.TradeRequest;
import app.seldalix.request.TradeRequestComponentImpl;
import app.trade.config.LabelData;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;

public class SeldaLixModule {

    private Symbol symbol;

    private LifecycleOwner lifecycleOwner;

    private SeldaLixListener listener;

    private DepthLevelKind level;

    public SeldaLixModule(Symbol symbol, LifecycleOwner lifecycleOwner, SeldaLixListener listener) {
        this.symbol = symbol;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
    }

    public CloudSelsaNoRequest provideStreamer() {
        return CloudSelsaNoRequest.create();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public SeldaLixListener getListener() {
        return listener;
    }

    /**
     * The session manager serves as the RequestModule; if it is null, setModule throws, and
     * otherwise it takes the place of the default RequestModule the component would create.
     */
    public DepthRequest provideDepthRequest() {
        DepthRequestComponentImpl.Builder builder = DepthRequestComponentImpl.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        return builder.build().createDepthRequest();

    }

    public DepthLevelKind getLevel() {
        return level;
    }

    public TradeRequest provideTradeRequest() {
        TradeRequestComponentImpl.Builder builder = TradeRequestComponentImpl.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        return builder.build().createTradeRequest();
    }

    public Symbol getSymbol() {
        return symbol;
    }

    /**
     * The parser starts with the module's symbol; afterwards the requests' setModel and setSymbol
     * calls reset it.
     */
    public SeldaLixParser createSeldaLixModel(LabelData labelData) {
        return new SeldaLixParser(symbol,labelData);
    }
}
