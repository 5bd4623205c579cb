/*
 * Small UI helpers: fade transitions, toasts, a material alert dialog, and feature flags. The
 * flags are read from the app's preferences on every call, so a changed setting takes effect at
 * once.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.application.utils.ApplicationLoader;

/**
 * Screen transitions, messages, the alert dialog and the list and stats settings.
 */
public final class UiUtils {

  public static void applyOpenTransition(Activity activity) {
    // Opening and closing use the same platform fade-in and fade-out pair. The call takes effect
    // only right after startActivity or finish.
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  public static void applyCloseTransition(Activity activity) {
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  public static void showMessage(Activity activity, String message) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  public static void showErrorMessage(Activity activity, String message) {
    // Error toasts stay on screen longer than plain messages, LENGTH_LONG against LENGTH_SHORT.
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
  }

  public static void showAlertDialog(Activity activity, String title, String message, String buttonText,
                                     MaterialDialog.ButtonCallback callback, boolean cancelable) {
    new MaterialDialog(activity, title, message, buttonText, callback, cancelable).show();
  }

  public static boolean isListAnimationEnabled() {
    // Each flag is read fresh from preferences and not cached here.
    return ApplicationLoader.getInstance().getPreferences().isListAnimationEnabled();
  }

  public static boolean isStatsHidingEnabled() {
    return ApplicationLoader.getInstance().getPreferences().isStatsHidingEnabled();
  }

  /**
   * android.graphics.pdf.PdfRenderer came with Lollipop.
   */
  public static boolean isPdfRendererSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }
}
