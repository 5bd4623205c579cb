/*
 * Holds the content URI for the provider's tasks table, built from its authority.
 */
package unnamed;

import android.net.Uri;

/**
 * The tasks table of CourseContentProvider.
 */
public final class TaskUri {
  public static final Uri CONTENT_URI = Uri.parse("content://" + CourseContentProvider.AUTHORITY + "/tasks");
}
