/*
 * Shows a smoothed line chart of closing prices, with a loading indicator and a message panel that
 * can take its place. Construction inflates the layout, binds its views, reads colors from layout
 * attributes or resource defaults, and sets up the label format, axis, grid and entry animation.
 * Callers then show loading, show a message, or pass price points to setChartData. That method
 * either plots two or more points with a y-axis fitted to the data or falls back to a no-data
 * message. The grid is set again each time the view is reattached to a window.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;
import com.db.chart.view.animation.Animation;
import com.db.chart.view.animation.easing.QuintEase;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.Styleable;

import cv.GraphLoading;

import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.screen.ScreenSize;
import e.a.a.a.a0.screen.ScreenUtil;
import app.logging.LogFacade;
import app.logging.DimensionUnit;

import java.text.DecimalFormat;
import java.util.List;

public class RalriRaChartView extends FrameLayout {

    public RalriRaChartView(Context context) {
        super(context);
        initView(null);
    }

    public RalriRaChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    @BindView(R.id.layoutRalriRaChart_lineChartView)
    LineChartView lineChartView;

    @BindView(R.id.layoutRalriRaChart_graphLoading)
    GraphLoading graphLoading;

    @BindView(R.id.layoutRalriRaChart_linearLayout_messageContainer)
    LinearLayout linearLayout_messageContainer;

    @BindView(R.id.layoutRalriRaChart_textView_messageText)
    TextView textView_messageText;

    @BindView(R.id.layoutRalriRaChart_textView_messageButton)
    TextView textView_messageButton;

    /**
     * Colors and the gradient switch are filled by readStyleAttributes before initView configures
     * the chart with them.
     */
    private int labelsColor;
    private int chartLineColor;
    private int axisColor;
    private int gridColor;
    private boolean gradientEnabled;
    private int gradientEndColor;
    private int gradientStartColor;


    private Animation animation;
    private DecimalFormat decimalFormat;
    /**
     * Number of y-axis labels; initView sets 3 on the smallest phone screen size and 5 otherwise.
     * setChartData divides by labelCount - 1, so it must stay at least 2.
     */
    private int labelCount = 5;
    /**
     * Kept so onAttachedToWindow can hand the same paint to the chart again; stays null if setup
     * fails before it is made.
     */
    private Paint gridPaint;

    private void initView(AttributeSet attrs) {

        // Inflates into this view before binding, so the bound fields exist. Style attributes are
        // read next because the chart setup below uses those colors.
        inflate(getContext(), R.layout.layout_symbol_detail_chart, this);
        ButterKnife.bind(this);

        readStyleAttributes(attrs);

        // Labels default to three fraction digits with grouping; setDigitCount can change the
        // digit count later.
        decimalFormat = new DecimalFormat();

        decimalFormat.setMinimumFractionDigits(3);
        decimalFormat.setMaximumFractionDigits(3);
        decimalFormat.setGroupingUsed(true);

        // A failure while configuring the chart is logged and the view is still built; the
        // animation below is created either way, so setChartData can use it.
        try {
            lineChartView.setLabelsFormat(decimalFormat);
            lineChartView.setAxisColor(axisColor);
            lineChartView.setAxisThickness(1);

            if (ScreenUtil.getScreenSize(getContext()) == ScreenSize.PHONE_320) {
                labelCount = 3;
            } else {
                labelCount = 5;
            }

            lineChartView.setYAxis(false);
            lineChartView.setLabelsColor(labelsColor);

            gridPaint = new Paint();
            gridPaint.setColor(gridColor);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(1);

            lineChartView.setGrid(ChartView.GridType.HORIZONTAL, 11, 10, gridPaint);

        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }

        animation = new Animation(1500);
        animation.setEasing(new QuintEase());
    }

    /**
     * Every field gets a resource default first, so a missing attribute, or a null attrs from the
     * one-argument constructor, keeps that default.
     */
    private void readStyleAttributes(AttributeSet attrs) {
        //set default values
        labelsColor = getContext().getResources().getColor(R.color.colorPrimaryLight);
        chartLineColor = getContext().getResources().getColor(R.color.chartLine);
        axisColor = getContext().getResources().getColor(R.color.chartFillStart);
        gridColor = getContext().getResources().getColor(R.color.colorPrimary);
        gradientEnabled = true;
        gradientStartColor = getContext().getResources().getColor(R.color.chartFillStart);
        gradientEndColor = getContext().getResources().getColor(R.color.chartFillEnd);

        //read attributes from the layout, by styleable index
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    Styleable.RalriRaChartView,
                    0, 0);

            try {
                // The numeric indices are positions in the RalriRaChartView styleable array,
                // so they must match that declaration's attribute order.
                labelsColor = typedArray.getColor(5,
                        labelsColor);

                chartLineColor = typedArray.getColor(6,
                        chartLineColor);

                axisColor = typedArray.getColor(0,
                        axisColor);

                gridColor = typedArray.getColor(3,
                        gridColor);

                gradientEnabled = typedArray.getBoolean(4,
                        gradientEnabled);

                gradientStartColor = typedArray.getColor(2,
                        gradientStartColor);

                gradientEndColor = typedArray.getColor(1,
                        gradientEndColor);

            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Changes the shared format and hands it back to the chart so the new digit count takes
     * effect; for example, 2 gives exactly two fraction digits on each label.
     */
    public void setDigitCount(int digitCount) {
        decimalFormat.setMinimumFractionDigits(digitCount);
        decimalFormat.setMaximumFractionDigits(digitCount);
        lineChartView.setLabelsFormat(decimalFormat);
    }

    /**
     * Only shows the indicator; setChartData hides it again.
     */
    public void showLoading() {
        graphLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message panel but does not hide the chart. A null or empty text or button text
     * hides that part, and the click listener is set only when the button is shown.
     */
    public void showMessage(String text, String buttonText, OnClickListener buttonClick) {

        linearLayout_messageContainer.setVisibility(View.VISIBLE);

        if (text != null && text.length() > 0) {
            textView_messageText.setText(text);
            textView_messageText.setVisibility(View.VISIBLE);
        } else {
            textView_messageText.setVisibility(View.GONE);
        }

        if (buttonText != null && buttonText.length() > 0) {
            textView_messageButton.setText(buttonText);
            textView_messageButton.setVisibility(View.VISIBLE);
            textView_messageButton.setOnClickListener(buttonClick);
        } else {
            textView_messageButton.setVisibility(View.GONE);
        }
    }

    public void setChartData(List<PricePoint> graphData) {
        // Fewer than two points, none or one, cannot form a line, so they go to the no-data
        // message.
        if (graphData.size() > 1) {
            LineSet series = new LineSet();
            float minValue = Float.MAX_VALUE;
            float maxValue = Float.MIN_VALUE;

            // Point indices in order, used as the sequence in which points enter the animation.
            int[] indices = new int[graphData.size()];
            for (int i = 0; i < graphData.size(); i++) {
                float v = (float) graphData.get(i).getClose();
                // A missing date gives an empty label rather than stopping the chart.
                series.addPoint(new Point(DateUtils.formatLocalizedOrEmpty(graphData.get(i).getDate(), "DD.MM.YYYY"), (float) graphData.get(i).getClose()));

                if (v < minValue) {
                    minValue = v;
                }

                if (v > maxValue) {
                    maxValue = v;
                }

                indices[i] = i;
            }

            series.setColor(chartLineColor);

            if (gradientEnabled) {
                series.setGradientFill(new int[]{gradientStartColor, gradientEndColor}, new float[]{0f, 0.99f});
            }

            series.setSmooth(true);
            series.setThickness(DimensionUnit.DP.toFloatPixels(getContext(), 2));

            try {
                lineChartView.addData(series);
                // The y-axis is fitted to whole numbers around the lowest and highest prices, split
                // into labelCount labels (the chart takes whole-number borders and steps).
                int bottom = (int) Math.floor(minValue);
                // For closes from 10.4 to 20.2 with five labels: bottom is 10 and top is max(21,
                // 14) = 21. The span of 11 leaves 3 over a multiple of 4, so top rises by 1 to 22
                // and the step is 3, giving labels 10, 13, 16, 19, 22. The max keeps the span at
                // least labelCount - 1, so the step is never below 1.
                int top = Math.max((int) Math.ceil(maxValue), bottom + labelCount - 1);
                top += (labelCount - 1 - (top - bottom) % (labelCount - 1)) % (labelCount - 1);
                lineChartView.setAxisBorderValues(bottom, top, (top - bottom) / (labelCount - 1));

                // Replaces loading and any message with the chart. The whole view fades in over
                // one second while the points run their own 1.5-second eased entry animation.
                linearLayout_messageContainer.setVisibility(View.GONE);
                graphLoading.setVisibility(GONE);
                lineChartView.setVisibility(View.VISIBLE);
                lineChartView.setAlpha(0f);
                lineChartView.animate().alpha(1f).setDuration(1000);

                animation.setOverlap(.3f, indices);
                lineChartView.show(animation);

            } catch (Exception e) {
                // Any chart error is only logged; the views keep whatever state they had at that
                // point.
                LogFacade.logStackTrace(e);
            }
        } else {
            // With too few points the chart and loader are hidden and a fixed no-data text is
            // shown without a button.
            lineChartView.setVisibility(View.GONE);
            graphLoading.setVisibility(View.GONE);
            showMessage(
                    "İlgili sembolün grafik verisi bulunmamaktadır.",
                    null,
                    null);
        }
    }

    /**
     * The chart (williamchart 2.2) drops its grid paint when it leaves the window, as it does when
     * another screen is shown; the grid is set again when it comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the reset when initView failed before creating the paint.
        if (gridPaint != null) {
            lineChartView.setGrid(ChartView.GridType.HORIZONTAL, 11, 10, gridPaint);
        }
    }
}
