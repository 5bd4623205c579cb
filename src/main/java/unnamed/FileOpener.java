/*
 * Opens a local file in another app with a view intent that carries a file URI, the given MIME
 * type and read permission. The intent is bound to the named viewer package only when the package
 * manager finds that package installed.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Opens a local file in an outside viewer.
 */
public final class FileOpener {

  /**
   * Sends a view intent for the file and its type, to the viewer package when it is installed and
   * to any app that takes the type otherwise.
   */
  public static void openFile(Activity activity, String path, String mimeType, String viewerPackage) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      // getPackageInfo throws NameNotFoundException for an absent package, so setPackage runs only
      // for an installed viewer; otherwise the system picks any app that takes the type.
      activity.getPackageManager().getPackageInfo(viewerPackage, 0);
      intent.setPackage(viewerPackage);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.d(FileOpener.class.getSimpleName(), viewerPackage + " is not installed");
    }
    try {
      // When no app takes the type, the failure is only logged and the caller gets no signal.
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Logger.logException(FileOpener.class.getSimpleName(), e);
    }
  }
}
