/*
 * Tests how ContentUpdater picks rows when no where clause is given. FileInfoTable rows are chosen
 * by _fileid, and UniversalTable rows by module and broadcast id. A where clause that is given is
 * used as it stands.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentUpdaterTest {
  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  /**
   * Pairs keys with the values that follow them.
   */
  private static ContentValues values(String... pairs) {
    ContentValues values = new ContentValues();
    for (int i = 0; i < pairs.length; i += 2) {
      values.put(pairs[i], pairs[i + 1]);
    }
    return values;
  }

  /**
   * Returns the column's values in the given sort order, joined by spaces. For example, two rows
   * read as "false true".
   */
  private String column(Uri uri, String column, String order) {
    StringBuilder text = new StringBuilder();
    try (Cursor cursor = resolver.query(uri, new String[] {column}, null, null, order)) {
      while (cursor.moveToNext()) {
        text.append(cursor.getString(0)).append(' ');
      }
    }
    return text.toString().trim();
  }

  @Test
  public void emptyWhereChoosesTheRowByItsKeyColumns() {
    resolver.insert(FileInfoTable.CONTENT_URI, values("_moduleid", "1", "_broadcastid", "10", "_fileid", "f1", "_isread", "false"));
    resolver.insert(FileInfoTable.CONTENT_URI, values("_moduleid", "1", "_broadcastid", "10", "_fileid", "f2", "_isread", "false"));
    resolver.insert(UniversalTable.CONTENT_URI, values("_moduleid", "1", "_broadcastid", "10", "_islike", "false"));
    resolver.insert(UniversalTable.CONTENT_URI, values("_moduleid", "1", "_broadcastid", "11", "_islike", "false"));

    // An empty where with _fileid f2 changes only that file, although both rows share the same
    // module and broadcast.
    ContentUpdater.getInstance().update(null, resolver, FileInfoTable.CONTENT_URI, values("_fileid", "f2", "_isread", "true"), false, "", null);
    ContentUpdater.getInstance().update(null, resolver, UniversalTable.CONTENT_URI,
        values("_moduleid", "1", "_broadcastid", "11", "_islike", "true"), false, "", null);

    // Sorted by _fileid, f1 stays false and f2 is true. Sorted by _broadcastid, 10 stays false and
    // 11 is true.
    assertEquals("false true", column(FileInfoTable.CONTENT_URI, "_isread", "_fileid"));
    assertEquals("false true", column(UniversalTable.CONTENT_URI, "_islike", "_broadcastid"));

    // A given where is used as is.
    ContentUpdater.getInstance().update(null, resolver, FileInfoTable.CONTENT_URI, values("_isread", "1"), false, "_broadcastid=?", new String[] {"10"});
    // The where matches broadcast 10, so both file rows become 1.
    assertEquals("1 1", column(FileInfoTable.CONTENT_URI, "_isread", "_fileid"));
  }
}
