/*
 * Saves network log entries to TradeLogDatabase in the background when logging is enabled. save
 * wraps each entry in a SAVE LogTask and posts it to the RequestScheduler. The task reports back
 * through listener, which forwards each event to the optional LogCallback through runAsync and
 * drops it when no callback was given. Instances are built through TradeLoggerFactory, which reads
 * the flag and scheduler from the core module.
 */
package trade.logger;

import android.content.Context;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.logging.AsyncBase;
import app.trade.config.AppInfo;
import app.trade.config.UserCache;

import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import java.util.List;

import trade.logger.action.Action;

public class TradeLogger extends AsyncBase {

    /**
     * Implemented by TradeLoggerFactory, which is how the static create methods obtain an
     * instance.
     */
    protected interface Provider {
        TradeLogger get();
    }

    private boolean loggingEnabled;
    private RequestScheduler taskRunner;
    private TradeLogDatabase database;
    private LogCallback callback;
    /**
     * Adapter from the database's LogResultCallback to the client's LogCallback. Every method
     * checks for a null callback first, because create() passes none.
     */
    private LogResultCallback listener = new LogResultCallback() {
        @Override
        public void onStart() {
            if (callback == null) {
                return;
            }
            runAsync(() -> callback.onStart());
        }

        @Override
        public void onLoaded(List<NetworkLogEntry> result) {
            if (callback == null) {
                return;
            }
            runAsync(() -> callback.onLoaded(result));
        }

        @Override
        public void onError() {

        }

        @Override
        public void onSaved() {
            if (callback == null) {
                return;
            }
            runAsync(() -> callback.onSaved());
        }

        @Override
        public void onEmpty() {
            if (callback == null) {
                return;
            }
            runAsync(() -> callback.onEmpty());
        }
    };

    /**
     * Each instance opens its own TradeLogDatabase helper on the given context.
     */
    protected TradeLogger(Context activityContext, AppInfo appInfo, UserCache userManager, boolean loggingEnabled, RequestScheduler taskRunner, LogCallback callback) {
        this.loggingEnabled = loggingEnabled;
        this.taskRunner = taskRunner;
        this.callback = callback;
        database = new TradeLogDatabase(activityContext, appInfo);
    }

    /**
     * The callback is wrapped in a CallbackHolder because the factory builder rejects a null
     * holder, even when the callback inside it is null.
     */
    public static TradeLogger createWithCallback(LogCallback callback) {
        TradeLoggerFactory.Builder factory = TradeLoggerFactory.builder();
        factory.appComponent(MirovelCore.getModule());
        factory.holder(new CallbackHolder(callback));
        TradeLoggerFactory.Builder builder = factory;
        return builder.build().get();
    }

    public static TradeLogger create() {
        return createWithCallback(null);
    }

    /**
     * When logging is disabled the entry is dropped and no callback fires.
     */
    public void save(NetworkLogEntry data) {
        if (!loggingEnabled) return;

        LogTask.Builder builder = LogTask.builder(Action.SAVE, database);
        builder.withContent(data);
        builder.withCallback(listener);
        LogTask tradeLoggerTask = builder.build();
        RequestScheduler taskRunner = this.taskRunner;
        taskRunner.post(tradeLoggerTask);
    }

}
