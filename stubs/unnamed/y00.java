// Stand-in for an alert dialog with a button callback: the platform's AlertDialog with one
// button, which calls the callback's positive action and dismisses the dialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class y00 extends AlertDialog {
  public y00(Context context, CharSequence title, CharSequence message, CharSequence buttonText,
      g callback, boolean cancelable) {
    super(context);
    setTitle(title);
    setMessage(message);
    setButton(BUTTON_POSITIVE, buttonText, (dialog, which) -> callback.a(this));
    setCancelable(cancelable);
  }

  /** The button callback. */
  public abstract static class g {
    /** positive */
    public void a(y00 dialog) {
    }

    /** negative */
    public void b(y00 dialog) {
    }

    /** neutral */
    public void c(y00 dialog) {
    }
  }
}
