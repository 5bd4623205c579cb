/*
 * Its first path segment selects the provider's comments table.
 */
package unnamed;

import android.net.Uri;

/**
 * The comments table of CourseContentProvider.
 */
public final class CommentsUri {
  public static final Uri CONTENT_URI = Uri.parse("content://" + CourseContentProvider.AUTHORITY + "/comments");
}
