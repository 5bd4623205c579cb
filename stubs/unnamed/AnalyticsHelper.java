// Stand-in for the analytics event helper: builds the event's properties and logs the event.
package unnamed;

import com.google.gson.JsonObject;

public final class AnalyticsHelper {
  private static final String TAG = AnalyticsHelper.class.getSimpleName();

  public static String buildProperties(String moduleId, String category, String action, String broadcastId,
                                       String title) {
    JsonObject properties = new JsonObject();
    properties.addProperty("moduleId", moduleId);
    properties.addProperty("category", category);
    properties.addProperty("action", action);
    properties.addProperty("broadcastId", broadcastId);
    properties.addProperty("title", title);
    return properties.toString();
  }

  public static void track(String properties) {
    Logger.d(TAG, "Event: " + properties);
  }
}
