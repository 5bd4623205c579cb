// Stand-in for the context compatibility helper getColor: the platform's Context.getColor.
package unnamed;

import android.content.Context;

public final class o6 {
  /** getColor */
  public static int d(Context context, int colorRes) {
    return context.getColor(colorRes);
  }
}
