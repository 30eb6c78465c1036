/*
 * Hands out an injected LabelRequest; LabelRequestComponent implements it.
 */
package e.a.a.a.y.label.di;

public interface LabelRequestProvider {
  LabelRequest get();
}
