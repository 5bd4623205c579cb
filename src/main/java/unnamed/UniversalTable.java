/*
 * Holds the content URI under which the provider serves broadcast rows.
 */
package unnamed;

import android.net.Uri;

/**
 * The broadcasts table of CourseContentProvider.
 */
public final class UniversalTable {
  public static final Uri CONTENT_URI = Uri.parse("content://" + CourseContentProvider.AUTHORITY + "/broadcasts");
}
