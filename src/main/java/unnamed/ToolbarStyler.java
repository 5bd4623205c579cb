/*
 * Reads the toolbar colour setting on every call and paints both the toolbar and the window's
 * status bar with it. All callers share one instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toolbar;

import com.application.utils.ApplicationLoader;

/**
 * Colours a screen's toolbar and status bar with the toolbar colour from the app's settings.
 */
public final class ToolbarStyler {
  private static final ToolbarStyler INSTANCE = new ToolbarStyler();

  public static ToolbarStyler getInstance(Context context) {
    // The context is not used; every caller gets the same instance.
    return INSTANCE;
  }

  /**
   * An empty or unreadable colour leaves the layout's colours in place.
   */
  public void apply(Context context, Activity activity, Toolbar toolbar) {
    String color = ApplicationLoader.getInstance().getPreferences().getToolbarColor();
    if (TextUtils.isEmpty(color)) {
      return;
    }
    try {
      // parseColor accepts forms such as #RRGGBB or a colour name and throws
      // IllegalArgumentException for anything else, so a bad setting is only logged.
      int value = Color.parseColor(color);
      toolbar.setBackgroundColor(value);
      activity.getWindow().setStatusBarColor(value);
    } catch (IllegalArgumentException e) {
      Logger.e(ToolbarStyler.class.getSimpleName(), e);
    }
  }
}
