/*
 * Draws a line chart by handing data, sizing, drawing and touch to a helpers object, keeping only
 * readiness flags and an animation value itself. Calculation runs only after both setData and
 * onSizeChanged report success. The helpers then call back with whether to animate and clear: the
 * chart is marked ready and either fades in over two seconds or just redraws. onDraw forwards the
 * canvas only after that callback. Touch downs and moves drive the crossair through the touch
 * helper, redrawing when it reports a change.
 */
package com.mirovel.android.core.view.linechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;
import com.mirovel.android.core.view.linechart.helpers.LineChartHelperCallback;
import com.mirovel.android.core.view.linechart.helpers.LineChartHelpers;
import com.mirovel.android.core.view.linechart.helpers.LineChartProperties;
import com.mirovel.android.core.view.linechart.helpers.PropertyLine;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Line Chart
 */
public class LineChart extends View {

    private LineChartProperties lineChartProperties;
    private LineChartHelpers lineChartHelpers;
    /**
     * process requires both flags; each is overwritten by the helper's result on every setData or
     * size change.
     */
    private boolean isDataSet = false;
    private boolean isSizeSet = false;
    private boolean clear = false;
    /**
     * Set only by the helper callback and never reset here, so after the first calculation onDraw
     * always delegates.
     */
    private boolean isReady = false;
    /**
     * Fade-in progress from 0 to 1; used as the view alpha and passed to doDraw.
     */
    private float animationValue = 0f;

    private CrossairCallback crossairCallback;
    private boolean animationEnabled = true;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers such as lineChartHelperCallback and valueAnimatorListener run before this
     * body, so neither is null when passed here.
     */
    private void init() {

        this.lineChartProperties = new LineChartProperties(getContext());

        lineChartHelpers = new LineChartHelpers(getContext(), lineChartProperties, lineChartHelperCallback);

        // Animates alpha from 0 to 1 over 2000 ms.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(valueAnimatorListener);

        onInit();

    }

    private void process() {

        if (isDataSet && isSizeSet) {

            lineChartHelpers.doCalculate();

        }

    }

    // hook for subclasses, called at the end of init()
    protected void onInit() {
    }

    private ValueAnimator valueAnimator;

    //ValueAnimator.AnimatorUpdateListener
    private ValueAnimator.AnimatorUpdateListener valueAnimatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            animationValue = (float) animation.getAnimatedValue();
            Log.i("LineChart", "AnimationValue: " + animationValue);
            setAlpha(animationValue);
            invalidate();

        }
    };

    //LineChartHelperCallback
    private LineChartHelperCallback lineChartHelperCallback = (animate, clear) -> {

        this.clear = clear;
        isReady = true;

        if (animationEnabled && animate) {

            startAnimation();

        } else {

            invalidate();

        }

    };

    private void startAnimation() {

        valueAnimator.start();

    }

    public void setData(List<ChartData> data, int timeframe, TimeUnit timeUnit) {

        // The timeframe is converted to milliseconds, e.g. 5 MINUTES becomes 300000. The touch
        // state is reset before recalculating.
        isDataSet = lineChartHelpers.setData(data, timeUnit.toMillis(timeframe));
        lineChartHelpers.touch().reset();
        process();

    }

    public void addData(ChartData chartData) {

        // Points are dropped until the fade-in has reached 1, or animation has been disabled,
        // which sets the value to 1.
        if (animationValue >= 1f) {

            lineChartHelpers.doAddData(chartData);

        }

    }

    public void addCompareData(String key, PropertyLine propertyLine, List<ChartData> data) {

        // Ignored unless the key is non-empty, the line style is non-null and at least two points
        // are given. The style is registered before the data reaches the helpers.
        if (key != null && key.length() > 0) {

            if (propertyLine != null) {

                if (data != null && data.size() > 1) {

                    lineChartProperties.getCompareLinePropertyMap().put(key, propertyLine);

                    lineChartHelpers.addCompareData(key, data);

                }

            }

        }

    }

    public void removeCompareData(String key) {

        if (key != null && key.length() > 0) {

            lineChartProperties.getCompareLinePropertyMap().remove(key);

            lineChartHelpers.removeCompareData(key);

        }

    }

    public void clear() {

        lineChartHelpers.clear();

    }

    public LineChartProperties properties() {

        return lineChartProperties;

    }

    public interface CrossairCallback {

        void onDataChanged(ChartData mainData, Map<String, ChartData> compareData);

    }

    public void setCrossairCallback(CrossairCallback crossairCallback) {

        this.crossairCallback = crossairCallback;
        lineChartHelpers.touch().setCrossairCallback(crossairCallback);

    }

    public LineChartHelpers helpers() {

        return lineChartHelpers;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isReady) {

            lineChartHelpers.doDraw(this, canvas, clear, animationValue);

        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Sizes are re-read on every size change, and the calculation is re-run if data is already
        // set.
        isSizeSet = lineChartHelpers.setSizes(this);
        process();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Log.d("HelperTouch", event.toString());
        // Only DOWN and MOVE are offered to the touch helper; other actions fall back to View's
        // default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {

            boolean result = lineChartHelpers.touch().onTouch(event.getX(), event.getY());

            if (result) {

                invalidate();

            }

            return result;

        }

        return super.onTouchEvent(event);

    }

    public void resetCrossairToBeginning() {

        lineChartHelpers.touch().resetToBeginning();

    }

    public void setAnimationEnabled(boolean animationEnabled) {

        this.animationEnabled = animationEnabled;

        // Forces full progress and opacity so the chart is visible and addData is accepted;
        // re-enabling leaves the value at 1.
        if (!animationEnabled) {

            animationValue = 1f;
            this.setAlpha(1f);

        }

    }
}
