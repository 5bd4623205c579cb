// Stand-in for the interstitial ad service: shows no ad, only logs that one was asked for.
package unnamed;

import android.app.Activity;

import com.application.beans.Course;
import com.application.beans.Universal;

import java.util.ArrayList;

public final class InterstitialAdManager {
  private static final String TAG = InterstitialAdManager.class.getSimpleName();
  private final String moduleId;

  private InterstitialAdManager(String moduleId) {
    this.moduleId = moduleId;
  }

  public static InterstitialAdManager create(Activity activity, Universal universal, ArrayList<Course> courses,
                                             int position, String moduleId) {
    return new InterstitialAdManager(moduleId);
  }

  public void show() {
    Logger.d(TAG, "Interstitial ad asked for module " + moduleId + ": no ad shown");
  }
}
