/*
 * Base class for work run on the executor field, either fire-and-forget through Threads.dispatch
 * or as a FetchTask builder.
 */
package app.logging;

import app.concurrent.Dispatcher;
import app.concurrent.FetchTask;
import app.concurrent.Threads;

public abstract class AsyncBase {

  /**
   * Nothing in this class assigns it, so it holds whatever a subclass stores.
   */
  protected Dispatcher executor;

  protected void runAsync(Runnable runnable) {
    Threads.dispatch(executor, runnable);
  }

  protected <T> FetchTask.Builder<T> submit(FetchTask.Supplier<T> supplier) {
    return FetchTask.newBuilder(supplier, this.executor);
  }

}
