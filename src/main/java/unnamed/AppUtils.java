/*
 * Static helpers shared by screens: module names from the stored settings, connectivity from
 * ConnectivityManager, and a single tracked ProgressDialog. They also read "success" and "message"
 * from the server's JSON answers, map type names to fixed codes and build the intent back to the
 * launcher activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.application.utils.ApplicationLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Helpers of the course screen: module names, network state, the progress dialog, the server's
 * JSON answers, file type codes, messages and the back intent.
 */
public final class AppUtils {
  private static final String TAG = AppUtils.class.getSimpleName();
  /**
   * Only one dialog is tracked across all screens; showing a new one first hides the old one.
   */
  private static ProgressDialog progressDialog;

  public static String getModuleName(String moduleId) {
    return ApplicationLoader.getInstance().getPreferences().getModuleName(moduleId);
  }

  public static void logIntentExtras(String tag, Intent intent) {
    // An intent without extras logs nothing.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      for (String key : extras.keySet()) {
        Logger.d(tag, key + " = " + extras.get(key));
      }
    }
  }

  public static boolean isNetworkAvailable() {
    // Uses the application context, so it works without an activity.
    ConnectivityManager manager = (ConnectivityManager) ApplicationLoader.getAppContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network gives null, which counts as offline.
    return info != null && info.isConnected();
  }

  public static void showProgressDialog(Activity activity, String message) {
    hideProgressDialog();
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(message);
    // Not cancelable, so only hideProgressDialog closes it.
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  public static void hideProgressDialog() {
    // Dismissing can throw when the dialog's window is already gone; the error is logged and the
    // reference is still cleared.
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    } catch (Exception e) {
      Logger.logException(TAG, e);
    }
    progressDialog = null;
  }

  /**
   * The server answers a JSON object whose "success" is true when the request was done.
   */
  public static boolean isSuccessResponse(String response) {
    try {
      JsonObject object = JsonParser.parseString(response).getAsJsonObject();
      // A missing "success" key, invalid JSON or a non-object all count as failure, e.g.
      // {"message":"x"} gives false.
      return object.has("success") && object.get("success").getAsBoolean();
    } catch (Exception e) {
      Logger.logException(TAG, e);
      return false;
    }
  }

  /**
   * The "message" of the server's JSON answer; a text that is not such JSON is the message itself.
   */
  public static String getErrorMessage(String response) {
    try {
      // For example, {"message":"Denied"} gives "Denied". Valid JSON without "message" gives the
      // default text. Text that is not a JSON object, such as "Server down", is returned itself,
      // unless it is empty.
      JsonObject object = JsonParser.parseString(response).getAsJsonObject();
      if (object.has("message")) {
        return object.get("message").getAsString();
      }
    } catch (Exception e) {
      Logger.logException(TAG, e);
      if (!TextUtils.isEmpty(response)) {
        return response;
      }
    }
    return "Something went wrong. Please try again.";
  }

  public static int getFileTypeCode(String type) {
    // Case is ignored, so "PDF" gives 4. null becomes "null" and, like any unknown name, gives -1.
    switch (String.valueOf(type).toLowerCase()) {
      case "image":
        return 0;
      case "video":
        return 1;
      case "audio":
        return 2;
      case "doc":
        return 3;
      case "pdf":
        return 4;
      case "ppt":
        return 5;
      case "xls":
        return 6;
      case "feedback":
        return 10;
      case "quiz":
        return 11;
      case "link":
        return 27;
      case "scorm":
        return 28;
      default:
        return -1;
    }
  }

  public static void showSnackbar(Activity activity, View container, String message, SnackbarType type) {
    // Shows a long toast; container and type do not change it.
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
  }

  /**
   * An intent for the app's main screen, with the values it needs to show this item's list.
   */
  public static Intent getBackIntent(Context context, String category, String moduleId, String groupType,
                                     String groupId, String tagId, boolean isFromNotificationCenter) {
    // ACTION_MAIN with the launcher category, limited to this package, resolves to the app's
    // launcher activity. NEW_TASK allows starting it from a non-activity context, and CLEAR_TOP
    // drops the screens above an existing instance.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setPackage(context.getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("category", category);
    intent.putExtra("moduleId", moduleId);
    intent.putExtra("groupType", groupType);
    intent.putExtra("groupId", groupId);
    intent.putExtra("tagId", tagId);
    intent.putExtra("from_notification_center", isFromNotificationCenter);
    return intent;
  }
}
