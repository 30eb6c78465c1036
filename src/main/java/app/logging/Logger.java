/*
 * Logging contract that LogFacade delegates to. It covers level methods that take a tag and an
 * object, helpers for stack traces and for throwables with optional causes, and tagged events such
 * as screens, actions and device ids. configure supplies the enabled flag and the base tag.
 */
package app.logging;

public interface Logger {

  void logInfoRaw(Object o);

  void logMessage(String o);

  /**
   * The implementation picks the level; LogcatLogger rotates through five levels.
   */
  void logNext(String tag, Object rawObject);

  void logTagged(String tag, String value);

  void logAction(String cat, String action, String label);

  void logThrowableWithMessage(String initialString, String msg, Throwable tr);

  void logThrowable(String initialString, Throwable tr);

  void logThrowableOptionalCause(String initial, Throwable t, boolean logCause);

  void logThrowableUntagged(Throwable t);

  void configure(boolean enabled, String tag);

  void logUdid(String udid);

  void error(String tag, Object message);

  void logWithoutStack(String initialStr, String message);

  void logCaught(Throwable throwable);

  void logScreen(String screen);

  void verbose(String tag, Object message) ;

  void logStackTrace(Throwable throwable);

  void info(String tag, Object message);

  void debug(String tag, Object message);

  void verboseLines(String tag, Object message);

  void wtf(String tag, Object wtf);

  void warn(String tag, Object warning);
}
