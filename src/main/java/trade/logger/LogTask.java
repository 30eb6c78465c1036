/*
 * A runnable that performs one log database operation, chosen by Action, with a callback. Build it
 * through Builder, then post it to a scheduler; run() does nothing when no database was given.
 * Content is used only by SAVE, while READ and CLEAR ignore it. A null action makes the switch
 * throw NullPointerException.
 */
package trade.logger;

import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import trade.logger.action.Action;

public class LogTask implements Runnable {
    private Action action;
    private LogResultCallback callback;
    private TradeLogDatabase database;
    private NetworkLogEntry content;

    @Override
    public void run() {
        // Returning here means a task built without a database never calls its callback.
        if (this.database == null) return;

        switch (action) {
            case SAVE:
                database.save(content, callback);
                break;
            case READ:
                database.read(callback);
                break;
            case CLEAR:
                database.clear(callback);
                break;
        }
    }

    /**
     * Private, so instances can only come from Builder.build.
     */
    private LogTask(Action action, TradeLogDatabase database, LogResultCallback callback, NetworkLogEntry content) {

        this.action = action;
        this.database = database;
        this.callback = callback;
        this.content = content;
    }

    /**
     * The action and database are required arguments, while the callback and content are optional
     * and stay null unless set.
     */
    public static Builder builder(Action action, TradeLogDatabase database) {
        return new Builder(action, database);
    }

    public static class Builder {
        private Action action;
        private LogResultCallback callback;
        private TradeLogDatabase database;
        private NetworkLogEntry content;

        private Builder(Action action, TradeLogDatabase database) {
            this.action = action;
            this.database = database;
        }

        public Builder withCallback(LogResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withContent(NetworkLogEntry content) {
            this.content = content;
            return this;
        }

        /**
         * Each call creates a new task from the current builder values, so one builder can produce
         * several tasks.
         */
        public LogTask build() {
            return new LogTask(action, database, callback, content);
        }
    }
}
