// Stand-in for the screen-view analytics tracker: logs the screen.
package unnamed;

import android.app.Activity;

public final class ScreenTracker {
  private static final String TAG = ScreenTracker.class.getSimpleName();

  public static void trackScreen(String screenName, Activity activity) {
    Logger.d(TAG, "Screen: " + screenName + " (" + activity.getClass().getSimpleName() + ")");
  }
}
