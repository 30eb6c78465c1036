/*
 * Client-side helper that binds an activity to a CheckStatusService subclass and keeps a handle to
 * the running service. create stores the activity. bind or bindWithDelay starts binding and passes
 * the delay as an intent extra, and the inner callback fills the service reference once the system
 * connects. The activity and the service are held through weak references, so this object keeps
 * neither alive and its accessors may return null.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public class CheckStatusServiceConnection {

    private Class<? extends CheckStatusService> serviceClass;

    private WeakReference<Activity> activity;
    private WeakReference<CheckStatusService> service;
    /**
     * One callback instance serves both bind and unbind, since unbindService needs the same
     * ServiceConnection that was bound.
     */
    private ServiceConnection connection;

    private CheckStatusServiceConnection(Activity activity, Class<? extends CheckStatusService> serviceClass) {
        this.activity = new WeakReference<>(activity);
        this.connection = new ConnectionCallback();
        this.serviceClass = serviceClass;
    }


    /**
     * Private Getters
     */

    private Activity getActivity() {
        return activity != null ? activity.get() : null;
    }

    private ServiceConnection getConnection() {
        return connection;
    }

    /**
     * Service Getters
     */

    public CheckStatusService getService() {
        // Null until onServiceConnected has run, after a disconnect, or once the service object
        // has been collected.
        return service != null ? service.get() : null;
    }

    /**
     * Service functions
     */

    public void refreshService() {
        // Does nothing while the service is not yet connected, so a call made right after bind may
        // have no effect.
        if (this.getService() != null) {
            this.getService().refreshLogoutTimer();
        }
    }

    public void unbind() {
       if (this.getActivity() != null && this.getConnection() != null) {
           this.getActivity().unbindService(this.getConnection());
       }
    }


    /**
     * Static creator
     */
    public static CheckStatusServiceConnection create(Activity activity, Class<? extends CheckStatusService> serviceClass) {
        return new CheckStatusServiceConnection(activity, serviceClass);
    }

    public void bind() {
        this.bindWithDelay(0);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. getInitialDelay reads the delay
     * extra and raises values below 5, so the 0 passed by bind() becomes 5.
     */
    public void bindWithDelay(int delay) {
        if (this.getActivity() != null && this.getConnection() != null) {
            Intent intent = new Intent(this.getActivity(), serviceClass);
            intent.putExtra("INTENT_INITIAL_DELAY", delay);
            this.getActivity().bindService(intent, this.getConnection(), Context.BIND_AUTO_CREATE);
        }
    }


    private class ConnectionCallback implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because serviceClass extends CheckStatusService, whose onBind returns
            // its LocalBinder; a binder from another process would fail it.
            CheckStatusService.LocalBinder binder = (CheckStatusService.LocalBinder) service;
            CheckStatusServiceConnection.this.service = new WeakReference<>(binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this when the service's process dies, not on unbind.
            CheckStatusServiceConnection.this.service = null;
        }

    }



}
