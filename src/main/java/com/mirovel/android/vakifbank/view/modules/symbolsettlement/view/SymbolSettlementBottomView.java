/*
 * Shows a settlement summary in three parts: a name and value header, a pie chart with centre
 * text, and a list with one row per contributor. setSettlementData feeds the same contributor list
 * to both the chart and the list adapter. Both pick colours by position from the same six-entry
 * palette, so each row's colour swatch matches its slice. Every constructor inflates the layout
 * and binds its views, so the setters can be called right after construction.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;

import app.util.StringUtils;
import e.a.a.a.a0.number.FNumber;
import app.portfolio.performance.Contributor;

import java.util.List;

public class SymbolSettlementBottomView extends FrameLayout {

    @BindView(R.id.layoutSymbolSettlementBottom_textView_name)
    TextView textView_name;
    @BindView(R.id.layoutSymbolSettlementBottom_textView_value)
    TextView textView_value;
    @BindView(R.id.layoutSymbolSettlementBottom_symbolSettlementPieChart)
    SettlementPieChart settlementPieChart;
    @BindView(R.id.layoutSymbolSettlementBottom_listView)
    ListView listView;

    /**
     * Created once in initView and then reused. setSettlementData replaces its contents instead of
     * creating a new adapter.
     */
    private SettlementAdapter adapter;

    public SymbolSettlementBottomView(Context context) {
        super(context);
        initView();
    }

    public SymbolSettlementBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SymbolSettlementBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because the bound fields are looked up
     * inside it. The adapter can only be attached after binding has filled listView.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.layout_symbol_settlement_bottom, this);
        ButterKnife.bind(this);
        adapter = new SettlementAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setFocusable(false);
    }

    /**
     * Fills only the header texts and the chart's middle text; the slices and the list are left as
     * they are.
     */
    public void setSummary(String name, String value, String middleText) {
        this.textView_name.setText(name);
        this.textView_value.setText(value);
        this.settlementPieChart.setMiddleText(middleText);
    }

    /**
     * The chart and the list get the same list, so a given position in each refers to the same
     * contributor. Both palettes have six colours, so the list may hold at most six entries.
     * Clearing before addAll stops earlier contributors from piling up across calls.
     */
    public void setSettlementData(List<Contributor> contributors) {
        this.settlementPieChart.setItems(contributors);
        this.adapter.clear();
        this.adapter.addAll(contributors);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Holds the four views of one list row, so getView can reuse them through the row's tag
     * instead of looking them up again.
     */
    protected static class SettlementItemViewHolder {
        @BindView(R.id.rowSymbolSettlementBroker_view_color)
        View view_color;
        @BindView(R.id.rowSymbolSettlementBroker_textView_name)
        TextView textView_name;
        @BindView(R.id.rowSymbolSettlementBroker_textView_value)
        TextView textView_value;
        @BindView(R.id.rowSymbolSettlementBroker_textView_percentage)
        TextView textView_percentage;

        public SettlementItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected static class SettlementAdapter extends ArrayAdapter<Contributor> {

        private LayoutInflater inflater;
        /**
         * The same colours in the same order as the pie chart's palette, indexed by row position.
         */
        private String[] sliceColors = new String[]{"#00afb7", "#b8fff5", "#ff9f24", "#ebff95", "#82cfe4", "#989898"};

        public SettlementAdapter(Context context) {
            super(context, R.layout.row_symbol_settlement_bottom);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Contributor item = getItem(position);
            SettlementItemViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_symbol_settlement_bottom, parent, false);
                holder = new SettlementItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SettlementItemViewHolder) convertView.getTag();
            }
            holder.textView_name.setText(StringUtils.toDisplayText(item.getName()));
            // Amounts get no fraction digits and percentages at most two, the same limits
            // SymbolSettlementTopView uses.
            FNumber value = FNumber.of(item.getValue());
            value.withMaximumFractionDigits(0);
            holder.textView_value.setText(value.toString());
            FNumber percent = FNumber.of(item.getPercent());
            percent.withMaximumFractionDigits(2);
            holder.textView_percentage.setText(percent.toString());
            // The swatch colour is chosen by position, so the row at position 2 gets the same
            // colour as the third pie slice.
            holder.view_color.setBackgroundColor(Color.parseColor(sliceColors[position]));
            // The sixth row uses the primary light colour regardless of theme
            if (position == 5) {
                holder.textView_name.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryLight));
                holder.textView_value.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryLight));
                holder.textView_percentage.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryLight));
            } else {
                // Other rows follow the current theme: white text in the dark theme, black
                // otherwise. Every branch sets all three text colours. This matters because a
                // recycled row may still carry the sixth row's colours.
                if (ThemePreferences.getCurrentTheme(getContext()) == ThemeType.DARK) {
                    holder.textView_name.setTextColor(getContext().getResources().getColor(R.color.white));
                    holder.textView_value.setTextColor(getContext().getResources().getColor(R.color.white));
                    holder.textView_percentage.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    holder.textView_name.setTextColor(getContext().getResources().getColor(R.color.black));
                    holder.textView_value.setTextColor(getContext().getResources().getColor(R.color.black));
                    holder.textView_percentage.setTextColor(getContext().getResources().getColor(R.color.black));
                }
            }
            return convertView;
        }
    }
}
