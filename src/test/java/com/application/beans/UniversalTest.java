/*
 * Robolectric tests of the Universal bean. They cover loading broadcast rows and their child rows
 * through the content provider, Parcel round trips, handling of comment JSON, copying from a
 * server broadcast, getter defaults, the byline, content expiry and the newest-first sort. Rows go
 * in through the application's ContentResolver as string values, so every column that is later
 * read as a number or a flag is stored as text.
 */
package com.application.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CommentsUri;
import unnamed.CourseUri;
import unnamed.FileInfoTable;
import unnamed.QuestionUri;
import unnamed.TaskUri;
import unnamed.UniversalTable;

@RunWith(RobolectricTestRunner.class)
public class UniversalTest {

    /**
     * Takes column names and values in alternating order, so the count must be even; a trailing
     * key would read past the end of the array.
     */
    private static void insert(Uri uri, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        resolver().insert(uri, values);
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static ArrayList<Universal> load() {
        // Queries every broadcast row with no filter and no sort order, so any order the tests
        // check comes from retrieveFromDatabase.
        return Universal.retrieveFromDatabase(resolver().query(UniversalTable.CONTENT_URI, null, null, null, null));
    }

    private static String comments(List<MobcastComment> list) {
        // Flattens comments into entry:comment pairs separated by spaces, for example "1:a 2:b";
        // an empty list gives the empty string after trim.
        StringBuilder text = new StringBuilder();
        for (MobcastComment c : list) {
            text.append(c.getEntryID()).append(':').append(c.getComment()).append(' ');
        }
        return text.toString().trim();
    }

    // Rows newest first, children from their tables, comments reloaded only when enabled.
    @Test
    public void retrieveFromDatabaseBuildsRowsNewestFirstWithChildren() {
        // Broadcast 10 is the older row (timestamp 1600). It has comments enabled, a stored total
        // of 9, and one stored comment that the comments table is expected to replace.
        insert(UniversalTable.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_title", "Old",
                "_unixtimestamp", "1600", "_iscommentenabled", "1", "_totalbroadcastcomments", "9", "_showexpiry", "1",
                "_broadcastcomments", "[{\"EntryID\":\"0\",\"Comment\":\"stale\"}]");
        // Broadcast 11 is the newer row (timestamp 1700) with comments disabled. Its stored
        // comment and its total of 1 must survive, even though the comments table holds a row for
        // it.
        insert(UniversalTable.CONTENT_URI, "_moduleid", "1", "_broadcastid", "11", "_title", "New",
                "_unixtimestamp", "1700", "_iscommentenabled", "0", "_totalbroadcastcomments", "1",
                "_broadcastcomments", "[{\"EntryID\":\"7\",\"Comment\":\"kept\"}]");
        // Files go in out of priority order, so the list being ordered priority 1 then 2 shows
        // that the loader sorts them.
        insert(FileInfoTable.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_fileid", "f2", "_priority", "2");
        insert(FileInfoTable.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_fileid", "f1", "_priority", "1",
                "_type", "pdf", "_isread", "1");
        // This file row carries a question id and is expected to stay out of the file list; that
        // is why three inserts give a list of size two.
        insert(FileInfoTable.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_fileid", "fq", "_priority", "0",
                "_questionid", "5");
        // Questions also go in out of order and come back by their order column: q1 first, then
        // the feedback question.
        insert(QuestionUri.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_questionid", "q2", "_order", "2",
                "_questiontype", "feedback", "_attemptcount", "1");
        insert(QuestionUri.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_questionid", "q1", "_order", "1",
                "_questiontype", "mcq");
        insert(TaskUri.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_taskid", "4", "_title", "Read");
        insert(CourseUri.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_courseid", "3", "_title", "Basics");
        // The comments table uses column names without the leading underscore, unlike the other
        // tables.
        insert(CommentsUri.CONTENT_URI, "moduleid", "1", "broadcastid", "10", "entryid", "2", "comment", "b");
        insert(CommentsUri.CONTENT_URI, "moduleid", "1", "broadcastid", "10", "entryid", "1", "comment", "a");
        // This row must be skipped because broadcast 11 has comments disabled.
        insert(CommentsUri.CONTENT_URI, "moduleid", "1", "broadcastid", "11", "entryid", "3", "comment", "skipped");

        ArrayList<Universal> list = load();

        assertEquals(2, list.size());
        // Timestamp 1700 sorts ahead of 1600, so index 0 holds broadcast 11.
        Universal newest = list.get(0);
        Universal old = list.get(1);
        assertEquals("New", newest.getTitle());
        assertEquals("7:kept", comments(newest.getBroadcastComments()));
        assertEquals("1", newest.getTotalBroadcastComments());
        assertEquals("Old", old.getTitle());
        assertEquals(2, old.getmArrayListFileInfo().size());
        FileInfo first = old.getmArrayListFileInfo().get(0);
        assertEquals("f1", first.getFileID());
        assertEquals("pdf", first.getType());
        assertTrue(first.getIsRead());
        assertEquals("f2", old.getmArrayListFileInfo().get(1).getFileID());
        assertEquals("q1", old.getmArrayListQuestions().get(0).getQuestionID());
        assertEquals("feedback", old.getmArrayListQuestions().get(1).getQuestionType());
        assertEquals("Read", old.getmArrayListTaskInfo().get(0).getTitle());
        assertEquals("Basics", old.getmArrayListCourses().get(0).getTitle());
        // Broadcast 10's comments come from the table ordered by entry id, and its total becomes
        // their count, 2, in place of the stored 9.
        assertEquals("1:a 2:b", comments(old.getBroadcastComments()));
        assertEquals("2", old.getTotalBroadcastComments());
        // Children are matched by broadcast id, so broadcast 11 gets none of broadcast 10's files.
        assertTrue(newest.getmArrayListFileInfo().isEmpty());
        // Columns left null read as false.
        assertTrue(old.getShowExpiry());
        assertFalse(newest.getShowExpiry());
        assertFalse(newest.getIsCongratulated());
        assertFalse(newest.getIsMessaged());
        assertFalse(newest.getShowSectionDropDown());
    }

    @Test
    public void malformedRecentCommentAbortsRetrieveFromDatabase() {
        // The recent-comment column holds truncated JSON.
        insert(UniversalTable.CONTENT_URI, "_moduleid", "1", "_broadcastid", "10", "_recentcomment", "[{");

        // Unlike the setter for broadcast comments, this parse error is not caught, so the whole
        // load fails instead of the row being skipped.
        assertThrows(JsonSyntaxException.class, UniversalTest::load);
    }

    @Test
    public void parcelRoundTripKeepsFieldsAndChildLists() {
        Universal universal = new Universal();
        universal.setModuleID("1");
        universal.setBroadcastID("10");
        universal.setTitle("Course");
        // Flags are set as text; "1" must read back as true from the copy.
        universal.setContentAccess("1");
        // Both comment fields are set from JSON text and must come back from the copy as parsed
        // lists.
        universal.setBroadcastComments("[{\"EntryID\":\"1\",\"Comment\":\"hi\"}]");
        universal.setRecentComment("[{\"EntryID\":\"2\",\"Comment\":\"new\"}]");
        FileInfo file = new FileInfo();
        file.setFileID("f1");
        // The file's access flag is the text "true" and reads back as true from the copy.
        file.setIsAccess("true");
        universal.getmArrayListFileInfo().add(file);
        QuizQuestion question = new QuizQuestion();
        question.setQuestionType("feedback");
        universal.getmArrayListQuestions().add(question);
        TaskInfo task = new TaskInfo();
        task.setTaskID("4");
        universal.getmArrayListTaskInfo().add(task);
        CourseList course = new CourseList();
        course.setCourseID("3");
        universal.getmArrayListCourses().add(course);

        Parcel parcel = Parcel.obtain();
        universal.writeToParcel(parcel, 0);
        // Rewinding to 0 is required because writing leaves the position at the end, where a read
        // would find nothing.
        parcel.setDataPosition(0);
        Universal copy = Universal.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Relies on Universal's equals; the field checks below confirm the values directly.
        assertEquals(universal, copy);
        assertEquals("Course", copy.getTitle());
        assertTrue(copy.getContentAccess());
        assertEquals("1:hi", comments(copy.getBroadcastComments()));
        assertEquals("2:new", comments(copy.getRecentComment()));
        assertEquals("f1", copy.getmArrayListFileInfo().get(0).getFileID());
        assertTrue(copy.getmArrayListFileInfo().get(0).getIsAccess());
        assertEquals("feedback", copy.getmArrayListQuestions().get(0).getQuestionType());
        assertEquals("4", copy.getmArrayListTaskInfo().get(0).getTaskID());
        assertEquals("3", copy.getmArrayListCourses().get(0).getCourseID());
    }

    @Test
    public void commentsParseAddLoadAndRecent() {
        Universal universal = new Universal();
        universal.setModuleID("1");
        universal.setBroadcastID("10");
        // The second EntryID is a JSON number, yet it reads back as the text "2".
        universal.setBroadcastComments("[{\"EntryID\":\"1\",\"Comment\":\"hi\"},{\"EntryID\":2,\"Comment\":\"yo\"}]");
        assertEquals("1:hi 2:yo", comments(universal.getBroadcastComments()));

        // Malformed JSON is logged and the previous comments stay.
        universal.setBroadcastComments("[{");
        assertEquals("1:hi 2:yo", comments(universal.getBroadcastComments()));

        MobcastComment added = new MobcastComment();
        added.setEntryID("3");
        added.setComment("ok");
        // Adding a comment appends it to the end of the existing list.
        universal.addBroadcastComments(added);
        assertEquals("1:hi 2:yo 3:ok", comments(universal.getBroadcastComments()));

        // No matching row keeps the list; matching rows replace it, ordered by entryid.
        universal.setBroadcastCommentsFromDatabase(resolver());
        // This test has inserted no comment rows yet, so the three in-memory comments stay.
        assertEquals(3, universal.getBroadcastComments().size());
        insert(CommentsUri.CONTENT_URI, "moduleid", "1", "broadcastid", "10", "entryid", "9", "comment", "z");
        insert(CommentsUri.CONTENT_URI, "moduleid", "1", "broadcastid", "10", "entryid", "8", "comment", "y");
        // The rows were inserted as 9 then 8. The reload lists 8 first and drops the three
        // in-memory comments.
        universal.setBroadcastCommentsFromDatabase(resolver());
        assertEquals("8:y 9:z", comments(universal.getBroadcastComments()));

        universal.setRecentComment("[{\"EntryID\":\"5\",\"Comment\":\"r\"}]");
        assertEquals("5:r", comments(universal.getRecentComment()));
        // An empty string clears the recent comments instead of keeping the previous list.
        universal.setRecentComment("");
        assertTrue(universal.getRecentComment().isEmpty());
    }

    @Test
    public void setCommonPropertiesCopiesTheServerBroadcast() {
        // Gson builds the server item from JSON in which IsArchived is a real boolean, IsRead is
        // the text "1" and LikeCount is the text "null".
        BaseBroadcast item = new Gson().fromJson("{\"ModuleID\":\"3\",\"BroadcastID\":\"30\",\"Title\":\"T\","
                + "\"IsArchived\":true,\"IsRead\":\"1\",\"LikeCount\":\"null\",\"AttemptLimit\":\"2\","
                + "\"Files\":[{\"FileID\":\"f\",\"Type\":\"pdf\",\"IsRead\":\"true\"}],"
                + "\"Questions\":[{\"QuestionType\":\"feedback\"}]}", BaseBroadcast.class);
        Universal universal = new Universal();
        // The item carries no share count, and the check below finds this value still "5" after
        // the copy.
        universal.setShareCount("5");

        universal.setCommonProperties(item);

        assertEquals("3", universal.getModuleID());
        assertEquals("30", universal.getBroadcastID());
        assertEquals("T", universal.getTitle());
        assertTrue(universal.getIsArchived());
        assertTrue(universal.getIsRead());
        // The text "null" for the like count becomes "0".
        assertEquals("0", universal.getLikeCount());
        assertEquals("2", universal.getAttemptLimit());
        assertEquals("5", universal.getShareCount());
        assertEquals("pdf", universal.getmArrayListFileInfo().get(0).getType());
        // The nested file's IsRead "true" carries into the copied file list.
        assertTrue(universal.getmArrayListFileInfo().get(0).getIsRead());
        assertEquals("feedback", universal.getmArrayListQuestions().get(0).getQuestionType());
    }

    @Test
    public void gettersApplyTheirDefaults() {
        Universal universal = new Universal();
        universal.setGroupID("null");
        universal.setPriority("null");
        universal.setIsArchived("");

        // The text "null" is handled per getter: the group id maps it to "0", while the priority
        // returns it unchanged.
        assertEquals("0", universal.getGroupID());
        assertEquals("null", universal.getPriority());
        // Fields never set have defaults: -1 for the passing percentage and 3 for is-going.
        assertEquals("-1", universal.getCertificatePassingPercentage());
        assertEquals("3", universal.getIsGoing());
        // An empty flag reads as false, while "TRUE" below reads as true, so the flag check
        // ignores case.
        assertFalse(universal.getIsArchived());
        universal.setIsArchived("TRUE");
        assertTrue(universal.getIsArchived());
    }

    @Test
    public void getByFormatsTheBylineWithTrainerFirst() {
        Universal universal = new Universal();
        // With nothing set, the byline is empty rather than a partial sentence.
        assertEquals("", universal.getBy());

        universal.setBy("Jane Doe");
        universal.setSentDate("12 Mar 2024");
        universal.setSentTime("10:30");
        // The byline takes the form "By <name> on <date>, <time>".
        assertEquals("By Jane Doe on 12 Mar 2024, 10:30", universal.getBy());

        universal.setTrainerName("Tom");
        // A trainer name, once set, replaces the sender name in the byline.
        assertEquals("By Tom on 12 Mar 2024, 10:30", universal.getBy());
    }

    @Test
    public void isContentExpiredComparesWithTheClock() {
        Universal universal = new Universal();
        // With no expiry set, the content is not expired.
        assertFalse(universal.isContentExpired());
        universal.setContentExpiry("1000");
        // 1000 is a moment long past on the millisecond clock, so the content counts as expired.
        assertTrue(universal.isContentExpired());
        // One hour ahead (3,600,000 ms) is not yet expired.
        universal.setContentExpiry(String.valueOf(System.currentTimeMillis() + 3_600_000L));
        assertFalse(universal.isContentExpired());
        universal.setContentExpiry("soon");
        // Non-numeric expiry text is not caught, so the parse exception reaches the caller.
        assertThrows(NumberFormatException.class, universal::isContentExpired);
    }

    @Test
    public void universalSortPutsNewestFirstAndBadTimestampsLast() {
        Universal older = new Universal();
        older.setUnixTimestamp("1600");
        Universal newer = new Universal();
        newer.setUnixTimestamp("1700");
        Universal broken = new Universal();
        broken.setUnixTimestamp("later");
        // Only the two valid items are sorted; the broken one is checked through compare directly.
        List<Universal> list = new ArrayList<>(Arrays.asList(older, newer));

        list.sort(new Universal.UniversalSort());

        assertSame(newer, list.get(0));
        // A timestamp that cannot be parsed compares as greater, so it sorts after a valid, newer
        // one.
        assertEquals(1, new Universal.UniversalSort().compare(broken, newer));
    }
}
