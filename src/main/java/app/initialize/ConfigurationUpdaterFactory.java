package app.initialize;

/**
 * Creates ConfigurationUpdater instances.
 */
public interface ConfigurationUpdaterFactory {
  ConfigurationUpdater create();
}
