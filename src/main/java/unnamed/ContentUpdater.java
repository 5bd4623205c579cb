/*
 * Builds a where clause from key columns when none is given, updates the provider's table and
 * optionally notifies observers.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Writes changed values into one of CourseContentProvider's tables.
 */
public final class ContentUpdater {
  private static final ContentUpdater INSTANCE = new ContentUpdater();

  public static ContentUpdater getInstance() {
    return INSTANCE;
  }

  /**
   * Updates the rows of uri's table with values. With an empty where, the row is chosen by the key
   * columns in values: _fileid when present, otherwise _moduleid and _broadcastid. notify true
   * tells the observers of uri afterwards. The context is not used.
   */
  public void update(Context context, ContentResolver resolver, Uri uri, ContentValues values, boolean notify,
      String where, String[] args) {
    // For example, values with _fileid "7" give where "_fileid=?" and args {"7"}. Without _fileid,
    // the row is matched on _moduleid and _broadcastid. A caller's own where and args are used
    // unchanged.
    if (TextUtils.isEmpty(where)) {
      if (values.containsKey("_fileid")) {
        where = "_fileid=?";
        args = new String[] {values.getAsString("_fileid")};
      } else {
        where = "_moduleid=? AND _broadcastid=?";
        args = new String[] {values.getAsString("_moduleid"), values.getAsString("_broadcastid")};
      }
    }
    resolver.update(uri, values, where, args);
    // The update itself is not checked; observers are notified whether or not rows changed.
    if (notify) {
      resolver.notifyChange(uri, null);
    }
  }
}
