/*
 * Displays three ranked settlement rows, each with a buy amount and percentage, a sell amount and
 * percentage, a net value and a settlement percentage, plus three branch labels. bindData is the
 * entry point. It reads the first three summaries, formats amounts with no fraction digits and
 * percentages with at most two, writes them into the eighteen value texts, and then calls
 * applyTheme. Text colours and row backgrounds are therefore set on each bind, not at
 * construction, so the view keeps the layout's own styling until data arrives.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;

import e.a.a.a.a0.number.FNumber;
import app.portfolio.performance.RankSummary;

import java.util.List;

import theme.FrameLayout;
import theme.LinearLayout;
import theme.TextView;

public class SymbolSettlementTopView extends FrameLayout {

    /**
     * Six texts per rank follow: buy amount, buy percentage, sell amount, sell percentage, net
     * value and settlement percentage. The First, Second and Third groups are filled from
     * summaries at index 0, 1 and 2.
     */
    @BindView(R.id.layoutSymbolSettlementTop_textView_netBuyFirst)
    TextView textView_netBuyFirst;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netBuyPercentageFirst)
    TextView textView_netBuyPercentageFirst;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netSellFirst)
    TextView textView_netSellFirst;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netSellPercentageFirst)
    TextView textView_netSellPercentageFirst;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netValueFirst)
    TextView textView_netValueFirst;
    @BindView(R.id.layoutSymbolSettlementTop_textView_settlementPercentageFirst)
    TextView textView_settlementPercentageFirst;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netBuySecond)
    TextView textView_netBuySecond;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netBuyPercentageSecond)
    TextView textView_netBuyPercentageSecond;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netSellSecond)
    TextView textView_netSellSecond;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netSellPercentageSecond)
    TextView textView_netSellPercentageSecond;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netValueSecond)
    TextView textView_netValueSecond;
    @BindView(R.id.layoutSymbolSettlementTop_textView_settlementPercentageSecond)
    TextView textView_settlementPercentageSecond;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netBuyThird)
    TextView textView_netBuyThird;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netBuyPercentageThird)
    TextView textView_netBuyPercentageThird;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netSellThird)
    TextView textView_netSellThird;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netSellPercentageThird)
    TextView textView_netSellPercentageThird;
    @BindView(R.id.layoutSymbolSettlementTop_textView_netValueThird)
    TextView textView_netValueThird;
    @BindView(R.id.layoutSymbolSettlementTop_textView_settlementPercentageThird)
    TextView textView_settlementPercentageThird;
    /**
     * The three branch labels only receive a text colour in applyTheme. bindData sets no text on
     * them, so their text comes from the layout.
     */
    @BindView(R.id.layoutSymbolSettlementTop_textView_firstFiveBranch)
    TextView textView_firstFiveBranch;
    @BindView(R.id.layoutSymbolSettlementTop_textView_firstTenBranch)
    TextView textView_firstTenBranch;
    @BindView(R.id.layoutSymbolSettlementTop_textView_firstFifteenBranch)
    TextView textView_firstFifteenBranch;
    /**
     * The three row containers are given backgrounds only, chosen by theme in applyTheme.
     */
    @BindView(R.id.layoutSymbolSettlementTop_linearLayout_firstContainer)
    LinearLayout linearLayout_firstContainer;
    @BindView(R.id.layoutSymbolSettlementTop_linearLayout_secondContainer)
    LinearLayout linearLayout_secondContainer;
    @BindView(R.id.layoutSymbolSettlementTop_linearLayout_thirdContainer)
    LinearLayout linearLayout_thirdContainer;

    /**
     * All three constructors run initView, so the views are bound whichever constructor the
     * inflater or calling code uses.
     */
    public SymbolSettlementTopView(Context context) {
        super(context);
        initView();
    }

    public SymbolSettlementTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SymbolSettlementTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because every bound field is looked up inside
     * the inflated layout.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.layout_symbol_settlement_top, this);
        ButterKnife.bind(this);
    }

    /**
     * Reads the current theme on each call, so calling it again after a theme change recolours the
     * view. The dark theme gives white text and the dark transition background on each row
     * container. Each branch covers all twenty-one texts and three containers, so a field added to
     * one branch must also be added to the other.
     */
    private void applyTheme() {
        if (ThemePreferences.getCurrentTheme(getContext()) == ThemeType.DARK) {
            textView_firstFiveBranch.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_firstTenBranch.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_firstFifteenBranch.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netBuyFirst.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netBuyPercentageFirst.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netSellFirst.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netSellPercentageFirst.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netValueFirst.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_settlementPercentageFirst.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netBuySecond.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netBuyPercentageSecond.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netSellSecond.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netSellPercentageSecond.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netValueSecond.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_settlementPercentageSecond.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netBuyThird.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netBuyPercentageThird.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netSellThird.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netSellPercentageThird.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_netValueThird.setTextColor(getContext().getResources().getColor(R.color.white));
            textView_settlementPercentageThird.setTextColor(getContext().getResources().getColor(R.color.white));
            linearLayout_firstContainer.setBackground(getContext().getResources().getDrawable(R.drawable.transition_symbol_row_list_background_dark));
            linearLayout_secondContainer.setBackground(getContext().getResources().getDrawable(R.drawable.transition_symbol_row_list_background_dark));
            linearLayout_thirdContainer.setBackground(getContext().getResources().getDrawable(R.drawable.transition_symbol_row_list_background_dark));
        } else {
            textView_firstFiveBranch.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_firstTenBranch.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_firstFifteenBranch.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netBuyFirst.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netBuyPercentageFirst.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netSellFirst.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netSellPercentageFirst.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netValueFirst.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_settlementPercentageFirst.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netBuySecond.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netBuyPercentageSecond.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netSellSecond.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netSellPercentageSecond.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netValueSecond.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_settlementPercentageSecond.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netBuyThird.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netBuyPercentageThird.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netSellThird.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netSellPercentageThird.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_netValueThird.setTextColor(getContext().getResources().getColor(R.color.black));
            textView_settlementPercentageThird.setTextColor(getContext().getResources().getColor(R.color.black));
            linearLayout_firstContainer.setBackground(getContext().getResources().getDrawable(R.drawable.transition_symbol_row_list_background_light));
            linearLayout_secondContainer.setBackground(getContext().getResources().getDrawable(R.drawable.transition_symbol_row_list_background_light));
            linearLayout_thirdContainer.setBackground(getContext().getResources().getDrawable(R.drawable.transition_symbol_row_list_background_light));
        }
    }

    /**
     * The list must hold at least three summaries. Only indices 0, 1 and 2 are read, and any later
     * entries are ignored. All values are formatted first, then written into the texts, and the
     * theme is applied last.
     */
    public void bindData(List<RankSummary> summaries) {
        RankSummary r1 = summaries.get(0);
        RankSummary r2 = summaries.get(1);
        RankSummary r3 = summaries.get(2);

        // Gain, loss and net amounts for each rank are limited to zero fraction digits, so a gain
        // of 1234.56 is shown with no decimal part.
        FNumber n1Gain = FNumber.of(r1.getGain());
        n1Gain.withMaximumFractionDigits(0);
        FNumber n1Loss = FNumber.of(r1.getLoss());
        n1Loss.withMaximumFractionDigits(0);
        FNumber n1Net = FNumber.of(r1.getNet());
        n1Net.withMaximumFractionDigits(0);
        // The second and third ranks repeat the same pattern, on r2 and r3.
        FNumber n2Gain = FNumber.of(r2.getGain());
        n2Gain.withMaximumFractionDigits(0);
        FNumber n2Loss = FNumber.of(r2.getLoss());
        n2Loss.withMaximumFractionDigits(0);
        FNumber n2Net = FNumber.of(r2.getNet());
        n2Net.withMaximumFractionDigits(0);
        FNumber n3Gain = FNumber.of(r3.getGain());
        n3Gain.withMaximumFractionDigits(0);
        FNumber n3Loss = FNumber.of(r3.getLoss());
        n3Loss.withMaximumFractionDigits(0);
        FNumber n3Net = FNumber.of(r3.getNet());
        n3Net.withMaximumFractionDigits(0);

        // Gain, loss and net percentages keep at most two fraction digits, so 12.3456 is shown
        // with two decimals.
        FNumber p1Gain = FNumber.of(r1.getGainPercent());
        p1Gain.withMaximumFractionDigits(2);
        FNumber p1Loss = FNumber.of(r1.getLossPercent());
        p1Loss.withMaximumFractionDigits(2);
        FNumber p1Net = FNumber.of(r1.getNetPercent());
        p1Net.withMaximumFractionDigits(2);
        FNumber p2Gain = FNumber.of(r2.getGainPercent());
        p2Gain.withMaximumFractionDigits(2);
        FNumber p2Loss = FNumber.of(r2.getLossPercent());
        p2Loss.withMaximumFractionDigits(2);
        FNumber p2Net = FNumber.of(r2.getNetPercent());
        p2Net.withMaximumFractionDigits(2);
        FNumber p3Gain = FNumber.of(r3.getGainPercent());
        p3Gain.withMaximumFractionDigits(2);
        FNumber p3Loss = FNumber.of(r3.getLossPercent());
        p3Loss.withMaximumFractionDigits(2);
        FNumber p3Net = FNumber.of(r3.getNetPercent());
        p3Net.withMaximumFractionDigits(2);

        // Buy and sell percentages go through formatPercentage, which passes each amount along
        // with its percentage, so the percentage's sign follows the amount. The settlement
        // percentage is written as formatted, with no sign adjustment.
        textView_netBuyFirst.setText(n1Gain.toString());
        textView_netBuyPercentageFirst.setText(formatPercentage(n1Gain, p1Gain));
        textView_netSellFirst.setText(n1Loss.toString());
        textView_netSellPercentageFirst.setText(formatPercentage(n1Loss, p1Loss));
        textView_netValueFirst.setText(n1Net.toString());
        textView_settlementPercentageFirst.setText(p1Net.toString());
        textView_netBuySecond.setText(n2Gain.toString());
        textView_netBuyPercentageSecond.setText(formatPercentage(n2Gain, p2Gain));
        textView_netSellSecond.setText(n2Loss.toString());
        textView_netSellPercentageSecond.setText(formatPercentage(n2Loss, p2Loss));
        textView_netValueSecond.setText(n2Net.toString());
        textView_settlementPercentageSecond.setText(p2Net.toString());
        textView_netBuyThird.setText(n3Gain.toString());
        textView_netBuyPercentageThird.setText(formatPercentage(n3Gain, p3Gain));
        textView_netSellThird.setText(n3Loss.toString());
        textView_netSellPercentageThird.setText(formatPercentage(n3Loss, p3Loss));
        textView_netValueThird.setText(n3Net.toString());
        textView_settlementPercentageThird.setText(p3Net.toString());
        // Colours and backgrounds are reapplied on every bind, after the texts are set.
        applyTheme();
    }

    // Makes sure the percentage carries a minus sign when the amount is negative
    private String formatPercentage(FNumber nGain, FNumber percentGain) {
        // The sign test uses the amount, not the percentage. With an amount of -1500 and a
        // percentage formatted as "12.5", the result is "-12.5". A percentage already formatted as
        // "-12.5" is returned unchanged, so the minus never doubles. For a zero or positive
        // amount, the percentage text is returned as formatted, including any minus it carries
        // itself.
        if (nGain.getDouble() < 0.00D) {
            // The contains test accepts a minus anywhere in the formatted text, not only at its
            // start.
            if (percentGain.toString().contains("-")) {
                return percentGain.toString();
            }
            return "-" + percentGain.toString();
        } else {
            return percentGain.toString();
        }
    }
}
