/*
 * Builds the content URI of the provider's files table from the provider's authority.
 */
package unnamed;

import android.net.Uri;

/**
 * The files table of CourseContentProvider.
 */
public final class FileInfoTable {
  public static final Uri CONTENT_URI = Uri.parse("content://" + CourseContentProvider.AUTHORITY + "/files");
}
