/*
 * Gives the content URI of the provider's questions table, built from its authority.
 */
package unnamed;

import android.net.Uri;

/**
 * The questions table of CourseContentProvider.
 */
public final class QuestionUri {
  public static final Uri CONTENT_URI = Uri.parse("content://" + CourseContentProvider.AUTHORITY + "/questions");
}
