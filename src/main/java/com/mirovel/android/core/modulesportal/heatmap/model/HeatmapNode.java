/*
 * Builds a tree of heatmap nodes from JSON and gives each node a display color. parseNode reads
 * one object, resolves its code against the SymbolCatalog and builds the node through
 * HeatmapNodeBuilder. It then recurses into the "childs" array, sorts the children from highest to
 * lowest change percentage and marks childless nodes as leaves. Only when the root call finishes
 * does initializeTree walk the whole tree, letting each node pick a color from the shared
 * HeatmapColorScale by comparing its own change with the largest absolute change among its
 * siblings. That step reads the scale's stops, so getColors must have been called on the scale
 * before fromJson.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import android.graphics.Color;

import app.logging.LogFacade;
import app.trade.config.SymbolCatalog;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeatmapNode {

  private Symbol symbol;

  private double calculation;

  private double changePercentage;

  private double last;

  private HeatmapNode parent;

  private List<HeatmapNode> children;


  private boolean leaf;

  /**
   * Largest absolute change percentage among this node's direct children; 0 for a leaf.
   */
  private double childMaxAbs;

  private HeatmapColorScale colorScale;


  /**
   * Holds the ARGB color chosen by initializeColors, not a position in a list.
   */
  private int colorIndex;

  public static HeatmapNode fromJson(JSONObject json, HeatmapColorScale colorScale,
      SymbolCatalog symbolCatalog) throws JSONException {
    // The depth counter starts at 0, and the null parent is what triggers color setup for the
    // whole tree at the end of parsing.
    return parseNode(json, null, 0, colorScale, symbolCatalog);
  }

  private void setCalculation(double calculation) {
    this.calculation = calculation;
  }

  private void setChangePercentage(double changePercentage) {
    this.changePercentage = changePercentage;
  }

  private void setLast(double last) {
    this.last = last;
  }

  public static HeatmapNodeBuilder newBuilder() {
    return new HeatmapNodeBuilder();
  }

  // The root is colored against its children's extreme, other nodes against their siblings'.
  private void initializeColors() {
    LogFacade.info("HeatMap", "InitializeColors: " + getSymbol().getCode());
    // Example: siblings with changes 3, -1.5 and 0.6 give maxAvg 3, so the node with -1.5 has
    // ratio 0.5 and takes the negative band covering 0.5.
    double itemMax = 0;
    double maxAvg = 0;

    if (this.parent == null) {
      for (HeatmapNode child : children) {
        if (Math.abs(child.getChangePercentage()) > itemMax) {
          itemMax = Math.abs(child.getChangePercentage());
        }
      }
      maxAvg = itemMax;
    } else {

      // The parent's children include this node, so maxAvg is at least this node's own absolute
      // change and the ratio stays within 0 to 1.
      for (HeatmapNode child : parent.getChildren()) {
        if (Math.abs(child.getChangePercentage()) > maxAvg) {
          maxAvg = Math.abs(child.getChangePercentage());
        }
      }

      for (HeatmapNode child : children) {
        if (Math.abs(child.getChangePercentage()) > itemMax) {
          itemMax = Math.abs(child.getChangePercentage());
        }
      }
    }

    colorIndex = colorIndexFor(maxAvg);

    // For a leaf the children list is empty and itemMax stays 0.
    childMaxAbs = itemMax;

    colorIndexFor(itemMax);
  }

  public double getLast() {
    return last;
  }

  public HeatmapNode getParent() {
    return parent;
  }

  public double getChildMaxAbs() {
    return childMaxAbs;
  }

  public Symbol getSymbol() {
    return symbol;
  }

  public boolean isLeaf() {
    return leaf;
  }

  private HeatmapNode(HeatmapNodeBuilder builder) {
    this.setSymbol(builder.symbol);
    this.setCalculation(builder.calculation);
    this.setChangePercentage(builder.changePercentage);
    this.setLast(builder.last);
    this.setParent(builder.parent);
    // The builder supplies an empty list here; parseNode replaces it once the children are parsed.
    this.setChildren(builder.children);
    this.setLabels(builder.labels);
    // Only the root is built with a null parent.
    this.setExpanded(builder.parent == null);
    this.setColorIndex(builder.colorIndex);
    this.setColorScale(builder.colorScale);
  }

  /**
   * Orders the highest change first, so negative changes come last.
   */
  private static Comparator<HeatmapNode> descendingByChange = (left, right) -> Double
      .compare(right.getChangePercentage(), left.getChangePercentage());

  private static HeatmapNode parseNode(JSONObject nodeJson, HeatmapNode parent, int colorIndex,
      HeatmapColorScale colorScale, SymbolCatalog symbolCatalog)
      throws JSONException {
    String code = nodeJson.getString("code");

    Symbol symbol = symbolCatalog.findSymbolByCode(code);

    // An unknown code gets a placeholder Symbol built from that code, so every node has a symbol
    // and a code to log.
    if (Symbol.isEmpty(symbol)) {
      symbol = Symbol.create(code, "", "", 3, "", "", "", "");
    }

    // getDouble, getString and getJSONArray throw JSONException when a key is missing, so every
    // node, leaves included, needs all of these keys and a "childs" array.
    double calculation = nodeJson.getDouble("calculation");

    double changePercentage = nodeJson.getDouble("changePercentage");

    double last = nodeJson.getDouble("last");

    JSONArray labelsJson = nodeJson.getJSONArray("labels");

    List<HeatmapLabel> labels = new ArrayList<>();

    for (int i = 0; i < labelsJson.length(); i++) {
      JSONObject item = labelsJson.getJSONObject(i);
      labels
          .add(new HeatmapLabel(item.getString("locale"), item.getString("text")));
    }

    HeatmapNodeBuilder builder = HeatmapNode.newBuilder()
        .withSymbol(symbol)
        .withCalculation(calculation)
        .withChangePercentage(changePercentage)
        .withLast(last)
        .withParent(parent)
        .withLabels(labels)
        .withColorScale(colorScale)
        .withColorIndex(colorIndex);

    // The node is built before its children, so each child can hold it as its parent.
    HeatmapNode node = builder.build();

    List<HeatmapNode> nodes = new ArrayList<>();
    JSONArray childsJson = nodeJson.getJSONArray("childs");
    for (int i = 0; i < childsJson.length(); i++) {
      JSONObject childJson = childsJson.getJSONObject(i);
      nodes.add(parseNode(childJson, node, colorIndex + 1, colorScale, symbolCatalog));
    }

    Collections.sort(nodes, HeatmapNode.descendingByChange);

    node.setChildren(nodes);

    if (nodes.size() == 0) {
      node.setLeaf(true);
    }

    // Colors are assigned only after the whole tree exists, because each node reads its parent's
    // finished children list; during parsing that list would still be the builder's empty
    // placeholder.
    if (parent == null) {
      initializeTree(node);
    }

    return node;
  }

  private void setParent(HeatmapNode parent) {
    this.parent = parent;
  }

  public List<HeatmapNode> getChildren() {
    return children;
  }

  public int getColorIndex() {
    return colorIndex;
  }

  public double getChangePercentage() {
    return changePercentage;
  }

  /**
   * Visits children first, then the node itself; each color depends only on change percentages
   * that are already set, not on other nodes' colors.
   */
  private static void initializeTree(HeatmapNode node) {
    for (HeatmapNode child : node.getChildren()) {
      initializeTree(child);
    }

    node.initializeColors();
  }

  private void setColorIndex(int colorIndex) {

  }

  private void setLabels(List<HeatmapLabel> labels) {

  }

  private void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

  private void setChildren(List<HeatmapNode> nodes) {
    this.children = nodes;
  }

  private void setLeaf(boolean isLeaf) {
    this.leaf = isLeaf;
  }

  private void setColorScale(HeatmapColorScale colorScale) {
    this.colorScale = colorScale;
  }

  private void setExpanded(boolean expanded) {

  }

  public double getCalculation() {
    return calculation;
  }

  private int colorIndexFor(double maxAvg) {
    // A zero maximum or a zero own change maps to the neutral color, which also avoids dividing by
    // zero below.
    if (Math.abs(maxAvg) <= 0.0 || Math.abs(changePercentage) <= 0.0) {
      return colorScale.getNeutralStop().getColor();
    } else {
      // Example with steps 5: a change of 1.5 against a maximum of 3 gives 0.5, which lies in the
      // positive band 0.4 to 0.6, whose alpha is 85.
      double basePercentage = Math.abs(changePercentage) / Math.abs(maxAvg);

      if (changePercentage > 0.0) {
        for (int index = 0; index < colorScale.getPositiveStops().size(); index++) {
          HeatmapColorScale.ColorStop stop = colorScale.getPositiveStops().get(index);

          if (basePercentage >= stop.getStart() && basePercentage <= stop.getEnd()) {
            return stop.getColor();
          }
        }
      } else if (changePercentage < 0.0) {
        for (int index = 0; index < colorScale.getNegativeStops().size(); index++) {
          HeatmapColorScale.ColorStop stop = colorScale.getNegativeStops().get(index);

          if (basePercentage >= stop.getStart() && basePercentage <= stop.getEnd()) {
            return stop.getColor();
          }
        }
      }

      // A ratio that matches no band, such as a root whose own change exceeds every child's, falls
      // back to the neutral color.
      return colorScale.getNeutralStop().getColor();
    }
  }

  public static class HeatmapNodeBuilder {

    private Symbol symbol;

    private double changePercentage;

    private double last;

    private double calculation;

    private HeatmapNode parent;

    private List<HeatmapNode> children = new ArrayList<>();

    private int colorIndex;

    private List<HeatmapLabel> labels = new ArrayList<>();

    private HeatmapColorScale colorScale;

    public HeatmapNodeBuilder() {
    }

    public HeatmapNodeBuilder withSymbol(Symbol symbol) {
      this.symbol = symbol;

      return this;
    }

    public HeatmapNodeBuilder withChangePercentage(double value) {
      changePercentage = value;

      return this;
    }

    public HeatmapNodeBuilder withLast(double value) {
      last = value;

      return this;
    }

    public HeatmapNodeBuilder withCalculation(double value) {
      calculation = value;

      return this;
    }

    public HeatmapNodeBuilder withParent(HeatmapNode parent) {
      this.parent = parent;

      return this;
    }

    public HeatmapNodeBuilder withLabels(List<HeatmapLabel> labels) {
      this.labels.addAll(labels);

      return this;
    }

    public HeatmapNodeBuilder withColorIndex(int colorIndex) {
      this.colorIndex = colorIndex;

      return this;
    }

    public HeatmapNodeBuilder withColorScale(HeatmapColorScale colorScale) {
      this.colorScale = colorScale;

      return this;
    }

    public HeatmapNode build() {
      return new HeatmapNode(this);
    }
  }

  /**
   * Mixes color1 over color2, weighted by color1's alpha; the result is opaque and color2's alpha
   * is ignored. Example: red with alpha 51 over white gives a ratio of 0.2 and rgb 255, 204, 204.
   */
  public static int blendColors(int color1, int color2) {
    final int r1 = Color.red(color1);
    final int r2 = Color.red(color2);
    final int g1 = Color.green(color1);
    final int g2 = Color.green(color2);
    final int b1 = Color.blue(color1);
    final int b2 = Color.blue(color2);
    final double ratio = (double) Color.alpha(color1) / 255;
    // The int cast truncates, so fractional channel values round down.
    final int r = (int) (r1 * ratio + r2 * (1 - ratio));
    final int g = (int) (g1 * ratio + g2 * (1 - ratio));
    final int b = (int) (b1 * ratio + b2 * (1 - ratio));
    return Color.rgb(r, g, b);

  }

}
