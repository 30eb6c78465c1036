/*
 * Hands out view IDs from one process-wide counter that threads share without locking.
 */
package com.mirovel.android.core.view;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(0x000001);

    public static int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // Keep IDs within 0x000001..0x00ffffff, wrapping back to 1.
            int newValue = result + 1;
            if (newValue > 0x00ffffff) newValue = 1;
            // A failed swap means another thread moved the counter first, so the loop rereads;
            // callers get the value before the increment.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
