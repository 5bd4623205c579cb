/*
 * Shows an optional progress dialog, resolves the link against the server setting, then downloads
 * on a new thread. A 2xx response is streamed to path, creating parent folders. A failed
 * connection or write deletes the file and logs the error. finish then runs on the main thread,
 * hiding the dialog, showing an optional toast and reporting success to the listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a course file to its local path off the main thread, then tells the listener on the
 * main thread whether it worked. The file type and size are the caller's record of the file.
 */
public class FileDownloadTask {
  private final Activity activity;
  private final boolean showProgress, showErrorMessage;
  private final String link, path, tag;
  private OnCompleteListener onCompleteListener;

  public interface OnCompleteListener {
    void onComplete(boolean success);
  }

  /**
   * showProgress shows a progress dialog while downloading; showErrorMessage shows a toast when
   * the download fails.
   */
  public FileDownloadTask(Activity activity, boolean showProgress, boolean showErrorMessage, String link,
                          String path, int fileType, long size, String tag) {
    this.activity = activity;
    this.showProgress = showProgress;
    this.showErrorMessage = showErrorMessage;
    this.link = link;
    this.path = path;
    this.tag = tag;
  }

  public void setOnCompleteListener(OnCompleteListener listener) {
    onCompleteListener = listener;
  }

  public void execute() {
    if (showProgress) {
      // Shown on the caller's thread, so execute must be called from the main thread.
      AppUtils.showProgressDialog(activity, "Downloading...");
    }
    String url = ApiClient.resolveUrl(link);
    new Thread(() -> {
      boolean success = download(url);
      // The listener is read when the post runs, so one set just after execute() is called.
      new Handler(Looper.getMainLooper()).post(() -> finish(success));
    }).start();
  }

  private boolean download(String url) {
    File file = new File(path);
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        int status = connection.getResponseCode();
        // A non-2xx status returns before the file is opened, so any existing file at path is
        // kept.
        if (status < 200 || status >= 300) {
          Logger.d(tag, "Download failed with status " + status + ": " + url);
          return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
          // The result of mkdirs is not checked; a missing folder surfaces as an IOException when
          // the file is opened.
          parent.mkdirs();
        }
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
          // Streams the body straight to disk without holding it in memory.
          in.transferTo(out);
        }
        return true;
      } finally {
        connection.disconnect();
      }
    } catch (IOException e) {
      Logger.logException(tag, e);
      // Removes any partly written file so no truncated copy is left at path.
      file.delete();
      return false;
    }
  }

  private void finish(boolean success) {
    // Runs on the main thread through the Handler posted in execute.
    if (showProgress) {
      AppUtils.hideProgressDialog();
    }
    if (!success && showErrorMessage) {
      Toast.makeText(activity, "Could not download the file.", Toast.LENGTH_SHORT).show();
    }
    if (onCompleteListener != null) {
      onCompleteListener.onComplete(success);
    }
  }
}
