/*
 * Feeds a RecyclerView one bar row per price step of a LanviNo. There are no header rows, so
 * position equals the price step index. Each holder is styled once when created: text colour by
 * the current theme, bar colours and text size. Binding then sets only the price label and the
 * bar's values. updateData does not notify; the owning list does.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.PriceStep;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;

import cv.SingleBarView;

import e.a.a.a.a0.number.FNumber;

public class LanviNoBarAdapter extends RecyclerView.Adapter<LanviNoBarAdapter.LanviNoBarViewHolder> {

    private LayoutInflater inflater;

    private LanviNo lanviNo;

    public LanviNoBarAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LanviNoBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanviNoBarViewHolder(inflater.inflate(R.layout.row_price_analysis_bar, parent, false));
    }

    /**
     * Styling happens here rather than in onBindViewHolder because it is the same for every row. A
     * holder created before a theme change keeps its old text colour.
     */
    protected static class LanviNoBarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowLanviNo_textView_price)
        TextView textView_price;
        @BindView(R.id.rowLanviNo_singleBarView)
        SingleBarView singleBarView;

        public LanviNoBarViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            if (ThemePreferences.isDarkTheme(itemView.getContext())) {
                singleBarView.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            } else {
                singleBarView.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            }

            singleBarView.setLeftBarColor(itemView.getContext().getResources().getColor(R.color.valueNegative));
            singleBarView.setRightBarColor(itemView.getContext().getResources().getColor(R.color.valuePositive));

            singleBarView.setTextSize(10);
        }
    }

    public void updateData(LanviNo lanviNo) {
        this.lanviNo = lanviNo;
    }

    @Override
    public void onBindViewHolder(LanviNoBarViewHolder holder, int position) {

        // lanviNo is not null-checked because binding only happens when getItemCount is above
        // zero, which needs non-null data.
        PriceStep priceStep = lanviNo.getPriceStepAt(position);

        holder.textView_price.setText(FNumber.of(priceStep.getPrice()).toString());

        // The largest step amount across all steps is passed with this step's ask and bid sums, so
        // every row gets the same reference value.
        int priceStepMaxAmount = lanviNo.getPriceStepMaxAmount();
        int askAmountSum = priceStep.getAskAmountSum();
        int bidAmountSum = priceStep.getBidAmountSum();
        FNumber amountSum = FNumber.of((double) priceStep.getAmountSum());
        amountSum.setGroupingUsed(true);
        holder.singleBarView.setValues(priceStepMaxAmount,
                askAmountSum,
                bidAmountSum,
                amountSum.toIntegerString());
        // The width is measured from the same string in every row, e.g. "1200MM" for a maximum of
        // 1200.
        holder.singleBarView.setRightTextWidthFromValue(lanviNo.getPriceStepMaxAmount() + "MM");
        holder.singleBarView.setBarDividerWidth(3);
        holder.singleBarView.setTextDividerWidth(3);
        holder.singleBarView.invalidate();
    }

    @Override
    public int getItemCount() {
        // Empty until updateData supplies data.
        if (lanviNo == null) {
            return 0;
        }

        return lanviNo.getPriceStepCount();
    }
}
