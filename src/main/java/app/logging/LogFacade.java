/*
 * Static front that forwards each call unchanged to one shared Logger, a LogcatLogger created when
 * the class loads. All state lives in that instance: the enabled flag, the base tag and the
 * logNext rotation counter. Every caller in the process therefore shares it. LogcatLogger starts
 * disabled, so nothing is written until configure is invoked with enabled true.
 */
package app.logging;

public class LogFacade {

  /**
   * Never reassigned, so a configure call affects all later calls from every caller.
   */
  private static Logger logger = new LogcatLogger();

  public static void configure(boolean enabled, String tag) {
    logger.configure(enabled, tag);
  }

  public static void error(String tag, Object message) {logger.error(tag, message);
  }

  public static void info(String tag, Object message) {
    logger.info(tag, message);
  }

  /**
   * The level used depends on how many logNext calls came before it, counted across all callers.
   */
  public static void logNext(String tag, Object rawObject) {
    logger.logNext(tag, rawObject);
  }

  public static void verboseLines(String tag, Object message) {
    logger.verboseLines(tag, message);
  }

  public static void verbose(String tag, Object message) {
    logger.verbose(tag, message);
  }

  public static void debug(String tag, Object message) {
    logger.debug(tag, message);
  }

  public static void warn(String tag, Object warning) {
    logger.warn(tag, warning);
  }

  public static void wtf(String tag, Object wtf) {
    logger.wtf(tag, wtf);
  }

  public static void logInfoRaw(Object o) {
    logger.logInfoRaw(o);
  }

  public static void logWithoutStack(String initialStr, String message) {
    logger.logWithoutStack(initialStr, message);
  }

  public static void logMessage(String tag) {
    logger.logMessage(tag);
  }

  public static void logUdid(String udid) {
    logger.logUdid(udid);
  }

  public static void logScreen(String screen) {
    logger.logScreen(screen);
  }

  public static void logTagged(String tag, String value) {
    logger.logTagged(tag, value);
  }

  public static void logAction(String cat, String action, String label) {
    logger.logAction(cat, action, label);
  }

  public static void logThrowableWithMessage(String initialString, String msg, Throwable tr) {
    logger.logThrowableWithMessage(initialString, msg, tr);
  }

  public static void logThrowable(String initialString, Throwable tr) {
    logger.logThrowable(initialString, tr);
  }

  public static void logThrowableOptionalCause(String initial, Throwable t, boolean logCause) {
    logger.logThrowableOptionalCause(initial, t, logCause);
  }

  /**
   * The trace is tagged "Exception" under the configured base tag.
   */
  public static void logThrowableUntagged(Throwable t) {
    logger.logThrowableUntagged(t);
  }

  public static void logStackTrace(Throwable throwable) {
    logger.logStackTrace(throwable);
  }

  public static void logCaught(Throwable throwable) {
    logger.logCaught(throwable);
  }

}
