/*
 * Lets screens reach the activity's check-status service connection without knowing the activity
 * class.
 */
package com.mirovel.android.vakifbank.view.base;

import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusServiceConnection;

/**
 * Implemented by the activity that binds the check-status service.
 */
public interface CheckStatusProvider {

    CheckStatusServiceConnection getCheckStatusService();
}
