package app.concurrent;

/**
 * Supply data on an executor thread and deliver it to a callback, directly or through a dispatcher
 */
public class FetchTask<T> implements Runnable {

    private Callback<T> callback;
    private Callback<T> secondaryCallback;
    private Supplier<T> supplier;
    private Dispatcher dispatcher;

    protected FetchTask(Callback<T> outerCallback,
                        Callback<T> secondaryCallback,
                        Supplier<T> supplier,
                        Dispatcher dispatcher) {
        this.callback = outerCallback;
        this.secondaryCallback = secondaryCallback;
        this.supplier = supplier;
        this.dispatcher = dispatcher;
    }

    public static <V> Builder<V> newBuilder(Supplier<V> supplier, Dispatcher dispatcher) {
        return new Builder<>(supplier, dispatcher);
    }

    /// Give this task to operations to execute

    @Override
    public void run() {
        // With no supplier the task does nothing and no callback is ever invoked.
        if (supplier != null) {
            // get data
            final T value = supplier.get();
            // The primary callback runs on the executor thread; the secondary one is used only
            // when there is no primary, and is posted through the dispatcher instead.
            if (callback != null) {
                // invoke callback with data
                callback.accept(value);
            } else if (secondaryCallback != null) {
                // deliver data to secondary callback with dispatching
                Threads.dispatch(dispatcher,
                        new Runnable() {
                            @Override
                            public void run() {
                                secondaryCallback.accept(value);
                            }
                        }
                );
            }
        }
    }

    /**
     * Build the task
     */
    public static class Builder<T> {
        private Supplier<T> supplier;
        private Dispatcher dispatcher;

        protected Builder(Supplier<T> supplier, Dispatcher dispatcher) {
            this.supplier = supplier;
            this.dispatcher = dispatcher;
        }

        /**
         * Execute your task in threadpool and deliver the result to callback
         */
        public void then(Callback<T> callback) {
            // The builder only sets the primary callback, so results built this way are delivered
            // on the pool thread, not the main thread.
            Threads.execute(new FetchTask<T>(callback, null, supplier, dispatcher));
        }
    }

    public interface Supplier<T> {
        T get();
    }

    public interface Callback<T> {
        void accept(T value);
    }
}
