/*
 * Holds the per-symbol inputs for one LanviNo presenter: the symbol, the listener and a delay read
 * from the module permission. On demand it creates the model builder and a request stream. The
 * factories in this package read it only through its getters.
 */
package lanvino.presenter;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

import app.logging.LogFacade;
import app.trade.config.AppInfo;

import lanvino.LanviNoRequest;
import lanvino.LanviNoView;

public class LanviNoModule {
    private Symbol symbol;

    private LanviNoListener listener;

    private int delay;


    public LanviNoModule(Symbol marketWatchItem, LanviNoListener view, ModulePermission modulePermission) {
        this.symbol = marketWatchItem;
        this.listener = view;

        // stays 15 when the "delay" parameter cannot be read
        delay = 15;
        // Any exception, including a null permission or params map, is logged and leaves the value
        // at 15. For example, a "delay" value of "abc" keeps 15, while "30" gives 30.
        try {
            if (modulePermission.getParams().containsKey("delay")) {
                delay = Integer.parseInt(modulePermission.getParams().get("delay").getValue());
            } else {
                // A permission without a "delay" key gives 0, not the fallback 15.
                delay = 0;
            }
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }
    }


    public LanviNoBuilder createLanviNo(AppInfo authService, int delay) {
        LanviNoBuilder lanviNo = LanviNoBuilder.create(authService);
        lanviNo.setDepth(delay);
        return lanviNo;
    }

    public LanviNoListener getListener() {
        return listener;
    }

    /**
     * Each call builds a new request through LanviNoRequest.create(), so each presenter gets its
     * own stream.
     */
    public LanviNoView getStream() {
        return LanviNoRequest.create();
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public int getDelay() {
        return delay;
    }
}
