/*
 * Builds a JSON action body with the signed-in employee's id, the action, its value and an undo
 * flag. It adds either broadcast, module and category keys or a file key, then posts the body
 * through ApiClient. No progress is shown and no answer is awaited. The employee id comes from
 * ApplicationLoader's preferences, so the application must already be created.
 */
package unnamed;

import com.application.utils.ApplicationLoader;
import com.google.gson.JsonObject;

/**
 * Posts the user's actions (read, view, like, quiz started, and their undo) to the server,
 * fire and forget.
 */
public final class ActionSender {
  private static final String ACTION_URL = "https://app.example/api/action";

  /** Set once the course's read action went out; the course screen resets it. */
  public static boolean isReadActionSent;

  public static void sendAction(String broadcastId, String moduleId, String category, String actionName,
                                String value) {
    // Sends the same body as undoAction, except that IsUndo is false.
    post(broadcastAction(broadcastId, moduleId, category, actionName, value, false));
  }

  public static void undoAction(String broadcastId, String moduleId, String category, String actionName,
                                String value) {
    post(broadcastAction(broadcastId, moduleId, category, actionName, value, true));
  }

  /**
   * File actions carry no broadcast, module or category and are never undos.
   */
  public static void sendFileAction(String fileId, String actionName, String value) {
    JsonObject body = newAction(actionName, value, false);
    body.addProperty("FileID", fileId);
    post(body);
  }

  private static JsonObject broadcastAction(String broadcastId, String moduleId, String category,
                                            String actionName, String value, boolean undo) {
    JsonObject body = newAction(actionName, value, undo);
    body.addProperty("BroadcastID", broadcastId);
    body.addProperty("ModuleID", moduleId);
    body.addProperty("Category", category);
    return body;
  }

  private static JsonObject newAction(String actionName, String value, boolean undo) {
    JsonObject body = new JsonObject();
    body.addProperty("EmployeeID", ApplicationLoader.getInstance().getPreferences().getEmployeeId());
    body.addProperty("Action", actionName);
    body.addProperty("Value", value);
    body.addProperty("IsUndo", undo);
    return body;
  }

  private static void post(JsonObject body) {
    // Method 1 makes ApiClient POST the body. With a null activity, no progress and a null
    // listener, the server's answer is dropped; a failed connection is only logged by ApiClient.
    ApiClient.getInstance().sendRequest(null, 1, ACTION_URL, body.toString(), false, null, null);
  }
}
