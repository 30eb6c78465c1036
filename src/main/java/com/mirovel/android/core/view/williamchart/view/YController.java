/*
 * Positions and draws the vertical axis of a chart and its labels. `dispose()` sets the axis
 * x-coordinate, the x where labels are drawn and the label y-positions. `measure()` writes the
 * inner-left, inner-right and inner-bottom bounds back to `chartView`, making room for the axis
 * thickness and any outside labels. `draw()` strokes the axis line down to the horizontal axis,
 * then draws each label centred on its y. The horizontal controller's axis position joins the two
 * axes in `draw()` and is the zero line that `parsePos()` measures values from.
 */
package com.mirovel.android.core.view.williamchart.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/**
 * It's the Vertical(y) axis controller. Manages the behaviour of the vertical axis.
 */
public class YController extends AxisController {

  public YController(ChartView chartView) {
    super(chartView);
  }

  public YController(ChartView chartView, TypedArray attrs) {
    super(chartView, attrs);
  }

  @Override
  protected void defineAxisPosition() {
    if (labelGravity == LabelGravity.START) {
      axisPosition = chartView.getInnerChartLeft();
      if (hasAxis) {
        // Moves the line half a thickness outside the plot area. For example, an inner left of 100
        // and a thickness of 4 give an axis at x 98.
        axisPosition -= (((ChartView) chartView).style.axisThickness / 2f);
      }
    } else {
      axisPosition = chartView.getInnerChartRight();
      if (hasAxis) {
        axisPosition += (((ChartView) chartView).style.axisThickness / 2f);
      }
    }
  }

  /**
   * Reverses the list order the superclass produced for the same bounds.
   */
  @Override
  void defineLabelsPosition(float yMinPos, float yMaxPos) {
    super.defineLabelsPosition(yMinPos, yMaxPos);
    Collections.reverse(labelsPos);
  }

  @Override
  protected void defineStaticLabelsPosition() {
    // Stays at the axis itself for any positioning other than INSIDE or OUTSIDE, such as NONE.
    labelsStaticPos = axisPosition;
    if (labelGravity == LabelGravity.START) {
      if (labelsPositioning == LabelPosition.INSIDE) {
        // START with INSIDE puts labels right of the axis. For example, axis 98, distLabelToAxis
        // 10 and thickness 4 give x 110, drawn left-aligned in `draw()`.
        labelsStaticPos = axisPosition + distLabelToAxis;
        if (hasAxis) {
          labelsStaticPos += (((ChartView) chartView).style.axisThickness / 2f);
        }
      } else if (labelsPositioning == LabelPosition.OUTSIDE) {
        labelsStaticPos = axisPosition - distLabelToAxis;
        if (hasAxis) {
          labelsStaticPos -= (((ChartView) chartView).style.axisThickness / 2f);
        }
      }
    } else {
      // END mirrors the START case: INSIDE goes left of the axis and OUTSIDE goes right.
      if (labelsPositioning == LabelPosition.INSIDE) {
        labelsStaticPos = axisPosition - distLabelToAxis;
        if (hasAxis) {
          labelsStaticPos -= (((ChartView) chartView).style.axisThickness / 2f);
        }
      } else if (labelsPositioning == LabelPosition.OUTSIDE) {
        labelsStaticPos = axisPosition + distLabelToAxis;
        if (hasAxis) {
          labelsStaticPos += (((ChartView) chartView).style.axisThickness / 2f);
        }
      }
    }
  }

  @Override
  protected void dispose() {
    super.dispose();
    defineMandatoryBorderSpacing(chartView.getInnerChartTop(), chartView.getChartBottom());
    defineLabelsPosition(chartView.getInnerChartTop(), chartView.getInnerChartBottom());
  }

  @Override
  protected void draw(Canvas canvas) {

    if (hasAxis) {
      float to = chartView.horController.axisPosition;
      if (chartView.horController.hasAxis) {
        to +=
            (((ChartView) chartView).style.axisThickness / 2f); // +axisThickness/2f so both axes connect
      }

      canvas.drawLine(axisPosition, chartView.getChartTop(), axisPosition, to,
          ((ChartView) chartView).style.chartPaint);
    }

    if (labelsPositioning != LabelPosition.NONE) {
      // The alignment makes the text grow away from the axis. For outside labels at START, right
      // alignment makes the text end at `labelsStaticPos`, so it sits left of the axis.
      if (labelGravity == LabelGravity.START) {
        ((ChartView) chartView).style.labelsPaint.setTextAlign(
            labelsPositioning == LabelPosition.OUTSIDE ? Paint.Align.RIGHT : Paint.Align.LEFT);
      } else {
        ((ChartView) chartView).style.labelsPaint.setTextAlign(
            labelsPositioning == LabelPosition.OUTSIDE ? Paint.Align.LEFT : Paint.Align.RIGHT);
      }

      drawLabels(canvas);
    }
  }

  protected void drawLabels(Canvas canvas) {
    for (int i = 0; i < nLabels; i++) {
      // Adding half the text height to the label's y makes it the baseline, which centres the text
      // on its position. For example, position 200 and height 20 give baseline 210.
      canvas.drawText(labels.get(i), labelsStaticPos,
          labelsPos.get(i) + (getLabelHeight(labels.get(i)) / 2),
          ((ChartView) chartView).style.labelsPaint);
    }
  }

  protected int getLabelHeight(String text) {
    Rect bounds = new Rect();
    ((ChartView) chartView).style.labelsPaint.getTextBounds(text, 0, text.length(), bounds);
    return (int) bounds.height();
  }

  protected Paint getLabelsPaint() {
    return ((ChartView) chartView).style.labelsPaint;
  }

  void measure() {
    chartView.setInnerChartLeft(measureInnerChartLeft());
    chartView.setInnerChartRight(measureInnerChartRight());
    chartView.setInnerChartBottom(measureInnerChartBottom());
  }

  public float measureInnerChartBottom() {
    // The bottom moves up only when border spacing can't hold half the tallest label. For example,
    // chartBottom 500, tallest label 24 and borderSpacing 5 give 488.
    if (labelsPositioning == LabelPosition.NONE || borderSpacing >= getLabelsMaxHeight() / 2) {
      return chartView.getChartBottom();
    }

    return chartView.getChartBottom() - getLabelsMaxHeight() / 2;
  }

  public float measureInnerChartLeft() {
    // Adds half a thickness for the axis stroke, the chart's left edge, another half thickness,
    // and the widest label plus its gap when labels sit outside at START. With left 0, thickness
    // 4, widest label 30 and gap 10, the result is 44. The axis then lands at 42 and right-aligned
    // labels end at 30.
    float w = 0;
    if (hasAxis) {
      w += (((ChartView) chartView).style.axisThickness / 2f);
    }
    // space from left
    w += chartView.getChartLeft();
    // space from axis
    if (hasAxis) {
      w += (((ChartView) chartView).style.axisThickness / 2f);
    }
    // space from text
    if (labelsPositioning == LabelPosition.OUTSIDE && labelGravity == LabelGravity.START) {
      float max = 0;
      for (String s : labels) { // find max label
        float l;
        if ((l = ((ChartView) chartView).style.labelsPaint.measureText(s)) > max) {
          max = l;
        }
      }
      // +max text length + distLabelToAxis
      w += max + distLabelToAxis;
    }
    return w;
  }

  public float measureInnerChartRight() {
    // A full thickness is reserved here, plus the widest label and its gap only for outside labels
    // at END, all taken off the chart's right edge.
    float w = 0;
    // space from axis
    if (hasAxis) {
      w += ((ChartView) chartView).style.axisThickness;
    }
    // space from text
    if (labelsPositioning == LabelPosition.OUTSIDE && labelGravity == LabelGravity.END) {
      float max = 0;
      for (String s : labels) { // find max label
        float l;
        if ((l = ((ChartView) chartView).style.labelsPaint.measureText(s)) > max) {
          max = l;
        }
      }
      // +max text length + distLabelToAxis
      w += max + distLabelToAxis;
    }
    return chartView.getChartRight() - w;
  }

  /**
   * Without value handling, returns the stored label position, or 0 past the list's end. Otherwise
   * it maps the value linearly up from the horizontal axis, taking screenStep as the pixel size of
   * one step from the minimum to the second label value. For example, axis 500, min 0, second
   * value 10, screenStep 50 and value 20 give 500 - 20*50/10 = 400.
   */
  float parsePos(int i, double labelValue) {
    float pos;
    // if axis vals not from values
    if (!handleValues) {
      pos = getOptionalFloat(labelsPos, i);
    } else { // values to get label positions
      double res = chartView.horController.axisPosition
          - ((labelValue - minLabelValue) * screenStep) / (getOptionalDouble(labelsValues, 1)
          - minLabelValue);
      pos = (float) res;
    }
    return pos;
  }

  // returns 0 when the index is out of range
  private float getOptionalFloat(List<Float> list, int index) {
    if (index >= list.size()) {
      return 0;
    }
    return list.get(index);
  }

  // returns 0 when the index is out of range
  private double getOptionalDouble(List<Double> list, int index) {
    if (index >= list.size()) {
      return 0;
    }
    return list.get(index);
  }
}
