/*
 * Writes entries to Android logcat and drops every call while the enabled flag is off. Each public
 * method checks that flag, then funnels into one of three paths: logLevel for a single message,
 * logLines for multi-line text, or logStack for stack traces. Each path builds its tag with tag(),
 * which puts the configured base tag in front of the caller's tag padded to 20 characters.
 * logStack emits through info, wtf and warn, so stack output also passes through logLevel. A null
 * message is replaced by a marker text, and logLevel then adds the caller's stack through
 * logMessage.
 */
package app.logging;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class LogcatLogger implements Logger {

  /**
   * Starts false, so nothing is written until configure(true, ...) runs.
   */
  private boolean enabled = false;
  private String tag = "APPLOG";

  public LogcatLogger() {
  }

  @Override
  public void configure(boolean enabled, String tag) {
    this.enabled = enabled;
    this.tag = tag;
  }

  @Override
  public void error(String tag, Object message) {
    if (!enabled)
      return;
    logLevel(Log.ERROR, tag, message);
  }

  @Override
  public void verbose(String tag, Object message) {
    if (!enabled)
      return;
    logLevel(Log.VERBOSE, tag, message);
  }

  @Override
  public void info(String tag, Object message) {
    if (!enabled)
      return;
    logLevel(Log.INFO, tag, message);
  }

  @Override
  public void debug(String tag, Object message) {
    if (!enabled)
      return;
    logLevel(Log.DEBUG, tag, message);
  }

  @Override
  public void verboseLines(String tag, Object message) {
    if (!enabled)
      return;
    logLines(tag, message);
  }

  @Override
  public void wtf(String tag, Object wtf) {
    if (!enabled)
      return;
    logLevel(Log.ASSERT, tag, wtf);
  }

  @Override
  public void warn(String tag, Object warning) {
    if (!enabled)
      return;
    logLevel(Log.WARN, tag, warning);
  }

  // Logs each line separately, at most the first 100 lines
  private void logLines(String tag, Object message) {
    if (!enabled)
      return;
    tag = tag(tag);
    String messageText = stringify(message);
    String[] lines = messageText.split("\\r?\\n");
    for (int e = 0; e < lines.length && e < 100; e++) {
      String lineString = lines[e];
      Log.v(tag, lineString);
    }
  }

  // Pads or truncates the tag to a fixed width of 20 characters
  private String Pad(String tag) {
    // 21 spaces are appended before cutting, so a shorter tag is padded: "Net" gains 17 spaces,
    // while a 25-character tag loses its last 5. A null tag counts as empty.
    tag = (tag == null ? "" : tag) + "                     ";
    tag = tag.substring(0, 20);
    tag +=" | ";
    return tag;
  }

  private String tag(String tagIn) {
    // With base tag "APPLOG" and tag "Net", the result is "APPLOG | Net" padded to 20 characters,
    // followed by " | ".
    return tag + " | "+Pad(tagIn);
  }

  private String stringify(Object message) {
    if (message == null) {
      // logLevel looks for this prefix to add a stack dump, so it must stay at the start of the
      // text.
      return "NULLFLOG. Object is null. Log need non-null object to print. Stacktrace follows: ";
    }
    return message.toString();
  }

  private void logStack(String initial, String header, Throwable exception, int depth, boolean logCaused) {
    // Depth grows by one with each cause followed below, so this guard stops recursion past
    // depth 3.
    if (depth > 3) {
      return;
    }
    try {
      StringBuilder builder = new StringBuilder();
      final StackTraceElement[] wtfStack;

      if (header != null && header.length() > 0) {
        builder.append(header).append("\n");
      }

      int startTrace = 0;
      if (exception != null) {
        builder.append(exception.toString()).append("\n");;
        wtfStack = exception.getStackTrace();
      } else {
        // With no exception given, a new Throwable captures the current call stack, and that stack
        // is printed instead.
        wtfStack = new Throwable().getStackTrace();
        // skip the frames of this logger itself
        startTrace = 2;
      }

      int finalTrace = wtfStack.length;
      for (int l = startTrace; l < finalTrace; l++) {
        // The first frame is tested before the last, so a one-frame trace gets only the opening
        // mark.
        if (l == startTrace) {
          builder.append("┌ ").append(wtfStack[l]).append("\n");
        } else if (l == finalTrace - 1) {
          builder.append("└─  ").append(wtfStack[l]).append("\n");
        } else {
          builder.append("├─  ").append(wtfStack[l]).append("\n");
        }
      }

      // Only the outermost trace is written at ASSERT, after an INFO marker line; each cause that
      // is followed is written at WARN.
      if (depth == 0) {
        info(initial, ">> >> >> >>");
        wtf(initial, builder.toString());
      } else {
        warn(initial, builder.toString());
      }
      if(exception != null && exception.getCause() != null && logCaused) {
        // The header grows at each level: with header "Boom", the first cause is headed "Boom -
        // Caused By: " and the second "Boom - Caused By:  - Caused By: ".
        logStack(initial, header+" - Caused By: ", exception.getCause(), depth + 1, logCaused);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void logLevel(Integer level, String tag, Object object) {
    tag = tag(tag);
    String text = stringify(object);
    // level is unboxed for these comparisons, so they compare numerically; a value outside the six
    // levels falls back to INFO.
    if (level == Log.ASSERT) {
      Log.wtf(tag, text);
    } else if (level == Log.DEBUG) {
      Log.d(tag, text);
    } else if (level == Log.ERROR) {
      Log.e(tag, text);
    } else if (level == Log.INFO) {
      Log.i(tag, text);
    } else if (level == Log.VERBOSE) {
      Log.v(tag, text);
    } else if (level == Log.WARN) {
      Log.w(tag, text);
    } else {
      Log.i(tag, text);
    }
    // Any text with this prefix triggers a stack dump, including a caller's own message.
    // logMessage receives the already formatted tag, so tag() runs on it a second time.
    if (text.startsWith("NULLFLOG")) {
      logMessage(tag);
    }
  }

  /**
   * Advanced once per logNext call made while enabled; disabled calls leave it unchanged.
   */
  private AtomicInteger counter = new AtomicInteger(0);

  // Cycles through the log levels on each call
  @Override
  public void logNext(String tag, Object rawObject) {
    if (!enabled)
      return;
    // Calls rotate through info, error, debug, verbose and warn, so the sixth call is info again.
    // Once the counter wraps past Integer.MAX_VALUE it turns negative and the remainder ranges
    // from -4 to 0; nonzero remainders reach the default branch.
    int index = counter.get() % 5;
    switch(index) {
      case 0:
        info(tag, rawObject);
        break;
      case 1:
        error(tag, rawObject);
        break;
      case 2:
        debug(tag, rawObject);
        break;
      case 3:
        verbose(tag, rawObject);
        break;
      case 4:
        warn(tag, rawObject);
        break;
      default:
        logVerboseRaw(rawObject);
        break;
    }
    counter.incrementAndGet();
  }

  public void logVerboseRaw(Object objectToLog) {
    if (!enabled)
      return;
    logLevel(Log.VERBOSE, "", objectToLog);
  }

  @Override
  public void logStackTrace(Throwable throwable) {
    if (!enabled)
      return;
    // Follows causes up to depth 3, so at most four traces are written.
    logStack("", "", throwable, 0, true);
  }

  @Override
  public void logCaught(Throwable throwable) {
    if (!enabled)
      return;
    // Writes only the throwable's one-line description at ASSERT, with no frames.
    logThrowableDetail("","", throwable);
  }

  @Override
  public void logMessage(String tag) {
    if (!enabled)
      return;
    // With no exception, the current call stack is printed under this tag, and no causes are
    // followed.
    logStack(tag, "", null, 0, false);
  }

  public void logThrowableDetail(String tag, String message, Throwable throwable) {
    if (!enabled)
      return;
    if (message != null && message.length() != 0) {
      // With message "save", the text reads "save - Exception: [ " plus the throwable's toString
      // and " ]".
      wtf(tag, message + " - Exception: [ " + throwable.toString() + " ]");
    } else {
      wtf(tag, "Exception: [ " + throwable.toString() + " ]");
    }
  }

  @Override
  public void logInfoRaw(Object o) {
    if (!enabled)
      return;
    logLevel(Log.INFO, "", o);
  }


  @Override
  public void logWithoutStack(String initialStr, String message) {
    if (!enabled)
      return;
    logStack(initialStr, message, null, 0, false);
  }

  @Override
  public void logUdid(String udid) {
    if (!enabled)
      return;
    // An already formatted tag is passed where logLevel expects a raw one, so it is formatted
    // twice. The base tag then appears twice and the inner part is cut to 20 characters.
    logLevel(Log.VERBOSE, tag("UDID"), udid);
  }

  @Override
  public void logScreen(String screen) {
    if (!enabled)
      return;
    // Formats the tag twice, in the same way as logUdid.
    logLevel(Log.VERBOSE, tag("ScreenEvent"), screen);
  }


  @Override
  public void logAction(String cat, String action, String label) {
    if (!enabled)
      return;
    logLevel(Log.VERBOSE, tag("Action"), "Action: " + action + " Label: " + label);
  }

  @Override
  public void logTagged(String tag, String value) {
    if (!enabled)
      return;
    logLevel(Log.VERBOSE, tag("SendTag"), tag + ": " + value);
  }

  @Override
  public void logThrowableWithMessage(String initialString, String msg, Throwable tr) {
    if (!enabled)
      return;
    logStack(initialString, msg, tr, 0, true);
  }

  @Override
  public void logThrowable(String initialString, Throwable tr) {
    if (!enabled)
      return;
    logStack(initialString, "", tr, 0, true);
  }

  @Override
  public void logThrowableOptionalCause(String initial, Throwable t, boolean logCause) {
    if (!enabled)
      return;
    logStack(initial, "", t, 0, logCause);
  }

  @Override
  public void logThrowableUntagged(Throwable t) {
    if (!enabled)
      return;
    // The tag formatted here is formatted again when logStack's output passes through logLevel.
    logStack(tag("Exception"), "", t, 0, true);
  }

}
