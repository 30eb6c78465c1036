/*
 * Supplies an AppComponentDependencies bundle built from the core module.
 */
package app.initialize;

public interface ResultProvider {
  AppComponentDependencies get();
}
