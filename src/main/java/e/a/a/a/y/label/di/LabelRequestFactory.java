/*
 * Creates a bare LabelRequest with no dependencies set yet.
 */
package e.a.a.a.y.label.di;


public final class LabelRequestFactory {
  public static LabelRequest provide() {
    return new LabelRequest();
  }
}
