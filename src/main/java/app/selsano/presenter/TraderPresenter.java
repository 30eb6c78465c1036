package app.selsano.presenter;

import app.mirovel.core.MirovelCore;
import app.trade.config.TradeDefinitions;
import app.logging.AsyncBase;

import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;

import java.util.List;

/**
 * Loads trader definitions off the caller's thread and hands the result to the view on the main thread.
 */
public class TraderPresenter extends AsyncBase {

    private SelsaNoView view;

    private TradeDefinitions service;

    protected TraderPresenter(SelsaNoView view, TradeDefinitions server) {
        this.view = view;
        this.service = server;
    }

    public static TraderPresenter create(SelsaNoView view) {
        TraderPresenterFactory.Builder builder = TraderPresenterFactory.newBuilder();
        builder.setSession(MirovelCore.getModule());
        builder.setViewWrapper(TraderViewWrapper.wrap(view));
        return builder.build().get();
    }

    /**
     * The fetch runs in the background, and the result is passed to deliverTraders.
     */
    public void loadTraders() {
        submit(() -> service.getSelsaNoList()
                .getItems()).then(this::deliverTraders);
    }

    /**
     * Forwards the list unchanged; the view call is posted rather than made directly.
     */
    public void deliverTraders(final List<SelsaNoBasic> traderDefinitions) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                view.showTraders(traderDefinitions);
            }
        });
    }
}
