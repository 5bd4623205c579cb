// Stand-in for a list-animation adapter that wraps another one (here oz3): the same delegation
// as oz3, but each bound row fades in instead.
package unnamed;

import android.view.View;

public class qz3 extends oz3 {
  public qz3(oz3 adapter) {
    super(adapter);
  }

  @Override
  void animate(View view) {
    view.setAlpha(0f);
    view.animate().alpha(1f).setDuration(300L).start();
  }
}
