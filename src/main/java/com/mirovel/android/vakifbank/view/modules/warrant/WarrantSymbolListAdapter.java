/*
 * Shows a list of symbol data items as rows, one per item, with two columns whose data keys the
 * caller chooses. setItems replaces the whole list and rebinds every row. Each bind sets the
 * item's values, risk color, column colors and change arrow, and flashes the background when the
 * item is marked updated. Taps on a row or on its risk color view pass the tapped item to an
 * optional listener. The column keys are read at bind time, so a changed key shows only on rows
 * bound afterwards.
 */
package com.mirovel.android.vakifbank.view.modules.warrant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;

import app.logging.CompareResult;
import app.logging.LogFacade;

import java.util.ArrayList;
import java.util.List;

public class WarrantSymbolListAdapter extends RecyclerView.Adapter<WarrantSymbolListAdapter.ViewHolder> {

    private Context context;
    /**
     * setItems copies elements into this list rather than keeping the caller's list, so later
     * changes to the caller's list do not show until setItems is called again.
     */
    private List<SymbolDataItem> items = new ArrayList<>();
    private String firstColumnKey, secondColumnKey;
    /**
     * May stay null, in which case taps are ignored.
     */
    private WarrantSymbolListener listener;

    public WarrantSymbolListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches rows itself; passing
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_warrant_symbol_data_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Replaces all items and refreshes the list.
    public void setItems(List<SymbolDataItem> newItems) {

        items.clear();
        items.addAll(newItems);

        // Rebinds every visible row with no per-item change animation; the background flash comes
        // from item.isUpdated in bindItem, not from this call.
        notifyDataSetChanged();
    }

    /**
     * Returns this so both keys can be set in one chain, e.g.
     * setFirstColumnKey("pdd").setSecondColumnKey("psd").
     */
    public WarrantSymbolListAdapter setFirstColumnKey(String firstColumnKey) {
        // data key shown in the first column
        this.firstColumnKey = firstColumnKey;
        return this;
    }

    public WarrantSymbolListAdapter setSecondColumnKey(String secondColumnKey) {
        // data key shown in the second column
        this.secondColumnKey = secondColumnKey;
        return this;
    }

    public void setListener(WarrantSymbolListener listener) {
        this.listener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Belongs to this holder's row, so a recycled row replays the same drawable for each item
         * it shows.
         */
        private TransitionDrawable backgroundTransition;

        @BindView(R.id.rowWarrantSymbolDataList_textView_symbolCode) TextView textView_symbol;

        @BindView(R.id.rowSymbolDataList_textView_firstColumn) TextView textView_column1;
        @BindView(R.id.rowSymbolDataList_textView_secondColumn) TextView textView_column2;
        @BindView(R.id.rowSymbolDataList_textView_varantBaseName) TextView textView_varantBaseName;
        @BindView(R.id.rowSymbolDataList_textView_buySellVarant) TextView textView_buySellVarant;
        @BindView(R.id.rowSymbolDataList_textView_updateTime) TextView textView_time;
        @BindView(R.id.rowSymbolDataList_imageView_riskColor) ImageView view_riskColor;
        @BindView(R.id.rowSymbolDataList_imageView_arrow) ImageView imageView_arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The cast requires the row layout's background to be a TransitionDrawable; any other
            // background throws ClassCastException when the holder is created.
            backgroundTransition = (TransitionDrawable) itemView.getBackground();

            itemView.setOnClickListener(view -> {
                // 'getAdapterPosition()' can be 'NO_POSITION' (-1) while a change is pending,
                // so such taps are ignored, as 'items.get' would throw.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(items.get(position));
            });

            // A tap on the risk color view is handled by that view's own listener and does not
            // reach the row's click listener.
            view_riskColor.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) listener.onRiskColorClick(items.get(position));
            });
        }

        // Binds the item's values and colors the first and second column 'TextView's.
        // Columns showing a change key ('isChangeKey()') are colored by the daily change direction via 'setColumnColor()'.
        private void bindItem(SymbolDataItem item) {

            textView_symbol.setText(item.getDisplayCode());
            textView_varantBaseName.setText(getDisplayValue("usc", item));
            textView_buySellVarant.setText(getDisplayValue("poc", item));
            textView_time.setText(getDisplayValue("exd", item));
            textView_column1.setText(getDisplayValue(firstColumnKey, item));
            textView_column2.setText(getDisplayValue(secondColumnKey, item));

            // If Color.parseColor rejects the string, the exception is logged and the risk view
            // keeps the visibility and color from its previous bind.
            try {
                String color = item.getData("col");

                // a white risk color is not shown
                if ("#ffffff".equals(color) || "#FFFFFF".equals(color)) {
                    view_riskColor.setVisibility(View.GONE);
                } else {
                    view_riskColor.setVisibility(View.VISIBLE);
                    view_riskColor.setBackgroundColor(Color.parseColor(item.getData("col")));
                }
            } catch (IllegalArgumentException ex) {
                LogFacade.logStackTrace(ex);
            }

            // Each column gets a text color on every branch, so a recycled row never keeps a color
            // from its previous item.
            if (isChangeKey(firstColumnKey)) {
                setColumnColor(textView_column1, item.getDailyChangeDirection());
            } else if (ThemePreferences.isDarkTheme(context)){
                textView_column1.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                textView_column1.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

            if (isChangeKey(secondColumnKey)) {
                setColumnColor(textView_column2, item.getDailyChangeDirection());
            } else if (ThemePreferences.isDarkTheme(context)){
                textView_column2.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                textView_column2.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

            // Starting and then reversing the transition brings the background back to its first
            // layer once the 800 ms reverse ends.
            if (item.isUpdated()) {
                backgroundTransition.startTransition(400);
                backgroundTransition.reverseTransition(800);
            }

            // For any other direction the default branch leaves the arrow image from the previous
            // bind unchanged.
            switch (item.getUpdateDirection()) {
                case POSITIVE: imageView_arrow.setImageResource(R.drawable.icon_value_up); break;
                case NEGATIVE: imageView_arrow.setImageResource(R.drawable.icon_value_down); break;
                case NEUTRAL: imageView_arrow.setImageResource(R.drawable.icon_value_same); break;
                default: break;
            }
        }

        // Colors a 'TextView' by its 'CompareResult' direction; used for columns showing 'pdd' or 'ddi'.
        private void setColumnColor(TextView textView, CompareResult result) {
            // NEUTRAL and any other result fall back to the theme's plain text color, the same
            // color a column without a change key gets.
            if (result == CompareResult.POSITIVE) textView.setTextColor(ContextCompat.getColor(context, R.color.valuePositive));
            else if (result == CompareResult.NEGATIVE) textView.setTextColor(ContextCompat.getColor(context, R.color.valueNegative));
            else if (ThemePreferences.isDarkTheme(context)) textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            else textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        private boolean isChangeKey(String key) {
            // Example: "ddi" gives true, while "psd" gives false, so a "psd" column gets the %
            // prefix but keeps the plain color.
            return !(key == null || key.length() == 0) && (key.equals("pdd") || key.equals("ddi"));
        }

        // Used to display value of the item data, which is specified by key using 'SymbolDataItem.getData' method.
        protected String getDisplayValue(String key, SymbolDataItem item) {
            String value = item.getData(key);
            // Example: key "pdd" with value "1.25" shows "%1.25". A null or empty value shows "-"
            // for any key, with no % added.
            if (("pdd".equals(key) || "psd".equals(key)) && value != null && !value.isEmpty()) value = "%" + value;

            if (value == null || value.isEmpty()) return "-";
            else return value;
        }
    }

    /**
     * Both callbacks get the item at the holder's adapter position, read at the moment of the tap.
     */
    public interface WarrantSymbolListener {

        void onItemClick(SymbolDataItem item);
        void onRiskColorClick(SymbolDataItem item);
    }
}
