/*
 * Single-method interface that reports whether something is currently enabled.
 */
package app.logging;

public interface Toggle {
  public boolean isEnabled();
}
