/*
 * Contract for a runnable task that can be delayed, repeated, prioritised, cancelled, and
 * identified by id or tag.
 */
package app.http.request;

public interface ManagedTask extends Runnable {

    void setDelay(long delayMillis);
    void setRepeat(boolean bool);
    void setPriority(int priority);

    void cancel();
    public int getId();
    public void execute();
    public String getTag();
    @Override
    public void run();
}
