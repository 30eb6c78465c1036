package e.a.a.a.y.label.di;

import dagger.internal.Factory;

/**
 * Creates a bare LabelRequest; the component sets its services afterwards.
 */
public final class LabelRequestFactory implements Factory<LabelRequest> {
  public static LabelRequest provide() {
    return new LabelRequest();
  }
}
