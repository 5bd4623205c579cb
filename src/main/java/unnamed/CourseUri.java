/*
 * Its first path segment selects the provider's courses table.
 */
package unnamed;

import android.net.Uri;

/**
 * The courses table of CourseContentProvider.
 */
public final class CourseUri {
  public static final Uri CONTENT_URI = Uri.parse("content://" + CourseContentProvider.AUTHORITY + "/courses");
}
