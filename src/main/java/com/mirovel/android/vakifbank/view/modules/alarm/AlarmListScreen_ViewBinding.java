/*
 * Butter Knife binding for AlarmListScreen: the constructor finds the toolbar, state layout and
 * recycler view by id and assigns them to the screen's fields, throwing if one is missing or of
 * the wrong type.
 */
package com.mirovel.android.vakifbank.view.modules.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.alarm.recyclerview.AlarmListRecyclerView;

public class AlarmListScreen_ViewBinding implements Unbinder {
	private AlarmListScreen target;
	
	public AlarmListScreen_ViewBinding(AlarmListScreen target, View source) {
		this.target = target;
		target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenAlarmList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
		target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenAlarmList_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
		target.alarmListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenAlarmList_alarmListRecyclerView, "field 'alarmListRecyclerView'", AlarmListRecyclerView.class);
	}
	
	/**
	 * Clearing target first makes a second call throw; the screen's view fields are set back to
	 * null. No listeners are bound here, so there is nothing else to detach.
	 */
	@Override
	public void unbind() {
		AlarmListScreen target = this.target;
		if (target != null) {
			this.target = null;
			target.mirovelToolbar = null;
			target.mirovelStateLayout = null;
			target.alarmListRecyclerView = null;
		} else {
			throw new IllegalStateException("Bindings already cleared.");
		}
	}
}
