/*
 * Thin static wrappers over android.util.Log; d and debug log in the same way.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log calls, on android.util.Log.
 */
public final class Logger {

  public static void e(String tag, Throwable throwable) {
    // String.valueOf turns a null exception message into the text "null".
    Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
  }

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void logException(String tag, Exception exception) {
    Log.e(tag, "Exception", exception);
  }
}
