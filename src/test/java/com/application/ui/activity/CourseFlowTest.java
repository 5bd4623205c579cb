/*
 * Drives CourseActivity end to end through CourseFixture and the local server. Each test inserts a
 * course and then starts or restarts the activity. It then checks the provider rows, the list
 * rows, toasts, dialogs, started intents and the actions the server recorded. Row 0 of the list is
 * the file and row 1 the question. Between steps the tests change rows directly and run a
 * lifecycle pass so the screen rereads them.
 */
package com.application.ui.activity;

import static com.application.ui.activity.CourseFixture.BROADCAST;
import static com.application.ui.activity.CourseFixture.MODULE;
import static com.application.ui.activity.CourseFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.R;
import com.application.utils.AppPreferences;
import com.application.utils.ApplicationLoader;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ActionSender;
import unnamed.FileInfoTable;
import unnamed.QuestionUri;
import unnamed.UniversalTable;

/** Jobs 2, 4, 5, 6 and 7 of CourseActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseFlowTest {
    /**
     * A new fixture per test, so each test gets its own server.
     */
    private CourseFixture fixture;
    private AppPreferences preferences;

    @Before
    public void setUp() throws Exception {
        fixture = new CourseFixture();
        preferences = ApplicationLoader.getInstance().getPreferences();
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp starts a fresh one.
        fixture.server.stop();
    }

    @Test
    public void startedQuizLocksFilesAndMarksThemRead() {
        fixture.course().file("1", "Guide", "pdf", false, true, "/none").question("1", "quiz", "0");
        // Recorded before the screen opens, so the quiz status request made at start already
        // reports the quiz as started.
        ActionSender.sendAction(BROADCAST, MODULE, "training", "QuizStarted", "");
        await(() -> fixture.server.getActions().size() == 1);
        CourseActivity activity = fixture.start(fixture.intent());

        // A started quiz shows the file as read with its lock visible.
        assertRow(activity, 0, "Read", View.VISIBLE);
        assertEquals("false", value(FileInfoTable.CONTENT_URI, "_isaccess"));
        assertEquals("true", value(FileInfoTable.CONTENT_URI, "_isread"));
    }

    @Test
    public void failedQuizAtResetLimitUnlocksFilesAndMarksThemUnread() {
        // The course has one attempt used and a reset limit of 4. The question has an attempt
        // count of 2, and the file starts read and locked.
        fixture.course("_attemptcount", "1", "_resetlimit", "4").file("1", "Guide", "pdf", true, false, "/none")
                .question("1", "quiz", "2");
        fixture.start(fixture.intent());
        // One failed attempt is no reset yet: the files stay locked.
        assertEquals("false", value(FileInfoTable.CONTENT_URI, "_isaccess"));

        // Raising the course attempt count to 2 is what this test expects to unlock the files and
        // mark them unread on the next start.
        update(UniversalTable.CONTENT_URI, "_attemptcount", "2");
        CourseActivity activity = fixture.start(fixture.intent());

        assertRow(activity, 0, "Unread", View.GONE);
        assertEquals("true", value(FileInfoTable.CONTENT_URI, "_isaccess"));
        assertEquals("false", value(FileInfoTable.CONTENT_URI, "_isread"));
    }

    @Test
    public void quizStatusFailureShowsServerMessage() {
        fixture.course().file("1", "Guide", "pdf", false, true, "/none");
        // The server rejects an empty EmployeeID, and its error text must reach the toast
        // unchanged.
        preferences.setEmployeeId("");
        fixture.start(fixture.intent());

        assertEquals("EmployeeID is required.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizRowNeedsFilesReadAndAttemptsLeft() {
        // An attempt count of 3 equals the default _attemptlimit of 3, so once the file is read
        // the quiz is still refused.
        fixture.course("_attemptcount", "3").file("1", "Guide", "pdf", false, true, "/none").question("1", "quiz", "3");
        CourseActivity activity = fixture.start(fixture.intent());
        // Row 1 is the quiz question; the unread file blocks it first.
        tap(activity, 1);
        assertEquals("Please read all the attachment first", ShadowToast.getTextOfLatestToast());

        update(FileInfoTable.CONTENT_URI, "_isread", "true");
        // A pause and resume makes the screen reread the file row it just saw change.
        fixture.controller.pause().resume();
        tap(activity, 1);
        assertEquals("You already attempted 3 from Attempt Limit 3", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quizRowStartsQuizLocksFilesAndServerAnswersStarted() {
        fixture.course().file("1", "Guide", "pdf", true, true, "/none").question("1", "quiz", "0");
        CourseActivity activity = fixture.start(fixture.intent());
        // The file is read and no attempts are used, so the tap opens the quiz.
        tap(activity, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BROADCAST, started.getStringExtra("id"));
        assertEquals(MODULE, started.getStringExtra("moduleId"));
        assertEquals("training", started.getStringExtra("category"));
        assertEquals(1, started.getIntExtra("position", -1));
        // Starting the quiz locks the file on the screen and in the provider.
        assertRow(activity, 0, "Read", View.VISIBLE);
        assertEquals("false", value(FileInfoTable.CONTENT_URI, "_isaccess"));
        // The QuizStarted action is sent in the background, so the test waits for the server to
        // record it.
        JsonObject action = awaitAction("QuizStarted");
        assertEquals(CourseFixture.EMPLOYEE, action.get("EmployeeID").getAsString());
        assertEquals(MODULE, action.get("ModuleID").getAsString());

        // Unlocked again here, the next opening is locked by the server's "started" answer.
        update(FileInfoTable.CONTENT_URI, "_isaccess", "true");
        fixture.start(fixture.intent());
        assertEquals("false", value(FileInfoTable.CONTENT_URI, "_isaccess"));
    }

    @Test
    public void feedbackRowChecksReadFilesThenOpensThenSaysSubmitted() {
        // The same read check applies to a feedback question.
        fixture.course().file("1", "Guide", "pdf", false, true, "/none").question("1", "feedback", "0");
        CourseActivity activity = fixture.start(fixture.intent());
        tap(activity, 1);
        assertEquals("Please read all the attachment first", ShadowToast.getTextOfLatestToast());

        update(FileInfoTable.CONTENT_URI, "_isread", "true");
        fixture.controller.pause().resume();
        tap(activity, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BROADCAST, started.getStringExtra("id"));
        assertEquals("training", started.getStringExtra("category"));

        // An attempt count of 1 on the feedback question means it has been submitted.
        update(QuestionUri.CONTENT_URI, "_attemptcount", "1");
        fixture.controller.pause().resume();
        tap(activity, 1);
        assertEquals("You have already submitted your feedback.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completingCourseWithoutQuizSendsReadOnceAndShowsCertificate() throws Exception {
        // A real file path with a .doc type, so tapping the row can open something that exists.
        File doc = File.createTempFile("guide", ".doc");
        // With no question and a 0 certificate percentage, reading the one file completes the
        // course.
        fixture.course("_certificatepassingpercentage", "0").file("1", "Guide", "doc", false, true, doc.getPath());
        CourseActivity activity = fixture.start(fixture.intent());
        assertEquals("0%", activity.percentageView.getText().toString());

        // Opening the file marks it read. The revisit plays the return to the screen, which
        // recalculates the percentage.
        tap(activity, 0);
        revisit();
        assertEquals("100%", activity.percentageView.getText().toString());
        assertDialog(activity, "Congratulations!", R.string.exhausted_attempt_with_pass_message_sub, R.drawable.ic_trophy,
                View.VISIBLE);
        // The dialog flag is stored as 1, so the dialog counts as already shown.
        assertEquals("1", value(UniversalTable.CONTENT_URI, "_isviewedcertificatedialog"));
        assertEquals("true", value(UniversalTable.CONTENT_URI, "_isread"));
        awaitAction("Read");

        revisit();
        // Gives a second Read action time to arrive, so the count below would catch a duplicate.
        Thread.sleep(300);
        assertEquals(1, fixture.server.getActions().stream().filter(a -> a.get("Action").getAsString().equals("Read"))
                .count());
    }

    @Test
    public void quizAttemptShowsAttemptsLeftThenCertificateOnPass() {
        // One of the three default attempts is used and the points scored are 0, so the first
        // return shows the attempts-left dialog.
        fixture.course("_attemptcount", "1", "_certificatepassingpercentage", "70")
                .file("1", "Guide", "pdf", true, true, "/none").question("1", "quiz", "1");
        CourseActivity activity = fixture.start(fixture.intent());
        // This flag plays the return from QuizActivity; the screen clears it once handled.
        preferences.setQuizAttempted(true);
        revisit();
        assertDialog(activity, "Quiz attempted", R.string.attempt_in_hand_message, R.drawable.ic_attempt_hand,
                View.INVISIBLE);
        assertFalse(preferences.isQuizAttempted());

        ContentValues values = new ContentValues();
        values.put("_attemptcount", "2");
        // 8 of the default 10 points, against a 70 certificate percentage, makes this return a
        // pass.
        values.put("_pointsscored", "8");
        fixture.resolver.update(UniversalTable.CONTENT_URI, values, null, null);
        preferences.setQuizAttempted(true);
        revisit();
        assertDialog(activity, "Congratulations!", R.string.complted_with_achivement, R.drawable.ic_trophy, View.VISIBLE);
        assertEquals("1", value(UniversalTable.CONTENT_URI, "_isviewedcertificatedialog"));
    }

    @Test
    public void likeAndUnlikeSaveSendAndChangeIcon() {
        fixture.course();
        CourseActivity activity = fixture.start(fixture.intent());
        // The like animation is added as the decor view's last child, which is read here.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_like));
        ImageView animation = (ImageView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(R.drawable.ic_liked, shadowOf(animation.getDrawable()).getCreatedFromResId());
        // The default like count of 4 goes up to 5.
        assertEquals("5", value(UniversalTable.CONTENT_URI, "_likecount"));
        assertEquals("true", value(UniversalTable.CONTENT_URI, "_islike"));
        assertEquals(R.drawable.ic_liked, shadowOf(likeItem(activity).getIcon()).getCreatedFromResId());
        // The first Like action is sent as not undo.
        assertFalse(awaitAction("Like").get("IsUndo").getAsBoolean());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_like));
        assertEquals("4", value(UniversalTable.CONTENT_URI, "_likecount"));
        assertEquals("false", value(UniversalTable.CONTENT_URI, "_islike"));
        assertEquals(R.drawable.ic_like, shadowOf(likeItem(activity).getIcon()).getCreatedFromResId());
        // The unlike is the second action the server records, and it carries IsUndo true.
        await(() -> fixture.server.getActions().size() == 2);
        assertTrue(fixture.server.getActions().get(1).get("IsUndo").getAsBoolean());
    }

    @Test
    public void archivedCourseWithHiddenStatsHidesLikeAndIgnoresIt() {
        preferences.setStatsHidingEnabled(true);
        // Both archived and hidden stats are set, together with the stats-hiding preference.
        fixture.course("_isarchived", "1", "_hidestatsview", "1");
        CourseActivity activity = fixture.start(fixture.intent());
        assertFalse(likeItem(activity).isVisible());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_like));
        // The count stays at its default of 4 and no like is recorded.
        assertEquals("4", value(UniversalTable.CONTENT_URI, "_likecount"));
        assertFalse(activity.isLiked);
    }

    /** Leaves the screen and comes back to it, as after an opened item. */
    private void revisit() {
        // A full stop and restart runs the same callbacks as returning from an opened file or
        // quiz.
        fixture.controller.pause().stop().restart().resume();
    }

    private void tap(CourseActivity activity, int row) {
        // Clearing the last click time stops the screen's repeat-click check from ignoring taps
        // that come close together in a test.
        activity.previousClickTime = 0;
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
    }

    private static void assertRow(CourseActivity activity, int row, String readState, int lockVisibility) {
        View view = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row);
        assertEquals(readState, ((TextView) view.findViewById(R.id.readStateTextView)).getText().toString());
        assertEquals(lockVisibility, view.findViewById(R.id.lockTextView).getVisibility());
    }

    /**
     * konfetti is the expected visibility of both confetti views.
     */
    private static void assertDialog(CourseActivity activity, String title, int message, int image, int konfetti) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());
        ImageView imageView = dialog.findViewById(R.id.imageView);
        assertEquals(image, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        assertEquals(konfetti, dialog.findViewById(R.id.viewKonfetti).getVisibility());
        assertEquals(konfetti, dialog.findViewById(R.id.viewKonfetti2).getVisibility());
    }

    private static MenuItem likeItem(CourseActivity activity) {
        // Idling lets any pending menu rebuild finish before the item is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.toolbar.getMenu().findItem(R.id.action_like);
    }

    /**
     * Waits until an action with this name has been recorded, then returns the first one.
     */
    private JsonObject awaitAction(String name) {
        await(() -> fixture.server.getActions().stream().anyMatch(a -> a.get("Action").getAsString().equals(name)));
        return fixture.server.getActions().stream().filter(a -> a.get("Action").getAsString().equals(name))
                .findFirst().get();
    }

    /**
     * No where clause, so the value is written to every row of the table. Each test has only one
     * course.
     */
    private void update(Uri uri, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        fixture.resolver.update(uri, values, null, null);
    }

    /**
     * Reads the first row's value. The tests insert one row per table, except where noted.
     */
    private String value(Uri uri, String column) {
        try (Cursor cursor = fixture.resolver.query(uri, new String[]{column}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
