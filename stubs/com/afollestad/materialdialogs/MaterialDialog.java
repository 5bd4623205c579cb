// Stand-in for com.afollestad.materialdialogs.MaterialDialog with its ButtonCallback: the
// platform's AlertDialog with one button, which calls the callback's onPositive and dismisses the
// dialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog extends AlertDialog {
  public MaterialDialog(Context context, CharSequence title, CharSequence message, CharSequence buttonText,
      ButtonCallback callback, boolean cancelable) {
    super(context);
    setTitle(title);
    setMessage(message);
    // Only the positive button exists, so onNegative and onNeutral never fire here.
    setButton(BUTTON_POSITIVE, buttonText, (dialog, which) -> callback.onPositive(this));
    setCancelable(cancelable);
  }

  public abstract static class ButtonCallback {
    public void onPositive(MaterialDialog dialog) {
    }

    public void onNegative(MaterialDialog dialog) {
    }

    public void onNeutral(MaterialDialog dialog) {
    }
  }
}
