/*
 * Runs a repeating status request tied to the process lifecycle and reports its outcome to an
 * optional listener. The constructor wires an internal callback into the request. On success the
 * callback stores the completion time under a preference key; on failure it forwards the
 * response's result code. getInitialDelay reads that stored time back, so refresh waits until 30
 * seconds have passed since the last successful run before scheduling. execute cancels the
 * request, and listener events are handed to runAsync.
 */
package e.a.a.a.y.checkstatus;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.logging.LogFacade;
import e.a.a.a.y.checkstatus.request.CheckStatusCallback;
import e.a.a.a.y.checkstatus.request.CheckStatusRequest;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.storage.PersistentStore;
import app.client.shared.core.util.date.DateUtils;
import app.trade.config.AppInfo;

public class CheckStatusHelper extends AsyncBase {

    private RequestScheduler service;
    private PersistentStore preferences;
    private CheckStatusListener listener;
    private CheckStatusRequest request;
    private CheckStatusCallback callback;

    protected CheckStatusHelper(AppInfo appInfo, RequestScheduler requestService, PersistentStore preferences,
                                CheckStatusRequest request) {

        // The callback reads the listener field only when it fires, so a listener passed to
        // setListener after construction is still reached.
        this.callback = new CheckStatusCallback() {

            @Override
            public void onStart() {
                LogFacade.info("CheckStatusHelper", "onStart");
            }

            @Override
            public void onChartComplete(long data) {
                // getInitialDelay measures against this stored timestamp, so the next refresh is
                // delayed from this moment; it is written before the listener is told.
                preferences.putNumber(Long.class, "SP_CHECK_STATUS_LAST_UPDATE", data);

                LogFacade.info("CheckStatusHelper", "onMultiChartComplete: " + data);

                if (listener != null)
                    runAsync(() -> listener.onComplete());
            }

            @Override
            public void onResponse(ResponseInfo info) {
                if (listener != null)
                    runAsync(() -> listener.onResult(info.getRequestResult()));
            }
        };

        this.service = requestService;
        this.preferences = preferences;
        this.request = request;
        // The request calls this callback without a null check, so it must be attached before the
        // request is ever scheduled.
        this.request.setCallback(this.callback);
    }

    /**
     * Both factories build a fresh component per call, so each returns a new helper with its own
     * new request; createDefault is create with a default module.
     */
    public static CheckStatusHelper createDefault() {
        DaggerCheckStatusHelperComponent.Builder builder = DaggerCheckStatusHelperComponent.builder();
        builder.setCoreModule(MirovelCore.getModule());
        builder.setCheckStatusModule(new CheckStatusModule());
        return builder.build().get();
    }

    public static CheckStatusHelper create(CheckStatusModule module) {
        DaggerCheckStatusHelperComponent.Builder builder = DaggerCheckStatusHelperComponent.builder();
        builder.setCoreModule(MirovelCore.getModule());
        builder.setCheckStatusModule(module);
        return builder.build().get();
    }

    public void refresh() {
        // Using the computed delay means a refresh soon after a successful run does not fire again
        // before the 30-second window ends.
        scheduleRequest(getInitialDelay());
    }

    /**
     * Cancels the request and its scheduled repeats.
     */
    public void execute() {
        service.cancelRequest(request);
    }

    public void setListener(CheckStatusListener listener) {
        this.listener = listener;
    }

    public void scheduleRequest(int delaySeconds) {
        // The scheduler gets the process lifecycle owner, the caller's delay and the same fixed 30
        // that getInitialDelay measures against.
        service.observe(ProcessLifecycleOwner.get(),
                request, delaySeconds, 30);
    }

    public int getInitialDelay() {
        long value = (long) this.preferences.getValueOrDefault(Long.class, "SP_CHECK_STATUS_LAST_UPDATE", 0L);
        // A secondsBetween result of 12 gives a delay of 18, and 30 or more gives 0, so
        // non-negative gaps always yield 0 to 30.
        long secondsBetween = DateUtils.secondsBetween(DateUtils.currentMillis(), value);

        // Remaining seconds until 30 seconds have passed since the last update
        int initialDelay = (int) ((secondsBetween < 30) ? (30 - secondsBetween) : 0);
        LogFacade.debug("CheckStatusHelper", "InitialDelay: " + initialDelay);
        return initialDelay;
    }
}
