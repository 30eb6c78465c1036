/*
 * Shows the user's saved alarms: the constructor loads the list through AlarmPresenter, the list
 * callback fills the recycler view or shows an empty or error state, and the toolbar can trigger a
 * reload. The recycler view's remove callback passes the alarm to the presenter, and the delete
 * callback either reloads the list or shows a toast.
 */
package com.mirovel.android.vakifbank.view.modules.alarm;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.OnToolbarViewClickListener;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.alarm.recyclerview.AlarmListRecyclerView;
import com.mirovel.android.vakifbank.view.modules.alarm.recyclerview.AlarmRemoveListener;

import e.a.a.a.alarm.AlarmPresenter;
import e.a.a.a.y.a.a.alarmdelete.AlarmDeleteListener;
import app.alarm.list.AlarmListCallback;
import app.alarm.model.Alarm;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;

public class AlarmListScreen extends BaseScreenView {

    @BindView(R.id.screenAlarmList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenAlarmList_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenAlarmList_alarmListRecyclerView)
    AlarmListRecyclerView alarmListRecyclerView;

    private AlarmPresenter alarmManager;

    /**
     * Loading is shown before listAlarms so the screen has a state until a list callback replaces
     * it; the list and delete callbacks are registered before that first request.
     */
    public AlarmListScreen(ScreenProperties screenProperties, Bundle screenArguments) {
        super(screenProperties, screenArguments);
        setContentAndBind(R.layout.screen_alarm_list);

        setupToolbar(mirovelToolbar);
        restoreBackNavigation();

        mirovelToolbar.setTitle("Alarm Listesi");
        mirovelToolbar.setOnToolbarViewClick(toolbarClickListener);

        alarmManager = AlarmPresenter.create();
        alarmManager.setListCallback(alarmListListener);
        alarmManager.setDeleteCallback(deleteListener);

        mirovelStateLayout.showLoading();
        alarmListRecyclerView.setCallback(alarmCallback);
        alarmManager.listAlarms();
    }

    /**
     * Hands the alarm, not its position, to the presenter's saveAlarm.
     */
    private AlarmRemoveListener alarmCallback = new AlarmRemoveListener() {
        @Override
        public void onRemove(int position, Alarm alarm) {
            alarmManager.saveAlarm(alarm);
        }
    };

    /**
     * Only a click reported with id 4 reloads, showing loading first; any other id is ignored.
     */
    private OnToolbarViewClickListener toolbarClickListener = new OnToolbarViewClickListener() {
        @Override
        public void onViewClick(int clickedId, View clickedView) {

            if (clickedId == 4) {
                mirovelStateLayout.showLoading();
                alarmManager.listAlarms();
            }
        }
    };

    /**
     * A null or empty list shows the empty state with a fixed message and leaves the recycler
     * view's alarms as they were; otherwise alarms are set before content is shown.
     */
    private AlarmListCallback alarmListListener = new AlarmListCallback() {

        @Override
        public void onFailure(UploadSnapshot error) {
            mirovelStateLayout.showError();
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, List<Alarm> alarmList) {
            if (alarmList != null && alarmList.size() > 0) {
                alarmListRecyclerView.setAlarms(alarmList);
                mirovelStateLayout.showContent();
            } else {
                mirovelStateLayout.showEmpty().setMessage("Kayıtlı alarmınız bulunmamaktadır");
            }
        }

        // Errors use the empty state, not the error state, which only onFailure shows; the server
        // message is used when non-empty, otherwise a fixed text.
        @Override
        public void onError(ResponseInfo responseInfo, String message) {
            if (message != null && !message.isEmpty()) {
                mirovelStateLayout.showEmpty().setMessage(message);
            } else {
                mirovelStateLayout.showEmpty().setMessage("Alarm listesi alınırken bir hata oluştu.");
            }
        }
    };

    /**
     * A plain success reloads the list, whose result arrives through alarmListListener;
     * onCompleted and onSuccessWithMessage both toast a fixed text, the latter adding ": " and the
     * result when it is non-empty.
     */
    private AlarmDeleteListener deleteListener = new AlarmDeleteListener() {

        @Override
        public void onError(UploadSnapshot error) {
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            alarmManager.listAlarms();
        }

        @Override
        public void onCompleted() {
            showToast("Alarm silinirken bit hata oluştu.");
        }

        @Override
        public void onSuccessWithMessage(ResponseInfo responseInfo, String result) {

            if(result != null && !result.isEmpty()) {
                showToast("Alarm silinirken bit hata oluştu: " + result);
            }
            else {
                showToast("Alarm silinirken bit hata oluştu.");
            }
        }
    };
}
