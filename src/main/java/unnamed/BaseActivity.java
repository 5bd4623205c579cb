/*
 * Gives screens built on the platform Activity support-style names for the toolbar and menu calls,
 * mapping them to the platform methods. It adds onPrepareOptionsPanel as a hook that
 * onPreparePanel calls for the options panel. It also holds the read and view checks, a decor-view
 * like animation and a share-sheet filler that lists each app able to receive text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.cocosw.bottomsheet.BottomSheet;

import java.io.File;

/**
 * The app's base screen on android.app.Activity: the toolbar as action bar, the options menu, the
 * read and view action rules, the like animation and the share sheet's options.
 */
public class BaseActivity extends Activity {

  /**
   * The toolbar's own views show the screen's title, so the action bar shows none.
   */
  public void setSupportActionBar(Toolbar toolbar) {
    // The toolbar becomes the action bar, so getActionBar is non-null on the next line.
    setActionBar(toolbar);
    getActionBar().setDisplayShowTitleEnabled(false);
  }

  public void supportInvalidateOptionsMenu() {
    invalidateOptionsMenu();
  }

  /**
   * Called when the options panel is prepared, so that a screen can update its menu items.
   */
  public boolean onPrepareOptionsPanel(View view, Menu menu) {
    return true;
  }

  @Override
  public boolean onPreparePanel(int featureId, View view, Menu menu) {
    // The screen's hook runs even when the platform says no, but the panel shows only when both
    // return true.
    boolean show = super.onPreparePanel(featureId, view, menu);
    if (featureId == Window.FEATURE_OPTIONS_PANEL) {
      show = onPrepareOptionsPanel(view, menu) && show;
    }
    return show;
  }

  /**
   * Keeps the soft keyboard hidden until a field asks for it.
   */
  public void setupActivity() {
    // Applied to this screen's window only.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  public boolean fileExists(String path) {
    // A null path counts as missing rather than throwing.
    return path != null && new File(path).exists();
  }

  /**
   * The read action goes out only for an item that was not read before.
   */
  public boolean shouldSendReadAction(boolean isRead) {
    return !isRead;
  }

  /**
   * The view action goes out only for a file that was not read before.
   */
  public boolean shouldSendViewAction(boolean isRead) {
    return !isRead;
  }

  /**
   * Shows the drawable over the screen, growing and fading out, then removes it.
   */
  public void showLikeAnimation(Activity activity, int drawable) {
    // The decor view is the window's root FrameLayout, so the centered params place the image over
    // all content.
    final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    final ImageView imageView = new ImageView(activity);
    imageView.setImageResource(drawable);
    decor.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    // In 800 ms the image grows to three times its size while fading to fully transparent. The end
    // action then removes it, so repeated likes do not leave views behind.
    imageView.animate().scaleX(3f).scaleY(3f).alpha(0f).setDuration(800).withEndAction(new Runnable() {
      @Override
      public void run() {
        decor.removeView(imageView);
      }
    }).start();
  }

  /**
   * Adds to the share sheet each app that takes a shared text, sending it the text.
   */
  public void addShareOptions(BottomSheet.Builder builder, String text) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT, text);
    PackageManager manager = getPackageManager();
    for (ResolveInfo info : manager.queryIntentActivities(share, 0)) {
      // Each item gets a copy of the share intent pointed at one app's activity, so picking it
      // goes straight to that app with the text.
      Intent intent = new Intent(share);
      intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
      builder.addItem(info.loadLabel(manager), info.loadIcon(manager), intent);
    }
  }
}
