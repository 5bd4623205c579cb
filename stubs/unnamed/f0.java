// Stand-in for an alert dialog and its builder: the platform's AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class f0 extends AlertDialog {
  f0(Context context) {
    super(context);
  }

  public static class a {
    private final Context context;
    private View view;
    private boolean cancelable = true;

    public a(Context context) {
      this.context = context;
    }

    /** setView */
    public a o(View view) {
      this.view = view;
      return this;
    }

    /** setCancelable */
    public a d(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /** create */
    public f0 a() {
      f0 dialog = new f0(context);
      dialog.setView(view);
      dialog.setCancelable(cancelable);
      return dialog;
    }
  }
}
