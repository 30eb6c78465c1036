/*
 * Bound Android service that starts a status check when a client binds and runs an alarm that logs
 * the trade session out after a timeout. onCreate builds the status helper and attaches the
 * listener. onBind then starts or schedules a check using the delay read from the bind intent, and
 * a completed check sends a local broadcast. The logout timer is an AlarmManager broadcast to
 * LogoutReceiver, and stop and start build the same PendingIntent so that cancelling finds the
 * armed alarm. Login state comes from the trade session held by MirovelCore.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.logging.LogFacade;
import e.a.a.a.y.checkstatus.CheckStatusHelper;
import e.a.a.a.y.checkstatus.CheckStatusListener;
import e.a.a.a.y.checkstatus.params.CheckStatusParams;

public class CheckStatusService extends Service {

    /**
     * In-process binder: clients cast the IBinder from onBind to this type to reach the service
     * object directly, which only works for callers in the same process.
     */
    public class LocalBinder extends Binder {
        public CheckStatusService getService() {
            // Return this service so clients can call its public methods
            return CheckStatusService.this;
        }
    }

    /**
     * One binder instance is handed to every client that binds.
     */
    private LocalBinder binder = new LocalBinder();

    private CheckStatusHelper statusChecker;
    /**
     * Only completion leads to a broadcast; error codes passed to onResult produce none.
     */
    private CheckStatusListener statusListener = new CheckStatusListener() {
        @Override
        public void onComplete() {
            broadcastCheckComplete(MirovelCore.getUserCache().getCheckStatus());
        }

        @Override
        public void onResult(ErrorCode errorCode) {

        }
    };

    /**
     * Acts only when a user is logged in and the session asks for logout on background; the 0
     * delay makes startLogoutTimer log out at once instead of setting an alarm.
     */
    public void startLogoutTimerIfLoggedIn() {
        if (MirovelCore.getTradeSession().isLoggedIn()) {
            if (MirovelCore.getTradeSession().isLogoutOnBackground()) {
                this.startLogoutTimer(0);
            }
        }
    }

    /**
     * Cancels any armed alarm first, records a new login time, then arms a fresh alarm for the
     * session timeout: a 300-second timeout fires 300000 ms from now, while a timeout of 0 or less
     * logs out immediately.
     */
    public void refreshLogoutTimer() {
        stopLogoutTimer();
        MirovelCore.getTradeSession().updateLoginTime();
        this.startLogoutTimer(MirovelCore.getTradeSession().getTradeTimeoutSeconds());
    }

    public void stopLogoutTimer() {
        LogFacade.info("CheckStatusService", "stopLogoutTimer");

        // The intent target and request code 0 must match those in startLogoutTimer, because
        // AlarmManager.cancel removes only an alarm whose PendingIntent matches.
        Intent intentAlarm = new Intent(CheckStatusService.this, LogoutReceiver.class);
        PendingIntent svcLogout = PendingIntent.getBroadcast(this, 0, intentAlarm, 0);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(svcLogout);
    }

    /**
     * Called once from onCreate; a subclass can override it to supply a different helper.
     */
    protected CheckStatusHelper createStatusChecker() {
        return CheckStatusHelper.createDefault();
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogFacade.info("CheckStatusService", "onBind");
        int delay = getInitialDelay(intent);
        if (delay == 0) {
            statusChecker.refresh();
        } else {
            statusChecker.scheduleRequest(delay);
        }
        // The logout timer is only checked while the app reports an active session.
        if (MirovelCore.getAppInfo().isSessionActive()) {
            startLogoutTimerIfLoggedIn();
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogFacade.info("CheckStatusService", "onCreate");
        // onCreate runs before any onBind, so statusChecker is set before onBind uses it, and the
        // listener is attached before a check can complete.
        statusChecker = createStatusChecker();
        statusChecker.setListener(statusListener);
    }

    @Override
    public void onDestroy() {
        LogFacade.info("CheckStatusService", "onDestroy");
        statusChecker.execute();
        // After this the service holds no helper; a later onCreate builds a new one.
        statusChecker = null;

        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        LogFacade.info("CheckStatusService", "onRebind");
        super.onRebind(intent);
    }

    /**
     * Reads INTENT_INITIAL_DELAY from the bind intent and clamps it to a floor of 5: a null
     * intent, a missing extra or a value such as 0 gives 5, while 30 stays 30.
     */
    public int getInitialDelay(Intent intent) {
        int delay = 0;
        if (intent != null) {
            if (intent.getExtras() != null && intent.getExtras().containsKey("INTENT_INITIAL_DELAY")) {
                delay = intent.getExtras().getInt("INTENT_INITIAL_DELAY");
            }
        }
        return delay < 5 ? 5 : delay;
    }

    /**
     * Delay is in seconds. A positive delay sets an RTC_WAKEUP alarm that broadcasts to
     * LogoutReceiver and can wake the device; zero or negative logs out right away. Nothing
     * happens when the session is not logged in.
     */
    private void startLogoutTimer(long delay) {
        LogFacade.info("CheckStatusService", "startLogoutTimer for " + delay);
        if (MirovelCore.getTradeSession().isLoggedIn()) {
            if (delay > 0) {

                AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent intentAlarm = new Intent(CheckStatusService.this, LogoutReceiver.class);
                PendingIntent svcLogout = PendingIntent.getBroadcast(this, 0, intentAlarm, 0);
                LogFacade.error("CheckStatusService", (Object) ("startLogoutTimer 2: " + delay));

                // From KitKat on, AlarmManager.set may defer and batch alarms, so setExact keeps
                // the logout on time; on older versions set fires at the given time.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // delay is a long, so 1000 * delay uses long arithmetic: 60 seconds gives now
                    // plus 60000 ms.
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * delay), svcLogout);
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * delay), svcLogout);
                }
            } else {
                LogoutReceiver.logout(this);
            }
        }
    }

    protected void broadcastCheckComplete(CheckStatusParams statusParams) {
        Intent completeIntent = new Intent("INTENT_FILTER_CHECK_STATUS_COMPLETE");
        // LocalBroadcastManager delivers only to receivers registered in this process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(completeIntent);
    }

}
