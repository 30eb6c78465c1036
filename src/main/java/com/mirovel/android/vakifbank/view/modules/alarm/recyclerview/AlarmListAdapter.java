/*
 * Adapter that turns a list of Alarm objects into rows with a title, a Turkish description and a
 * remove button. The owning view fills the list with replaceItems and must notify the adapter
 * itself. onBindViewHolder then builds each row's text and gives the holder the current callback
 * and alarm. A remove tap therefore reports the row's position and alarm to the
 * AlarmRemoveListener.
 */
package com.mirovel.android.vakifbank.view.modules.alarm.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.vakifbank.R;

import app.alarm.model.Alarm;
import app.client.shared.core.util.collection.DefaultArrayList;
import e.a.a.a.a0.number.FNumber;

import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.AlarmListViewHolder> {
    /**
     * Backed by a DefaultArrayList created with an empty Alarm from Alarm.createEmpty(). The same
     * list object is kept for the adapter's lifetime, and only its contents are replaced.
     */
    private List<Alarm> items;
    private LayoutInflater inflater;
    private AlarmRemoveListener callback;

    public AlarmListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new DefaultArrayList<>(Alarm.createEmpty());
    }


    public void setCallback(AlarmRemoveListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AlarmListViewHolder holder, int position) {
        Alarm item = items.get(position);
        // The callback is copied into the holder on every bind, so a callback set after rows were
        // bound reaches them only once they are rebound.
        holder.callback = callback;
        holder.item = item;
        // News alarms get a fixed text meaning "warn when the related news is published". Every
        // other alarm is treated as a price alarm, and its text depends on the alert condition.
        if(item.isNews()){
            holder.textView_name.setText( item.getDisplayCode() + " Haber");
            holder.textView_description.setText("İlgili haber yayınlandığında uyar.");
        }else {
            holder.textView_name.setText(item.getDisplayCode() + " Fiyat");
            // Stays empty if the condition matches none of the five cases, which leaves the
            // description blank.
            String descriptionText = "";
            FNumber numberToFormat;
            // Every branch formats getConditionValue the same way, with grouping turned on and
            // trailing zeros turned off. The branches differ only in the phrase: below, equal or
            // below, equal, above, or equal or above.
            switch (item.getAlertCondition()) {
                case LOWER:
                    numberToFormat = FNumber.of(item.getConditionValue());
                    numberToFormat.setGroupingUsed(true);
                    numberToFormat.withTrailingZeros(false);
                    descriptionText = "Fiyat, " + numberToFormat.toString() + " altında ise uyar";
                    break;
                case LOWER_OR_EQUAL:
                    numberToFormat = FNumber.of(item.getConditionValue());
                    numberToFormat.setGroupingUsed(true);
                    numberToFormat.withTrailingZeros(false);
                    descriptionText = "Fiyat, " + numberToFormat.toString() + " eşit veya altında ise uyar";
                    break;
                case EQUAL:
                    numberToFormat = FNumber.of(item.getConditionValue());
                    numberToFormat.setGroupingUsed(true);
                    numberToFormat.withTrailingZeros(false);
                    descriptionText = "Fiyat, " + numberToFormat.toString() + " eşit ise uyar";
                    break;
                case GREATER:
                    numberToFormat = FNumber.of(item.getConditionValue());
                    numberToFormat.setGroupingUsed(true);
                    numberToFormat.withTrailingZeros(false);
                    descriptionText = "Fiyat, " + numberToFormat.toString() + " üstünde ise uyar";
                    break;
                case GREATER_OR_EQUAL:
                    numberToFormat = FNumber.of(item.getConditionValue());
                    numberToFormat.setGroupingUsed(true);
                    numberToFormat.withTrailingZeros(false);
                    descriptionText = "Fiyat, " + numberToFormat.toString() + " eşit veya üstünde ise uyar";
                    break;
            }

            holder.textView_description.setText(descriptionText);
        }


    }

    @Override
    public AlarmListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlarmListViewHolder(inflater.inflate(R.layout.row_alarm_list, parent, false));
    }

    /**
     * Replaces the contents in place without notifying RecyclerView;
     * AlarmListRecyclerView.setAlarms calls notifyDataSetChanged right after this.
     */
    public void replaceItems(List<Alarm> alarms) {
        items.clear();
        items.addAll(alarms);
    }

    protected static class AlarmListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowAlarmList_textView_name)
        TextView textView_name;

        @BindView(R.id.rowAlarmList_textView_description)
        TextView textView_description;

        @BindView(R.id.rowAlarmList_imageButton_remove)
        ImageButton imageButton_remove;


        /**
         * Both are set in onBindViewHolder and stay null until the holder is first bound, which is
         * why onClickRemove checks them.
         */
        private AlarmRemoveListener callback;
        private Alarm item;

        public AlarmListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rowAlarmList_imageButton_remove)
        public void onClickRemove() {
            if (callback != null && item != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout
                // update is pending; the alarm itself is passed alongside it.
                callback.onRemove(getAdapterPosition(), item);
            }
        }
    }
}
