/*
 * Single-method source of ValiditySettings, implemented by ValidityComponent.
 */
package app.trade.validity;

public interface ValidityComponentProvider {
  ValiditySettings get();
}
