/*
 * Routes lifecycle events from the androidx lifecycle runtime to the matching
 * BasicLifecycleObserver method. Create, start, stop and destroy each call one method, and any
 * other event does nothing.
 */
package com.mirovel.android.core.base.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasicLifecycleObserver_LifecycleAdapter
implements GeneratedAdapter {
    final BasicLifecycleObserver mReceiver;

    BasicLifecycleObserver_LifecycleAdapter(BasicLifecycleObserver basicLifecycleObserver) {
        this.mReceiver = basicLifecycleObserver;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean anyEvent, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // A call with anyEvent true is meant for ON_ANY handlers, and BasicLifecycleObserver has
        // none, so nothing runs.
        if (anyEvent) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is given, a method runs only if approveCall accepts its name, and a
            // refusal skips the call for this event. The same check guards each branch below.
            if (hasLogger && !methodCallsLogger.approveCall("onCreate", 1)) return;
            this.mReceiver.onCreate();
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger && !methodCallsLogger.approveCall("onStart", 1)) return;
            this.mReceiver.onStart();
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (hasLogger && !methodCallsLogger.approveCall("onStop", 1)) return;
            this.mReceiver.onStop();
            return;
        }
        if (event != Lifecycle.Event.ON_DESTROY) return;
        if (hasLogger && !methodCallsLogger.approveCall("onDestroy", 1)) return;
        this.mReceiver.onDestroy();
    }
}
