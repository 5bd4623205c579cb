// Stand-in for the drawable compatibility helpers (wrap, setTint): the platform's Drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public final class i7 {
  /** wrap */
  public static Drawable r(Drawable drawable) {
    return drawable.mutate();
  }

  /** setTint */
  public static void n(Drawable drawable, int color) {
    drawable.setTint(color);
  }
}
