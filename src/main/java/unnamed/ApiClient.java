/*
 * Resolves a URL against the configured server address, then opens an HttpURLConnection on a new
 * background thread, posting a JSON body for method 1. It reads the status and the response or
 * error body as UTF-8 text. It posts the outcome to the listener through a main-looper Handler. A
 * connection failure is turned into a JSON answer with success false and a message, the same shape
 * AppUtils reads from the server.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.application.beans.ResponseListener;
import com.application.utils.ApplicationLoader;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the app's requests to its server off the main thread and hands the answer text to the
 * listener on the main thread.
 */
public final class ApiClient {
  private static final String TAG = ApiClient.class.getSimpleName();
  private static final String ORIGIN = "https://app.example";
  /**
   * Created eagerly; the client keeps no per-request state, so every caller shares it.
   */
  private static final ApiClient INSTANCE = new ApiClient();

  public static ApiClient getInstance() {
    return INSTANCE;
  }

  /**
   * The url with the code's https://app.example origin replaced by the server setting, when set.
   */
  public static String resolveUrl(String url) {
    // For example, when the address is set, a URL that starts with the origin and then has
    // "/api/action" becomes the address followed by "/api/action". URLs with another origin, or an
    // empty setting, pass through unchanged.
    String address = ApplicationLoader.getInstance().getPreferences().getServerAddress();
    if (!TextUtils.isEmpty(address) && url != null && url.startsWith(ORIGIN)) {
      return address + url.substring(ORIGIN.length());
    }
    return url;
  }

  /**
   * Method 1 is a POST of the JSON body, any other a GET. The listener (may be null) gets
   * onSuccessResponse on a 2xx status, onFailureResponse with the error body on an error status
   * or with a message when the connection failed.
   */
  public void sendRequest(Activity activity, int method, String url, String body, boolean showProgress,
                          String progressText, ResponseListener listener) {
    if (showProgress) {
      // Shown on the caller's thread, before the worker starts, so the call must come from the
      // main thread with a live activity; this method never hides it.
      AppUtils.showProgressDialog(activity, progressText);
    }
    String target = resolveUrl(url);
    // Each request gets its own thread, so several requests can run at once and finish in any
    // order.
    new Thread(() -> {
      boolean success;
      String response;
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
          if (method == 1) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
              // A null body is sent as the text "null".
              out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
            }
          }
          int status = connection.getResponseCode();
          success = status >= 200 && status < 300;
          // For an error status the body is in the error stream, which can be null, giving an
          // empty response.
          InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
          response = in == null ? "" : readText(in);
        } finally {
          // Runs after both success and IOException, releasing the connection either way.
          connection.disconnect();
        }
      } catch (IOException e) {
        Logger.logException(TAG, e);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", "Could not connect to the server.");
        success = false;
        response = answer.toString();
      }
      if (listener != null) {
        // Copies into effectively final locals so the main-thread lambda can capture them.
        boolean succeeded = success;
        String text = response;
        new Handler(Looper.getMainLooper()).post(() -> {
          if (succeeded) {
            listener.onSuccessResponse(text);
          } else {
            listener.onFailureResponse(text);
          }
        });
      }
    }).start();
  }

  private static String readText(InputStream in) throws IOException {
    // try-with-resources closes the caller's stream once it has been read to the end.
    try (InputStream stream = in) {
      return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
