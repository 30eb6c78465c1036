/*
 * Hands a command to an implementation that decides which thread runs it.
 */
package app.concurrent;

public interface Dispatcher {

    void dispatch(Runnable command);

}
