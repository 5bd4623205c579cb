/*
 * Serves SQLite tables in course.db through a ContentProvider. The table comes from the URI's
 * first path segment and the selection from the caller. DatabaseHelper creates all six tables from
 * the column arrays the first time the database is opened.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's database behind content://com.application.provider/TABLE: the first path segment of
 * the URI names the table (broadcasts, files, questions, tasks, courses, comments).
 */
public class CourseContentProvider extends ContentProvider {
  /**
   * Shared with CourseUri and CommentsUri, which build their table URIs from it.
   */
  public static final String AUTHORITY = "com.application.provider";

  /** Every column Universal.retrieveFromDatabase reads, all TEXT. */
  private static final String[] BROADCAST_COLUMNS = {
      "_moduleid", "_submoduleid", "_broadcastid", "_title", "_description", "_awardreceivername",
      "_awardreceiveremployeeid", "_awarddate", "_by", "_priority", "_groupid", "_tagid",
      "_viewcount", "_likecount", "_sharecount", "_wishcount", "_congratulatedcount",
      "_contestdate", "_updatedon", "_senton", "_sentdate", "_senttime", "_type", "_isread",
      "_islike", "_issharingenabled", "_iscommentenabled", "_isdownloadable", "_iscongratulated",
      "_ismessaged", "_link", "_thumbpath", "_thumblink", "_isexpirydateset", "_expirydate",
      "_expirytime", "_showexpiry", "_unixtimestamp", "_contentexpiry", "_isarchived",
      "_archivedate", "_archivetagid", "_sharing", "_points", "_tags", "_actionsettings",
      "_livestreamsettings", "_choosesection", "_limitedseats", "_commentssettings", "_urlsettings",
      "_actionurl", "_linkedbroadcast", "_broadcastcomments", "_totalbroadcastcomments",
      "_recentcomment", "_istargettednotification", "_grouptype", "_hidestatsview", "_isapproved",
      "_deadline", "_istodomanagerselection", "_approverid", "_approvername", "_submittedby",
      "_submittedbyempid", "_approverremark", "_reporteeremark", "_attachments", "_ispassedonce",
      "_resetlimit", "_attemptlimit", "_attemptcount", "_isviewed", "_subtagid", "_timelimit",
      "_showsectiondropdown", "_passingpoints", "_pointsscored", "_pointsscoredinpercent",
      "_certificatepassingpercentage", "_isviewedcertificatedialog", "_isprogressstatsent",
      "_questionscount", "_feedbackscount", "_istrainingcall", "_iscancelled", "_trainername",
      "_startdate", "_starttime", "_enddate", "_endtime", "_venue", "_totalinvited", "_totalgoing",
      "_totalpresent", "_isgoing", "_calendarid", "_contactname", "_contactemailaddress",
      "_publicurl", "_isselfapplied", "_headertitle1", "_headertitle2", "_headertitle3",
      "_listtype", "_selfdata", "_datalist", "_contentaccess", "_contenttext"
  };

  /**
   * The other tables as column definitions. Sort columns are INTEGER so that they order as
   * numbers. The comments table spells its columns without the leading underscore.
   */
  private static final String[] FILE_COLUMNS = {
      "_moduleid TEXT", "_broadcastid TEXT", "_fileid TEXT", "_questionid INTEGER DEFAULT 0",
      "_priority INTEGER", "_name TEXT", "_type TEXT", "_size TEXT", "_remoteurl TEXT",
      "_remoteurlpath TEXT", "_isread TEXT", "_isaccess TEXT"
  };
  /**
   * Column definitions for the questions table, with _order as INTEGER.
   */
  private static final String[] QUESTION_COLUMNS = {
      "_moduleid TEXT", "_broadcastid TEXT", "_questionid TEXT", "_order INTEGER",
      "_questiontype TEXT", "_attemptcount TEXT"
  };
  private static final String[] TASK_COLUMNS = {"_moduleid TEXT", "_broadcastid TEXT", "_taskid INTEGER", "_title TEXT"};
  private static final String[] COURSE_COLUMNS = {"_moduleid TEXT", "_broadcastid TEXT", "_courseid INTEGER", "_title TEXT"};
  private static final String[] COMMENT_COLUMNS = {"moduleid TEXT", "broadcastid TEXT", "entryid INTEGER", "comment TEXT"};

  /**
   * Created in onCreate; the database itself opens on the first query or write.
   */
  private SQLiteOpenHelper helper;

  @Override
  public boolean onCreate() {
    // Only builds the helper; the database opens lazily.
    helper = new DatabaseHelper(getContext());
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // No grouping or having clause; filtering and order come only from the caller.
    return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    long id = helper.getWritableDatabase().insert(table(uri), null, values);
    // The row id is appended to the caller's URI; SQLite returns -1 when the insert fails, and
    // that is appended too.
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  private static String table(Uri uri) {
    return uri.getPathSegments().get(0);
  }

  private static final class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
      // Version 1 with the default cursor factory.
      super(context, "course.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // Joining with " TEXT, " and adding a last " TEXT" types every column, e.g. {"_a","_b"}
      // gives "_a TEXT, _b TEXT". Schema changes here reach only a newly created course.db, since
      // onCreate runs once per database file.
      db.execSQL("CREATE TABLE broadcasts (" + TextUtils.join(" TEXT, ", BROADCAST_COLUMNS) + " TEXT)");
      db.execSQL("CREATE TABLE files (" + TextUtils.join(", ", FILE_COLUMNS) + ")");
      db.execSQL("CREATE TABLE questions (" + TextUtils.join(", ", QUESTION_COLUMNS) + ")");
      db.execSQL("CREATE TABLE tasks (" + TextUtils.join(", ", TASK_COLUMNS) + ")");
      db.execSQL("CREATE TABLE courses (" + TextUtils.join(", ", COURSE_COLUMNS) + ")");
      db.execSQL("CREATE TABLE comments (" + TextUtils.join(", ", COMMENT_COLUMNS) + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Version 1 is the only schema.
    }
  }
}
