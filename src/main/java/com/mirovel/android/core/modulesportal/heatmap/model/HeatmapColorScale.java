/*
 * Holds the colors for a heatmap: a negative, a positive and a neutral base color plus a step
 * count, set through configure. From these, buildStops derives bands over the ratio range 0 to 1
 * that grow more opaque toward 1. The stops and the flat colors list are built lazily by the first
 * getColors call. Until then the stop getters return empty lists and a null neutral stop, so
 * callers that look up stops, such as HeatmapNode, rely on getColors having run first. threshold
 * is only stored and returned.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeatmapColorScale {

  public enum ColorSign {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
  }

  public static class ColorStop {

    private float start;
    private float end;
    private int color;

    public int getColor() {
      return color;
    }

    public float getEnd() {
      return end;
    }

    public float getStart() {
      return start;
    }

    private ColorStop(float start, float end, int color, ColorSign sign) {
      this.start = start;
      this.end = end;
      this.color = color;
    }

    private ColorStop() {

    }
  }

  /**
   * The constructor replaces these zeros with nonzero defaults; buildStops produces stops only
   * when all three colors are nonzero.
   */
  private int negativeColor = 0;
  private int positiveColor = 0;
  private int neutralColor = 0;
  private int threshold = 0;
  private List<ColorStop> negativeStops;
  private List<ColorStop> positiveStops;
  private ColorStop neutralStop;
  private List<Integer> colors;
  private int steps;

  public static HeatmapColorScale create() {
    return new HeatmapColorScale();
  }

  private HeatmapColorScale() {
    negativeColor = 0xFFFF0000;
    positiveColor = 0xFF00FF00;
    neutralColor = 0xFFFFFFFF;
    steps = 5;

    negativeStops = new ArrayList<>();
    positiveStops = new ArrayList<>();
  }

  // Splits [0, 1] into evenly sized stops whose alpha grows towards the upper end.
  private void buildStops() {
    // If any of the three colors is 0, no stops are added, the neutral stop stays null and colors
    // ends up empty.
    if (neutralColor != 0 && negativeColor != 0 && positiveColor != 0) {
      int steps = this.steps;

      double stepSize = 1.0 / (double) steps;
      float start = 0.0f;
      float end = (float) stepSize;

      // Example with steps 5: stepSize 0.2 gives bands [0,0.2], [0.2,0.4] and so on up to
      // [0.8,1.0]. As i counts down, their alphas are 255/5=51, 63, 85, 127 and 255, so larger
      // ratios get more opaque colors.
      for (int i = steps; i >= 1; i--) {
        // Clamps the last band to 1.0 when float accumulation of stepSize overshoots.
        end = Math.min(1.0f, end);
        positiveStops.add(new ColorStop(start, end,
            Color.argb(255 / i, Color.red(positiveColor), Color
                .green(positiveColor), Color.blue(positiveColor)),
            ColorSign.POSITIVE));

        start = end;
        end = (float) (end + stepSize);
      }

      // The neutral stop covers no range; callers take its color directly instead of matching
      // against it.
      neutralStop = new ColorStop(0.0f, 0.0f, neutralColor, ColorSign.NEUTRAL);

      start = 0.0f;
      end = (float) stepSize;

      for (int i = steps; i >= 1; i--) {
        end = Math.min(1.0f, end);
        negativeStops.add(new ColorStop(start, end,
            Color.argb(255 / i, Color.red(negativeColor),
                Color.green(negativeColor), Color.blue(negativeColor)),
            ColorSign.NEGATIVE));

        start = end;
        end = (float) (end + stepSize);
      }
    }

    // Sorting leaves negative stops strongest first and positive stops weakest first, which sets
    // the order of the colors list below.
    Collections.sort(negativeStops, (o1, o2) -> Float.compare(o2.end, o1.end));
    Collections.sort(positiveStops, (o1, o2) -> Float.compare(o1.end, o2.end));

    // With steps 5 the list holds 11 colors: the five negative shades from most to least opaque,
    // the neutral color, then the five positive shades from least to most opaque.
    colors = new ArrayList<>();
    for (int i = 0; i < negativeStops.size(); i++) {
      colors.add(negativeStops.get(i).color);
    }

    if (neutralStop != null) {
      colors.add(neutralStop.color);
    }

    for (int i = 0; i < positiveStops.size(); i++) {
      colors.add(positiveStops.get(i).color);
    }
  }

  public List<Integer> getColors() {
    // The list is built only once; configure calls made after this do not rebuild the stops or the
    // colors.
    if (colors == null) {
      buildStops();
    }

    return colors;
  }

  public int getThreshold() {
    return threshold;
  }

  public List<ColorStop> getNegativeStops() {
    return negativeStops;
  }

  public List<ColorStop> getPositiveStops() {
    return positiveStops;
  }

  public ColorStop getNeutralStop() {
    return neutralStop;
  }

  /**
   * Must run before the first getColors call for these values to affect the stops.
   */
  public HeatmapColorScale configure(int steps, int negativeColor, int positiveColor,
      int neutralColor) {
    this.negativeColor = negativeColor;
    this.positiveColor = positiveColor;
    this.neutralColor = neutralColor;
    this.steps = steps;
    return this;
  }

  public HeatmapColorScale setThreshold(int threshold) {
    this.threshold = threshold;
    return this;
  }

}
