/*
 * Feeds a RecyclerView a price analysis table built from one LanviNo. Position 0 is a header, 1 a
 * summary of the whole data set and 2 a sub-header. Each position from 3 on shows one price step,
 * at index position minus 3. getItemViewType picks the row kind, onCreateViewHolder inflates its
 * layout and onBindViewHolder fills the text. updateData only swaps the data, so the caller must
 * notify the adapter afterwards.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.PriceStep;
import com.mirovel.android.vakifbank.R;

import e.a.a.a.a0.number.FNumber;
import app.logging.LogFacade;

public class LanviNoAdapter extends RecyclerView.Adapter<LanviNoAdapter.LanviNoRow> {

    private final static String TAG = "LanviNoAdapter";

    /**
     * Null until updateData is called; while it is null the list is empty.
     */
    private LanviNo lanviNo = null;

    /**
     * Does not call notifyDataSetChanged; LanviNoRecyclerView.updateLanviNo does that for
     * whichever adapter is attached.
     */
    public void updateData(LanviNo lanviNo) {
        LogFacade.info(TAG, "updateData");
        this.lanviNo = lanviNo;
    }

    @Override
    public int getItemCount() {
        LogFacade.error(TAG, (Object) "getItemCount");
        if (lanviNo == null) {
            return 0;
        }

        //if has data don't forget 3 row for static view
        if (lanviNo.getPriceStepCount() > 0) {
            // Example: 4 price steps give 7 rows, and the last one, at position 6, shows step
            // index 3.
            return lanviNo.getPriceStepCount() + 3;
        } else {
            // With no price steps only the header and summary rows are shown, and the sub-header
            // at position 2 is left out as well.
            return 2;
        }
    }

    @NonNull
    @Override
    public LanviNoRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogFacade.info(TAG, "onCreateViewHolder : " + viewType);

        View view;

        // Types 0 and 1 get the two header layouts. Types 2 and 3 share the row layout, so summary
        // and step rows bind the same TextViews.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_analysis_header, parent, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_analysis_header_sub, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_analysis, parent, false);
        }

        // viewType is stored in the holder because onBindViewHolder branches on it rather than on
        // position.
        LanviNoRow mRow = new LanviNoRow(view, viewType);

        return mRow;
    }

    @Override
    public void onBindViewHolder(@NonNull LanviNoRow holder, int position) {
        LogFacade.info(TAG, "onBindViewHolder : " + position);
        // The summary row reads lanviNo directly. It is only reached while the data is
        // non-null, because getItemCount returns 0 for null.
        if (holder.viewType == 2) {
            holder.typefaceTextView_weightedAverage.setText(FNumber.of(lanviNo.getWeightedAveragePrice()).toString());
            holder.typefaceTextView_totalAmount.setText(FNumber.of((double) lanviNo.getTotalAmount()).toIntegerString());
            holder.typefaceTextView_buySellRatio.setText(FNumber.of(lanviNo.getBidAskRatio()).toString());
            holder.typefaceTextView_bidAverage.setText(FNumber.of(lanviNo.getWeightedAverageBidPrice()).toString());
            holder.typefaceTextView_askAverage.setText(FNumber.of(lanviNo.getWeightedAverageAskPrice()).toString());
        } else if (holder.viewType == 3) {

            // Positions 0 to 2 are the fixed rows, so position 3 reads step 0.
            PriceStep priceStep = lanviNo.getPriceStepAt(position - 3);
            holder.typefaceTextView_weightedAverage.setText(FNumber.of(priceStep.getPrice()).toString());
            holder.typefaceTextView_totalAmount.setText(FNumber.of((double) priceStep.getAmountSum()).toIntegerString());
            // This step's share of the total, as a percentage. The cast to double avoids integer
            // division: amountSum 250 and total 1000 give 25, shown with a leading % sign.
            FNumber buySellRatio = FNumber.of(((double) priceStep.getAmountSum() / lanviNo.getTotalAmount()) * 100);
            buySellRatio.withMaximumFractionDigits(2);
            holder.typefaceTextView_buySellRatio.setText("%" + buySellRatio.toString());
            // The bid and ask shares are taken against this step's own amount, not the total.
            // Example: bid 150 and ask 100 of 250 give 60 and 40.
            FNumber bidAverage = FNumber.of(((double) priceStep.getBidAmountSum() / priceStep.getAmountSum()) * 100);
            bidAverage.withMaximumFractionDigits(2);
            holder.typefaceTextView_bidAverage.setText(bidAverage.toString());
            FNumber askAverage = FNumber.of(((double) priceStep.getAskAmountSum() / priceStep.getAmountSum()) * 100);
            askAverage.withMaximumFractionDigits(2);
            holder.typefaceTextView_askAverage.setText(askAverage.toString());
        }
    }

    /**
     * Holder for every row kind. Header holders (types 0 and 1) are not bound, so their TextView
     * fields stay null, and onBindViewHolder never touches them.
     */
    public class LanviNoRow extends RecyclerView.ViewHolder {

        private int viewType;

        @BindView(R.id.rowLanviNo_typefaceTextView_weightedAverage)
        TextView typefaceTextView_weightedAverage;
        @BindView(R.id.rowLanviNo_typefaceTextView_totalAmount)
        TextView typefaceTextView_totalAmount;
        @BindView(R.id.rowLanviNo_typefaceTextView_buySellRatio)
        TextView typefaceTextView_buySellRatio;
        @BindView(R.id.rowLanviNo_typefaceTextView_bidAverage)
        TextView typefaceTextView_bidAverage;
        @BindView(R.id.rowLanviNo_typefaceTextView_askAverage)
        TextView typefaceTextView_askAverage;

        public LanviNoRow(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            if (viewType != 0 && viewType != 1) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Position 1 maps to type 2 and position 2 to type 1, so the summary row sits above the
     * sub-header; every position from 3 on is a price step row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 2) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else {
            return 3;
        }
    }
}
