/*
 * Classifies a double against a threshold; these methods never return NONE.
 */
package app.logging;

public enum CompareResult {
  POSITIVE, NEGATIVE, NEUTRAL, NONE;

  static public CompareResult compareToZero(double value) {
    return compare(0, value);

  }

  static public CompareResult compare(double under, double value) {
    if (value > under) {
      return POSITIVE;
    }
    if (value < under) {
      return NEGATIVE;
    }
    // NaN also lands here, since both comparisons are false.
    return NEUTRAL;
  }

}
