/*
 * Callback for a row's remove tap, giving the row's adapter position and its alarm.
 */
package com.mirovel.android.vakifbank.view.modules.alarm.recyclerview;

import app.alarm.model.Alarm;

public interface AlarmRemoveListener {
    void onRemove(int position, Alarm alarm);

}
