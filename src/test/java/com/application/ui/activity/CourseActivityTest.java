/*
 * Robolectric tests of the course screen, built on CourseFixture. The fixture seeds course, file
 * and question rows, builds the launch intent, starts the activity, and has a server that serves
 * file bytes and records actions. Each test taps list rows or closing controls, then checks the
 * intents recorded by the shadow activity, database updates, toasts, dialogs and log entries.
 * Background work such as downloads and action uploads is awaited by polling with
 * CourseFixture.await rather than checked at once.
 */
package com.application.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.AbsListView;
import android.widget.TextView;

import com.application.R;
import com.application.beans.FileInfo;
import com.application.utils.ApplicationLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import androidx.recyclerview.widget.RecyclerView;
import com.cocosw.bottomsheet.BottomSheet;
import unnamed.FileInfoTable;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    /**
     * Base of the link extra for link and scorm rows; the row's file id is appended to it.
     */
    private static final String LINK = "https://app.example/files/";
    /**
     * Used for the files directory and the connectivity service.
     */
    private final Context context = ApplicationLoader.getAppContext();
    private CourseFixture fixture;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own fixture and server.
        fixture = new CourseFixture();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so no server outlives its test.
        fixture.server.stop();
    }

    @Test
    public void opensCourseWithRowsAndPercentage() {
        // Two files and two questions, with only the first file's fourth flag set: one row out of
        // four, shown as 25%.
        fixture.course().file("1", "Intro", "pdf", true, true, "/none").file("2", "Guide", "doc", false, true, "/none")
                .question("1", "quiz", "0").question("2", "feedback", "0");
        CourseActivity activity = fixture.start(fixture.intent());

        assertEquals("Training", ((TextView) activity.findViewById(R.id.moduleNameTextView)).getText().toString());
        assertEquals("Workplace Safety", ((TextView) activity.findViewById(R.id.headerTitleTextView)).getText().toString());
        assertEquals("25%", ((TextView) activity.findViewById(R.id.percentageTextView)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One list row for each file and each question.
        assertEquals(4, list.getChildCount());
        // Row 3, the last one, is the feedback question, labelled "Feedback".
        assertEquals("Feedback", ((TextView) list.getChildAt(3).findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void missingIdOrCategoryClosesScreen() {
        fixture.course();
        for (String extra : new String[]{"id", "category"}) {
            Intent intent = fixture.intent();
            intent.removeExtra(extra);
            // Dropping either extra makes onCreate finish the screen, so create() alone is enough
            // to see it.
            assertTrue(extra, Robolectric.buildActivity(CourseActivity.class, intent).create().get().isFinishing());
        }
    }

    @Test
    public void fileRowsStartTheirScreensWithTheirExtras() throws IOException {
        // type, screen, per-type key, the row's local path (the pdf one exists, so no download)
        Object[][] table = {{"image", ImageFullScreenActivity.class, "object", "/media/1"},
                {"video", VideoFullScreenActivity.class, "path", "/media/2"},
                {"audio", AudioFullScreenActivity.class, "path", "/media/3"},
                {"pdf", PdfRendererActivity.class, "path", localFile("4.pdf").getPath()},
                {"link", WebViewActivity.class, "link", "/media/5"},
                {"scorm", WebViewActivity.class, "link", "/media/6"}};
        // Every row has its fifth flag set, so every tap is expected to start a screen.
        fixture.course();
        for (int i = 0; i < table.length; i++) {
            // File ids run from 1 to 6, which is the row index plus one.
            fixture.file(String.valueOf(i + 1), "Row", (String) table[i][0], false, true, (String) table[i][3]);
        }
        CourseActivity activity = fixture.start(fixture.intent());

        for (int i = 0; i < table.length; i++) {
            // tap resets the click guard, so the six taps in a row are not throttled.
            Intent started = tap(activity, i);
            assertEquals(((Class<?>) table[i][1]).getName(), started.getComponent().getClassName());
            // The position is the tapped row's index; the category and module come from the
            // fixture's intent.
            assertEquals(i, started.getIntExtra("position", -1));
            assertEquals("training", started.getStringExtra("category"));
            assertEquals(CourseFixture.MODULE, started.getStringExtra("moduleId"));
            Object value = started.getExtras().get((String) table[i][2]);
            // The image screen receives a list of FileInfo under "object"; its first entry's
            // remote URL path is compared with the row's path.
            if (i == 0) {
                value = ((FileInfo) ((List<?>) value).get(0)).getRemoteURLPath();
            }
            // Link and scorm rows expect LINK plus the file id; for example, row 4 (id 5) expects
            // LINK followed by "5". The other rows expect the row's local path.
            assertEquals(table[i][2].equals("link") ? LINK + (i + 1) : table[i][3], value);
        }
    }

    @Test
    public void docOpensInOutsideViewerAndIsMarkedRead() throws IOException {
        // A real local file exists, so no download happens and the viewer starts at once.
        File doc = localFile("guide.doc");
        fixture.course().file("3", "Guide", "doc", false, true, doc.getPath());
        CourseActivity activity = fixture.start(fixture.intent());

        Intent viewer = tap(activity, 0);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer intent points at the local copy through a file URI.
        assertEquals(Uri.fromFile(doc), viewer.getData());
        assertEquals("application/msword", viewer.getType());
        try (Cursor cursor = fixture.resolver.query(FileInfoTable.CONTENT_URI, null, "_fileid=?", new String[]{"3"}, null)) {
            cursor.moveToFirst();
            // Opening the file stores the read flag on the row as the text "true".
            assertEquals("true", cursor.getString(cursor.getColumnIndexOrThrow("_isread")));
        }
        // The View action reaches the server in the background, so the test polls for it instead
        // of checking at once.
        CourseFixture.await(() -> fixture.server.getActions().stream().anyMatch(action ->
                "View".equals(action.get("Action").getAsString()) && "3".equals(action.get("FileID").getAsString())));
        // The open is also logged under this tag, with the file id in the message.
        assertTrue(ShadowLog.getLogsForTag("MixPanel").stream().anyMatch(log -> log.msg.contains("3 File Opened")));
    }

    @Test
    public void pdfWithoutLocalCopyIsDownloadedThenOpened() throws IOException {
        File pdf = new File(context.getFilesDir(), "manual.pdf");
        // The server holds four bytes for file 4, while nothing exists yet at the local path.
        fixture.server.putFile("4", new byte[]{'%', 'P', 'D', 'F'});
        fixture.course().file("4", "Manual", "pdf", false, true, pdf.getPath());
        CourseActivity activity = fixture.start(fixture.intent());

        // The tap itself starts no screen, because the download has to run first.
        assertNull(tap(activity, 0));
        // peek waits without consuming the intent, which the next line then takes.
        CourseFixture.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfRendererActivity.class.getName(), started.getComponent().getClassName());
        // The downloaded file on disk holds exactly the bytes the server served.
        assertArrayEquals(new byte[]{'%', 'P', 'D', 'F'}, Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void lockedRowSecondTapAndNoNetworkOpenNothing() {
        // Row 0 has its fifth flag cleared and acts as locked; row 2 is a pdf with no local copy.
        fixture.course().file("1", "Locked", "video", false, false, "/media/1")
                .file("2", "Clip", "video", false, true, "/media/2").file("3", "Manual", "pdf", false, true, "/none/3.pdf");
        CourseActivity activity = fixture.start(fixture.intent());

        // A locked row starts nothing and shows an alert instead.
        assertNull(tap(activity, 0));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can view the content after completing the quiz", shadowOf(alert).getMessage().toString());
        // Dismisses the alert before the next taps.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // tap consumes the screen that row 1 starts. The direct click right after keeps the last
        // click time, falls inside the 600 ms guard, and must start nothing.
        tap(activity, 1);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected, so the pdf row, which would need a download,
        // only shows the no-connection toast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertNull(tap(activity, 2));
        assertEquals(activity.getString(R.string.message_no_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonSystemBackAndHomeCloseTheScreen() {
        fixture.course().file("1", "Intro", "pdf", false, true, "/none");
        // Three ways to close the screen: the layout's back button, system back, and the home menu
        // item.
        List<Consumer<CourseActivity>> closers = List.of(activity -> activity.backButton.performClick(),
                CourseActivity::onBackPressed, activity -> activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        for (int i = 0; i < closers.size(); i++) {
            // The first screen is not opened from a notification, so it starts no back intent.
            CourseActivity activity = fixture.start(fixture.intent().putExtra("isFromNotification", i > 0));
            closers.get(i).accept(activity);

            assertTrue(activity.isFinishing());
            Intent back = shadowOf(activity).getNextStartedActivity();
            if (i == 0) {
                assertNull(back);
            } else {
                // A screen opened from a notification starts a main-action intent on its way out,
                // carrying the category and the module.
                assertEquals(Intent.ACTION_MAIN, back.getAction());
                assertEquals("training", back.getStringExtra("category"));
                assertEquals(CourseFixture.MODULE, back.getStringExtra("moduleId"));
            }
            // Logs under this tag accumulate within the test, one per closed screen, so the count
            // is i + 1.
            assertEquals(i + 1, ShadowLog.getLogsForTag("InterstitialAdManager").size());
        }
    }

    @Test
    public void shareSheetListsAppsTakingText() throws Exception {
        fixture.course();
        CourseActivity activity = fixture.start(fixture.intent());
        // A fake app is registered with a send filter for plain text. The filter includes the
        // default category, which implicit intent matching requires.
        ComponentName app = new ComponentName("com.share", "com.share.SendActivity");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(app, filter);

        // Dialog id 0 builds the share sheet.
        Dialog sheet = activity.onCreateDialog(0, null);
        sheet.show();
        // The title keeps its trailing space.
        assertEquals("Share To ", ((TextView) sheet.findViewById(android.R.id.title)).getText().toString());
        AbsListView list = sheet.findViewById(android.R.id.list);
        BottomSheet.Item item = (BottomSheet.Item) list.getAdapter().getItem(0);
        // The item's intent carries the share text and targets the fake app directly.
        assertEquals(activity.getString(R.string.share_via_text), item.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app, item.intent.getComponent());
        list.performItemClick(null, 0, 0);
        // Clicking the item starts that exact component.
        assertEquals(app, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    /** Taps the row, past the 600 ms guard, and returns the intent it started at once, if any. */
    private static Intent tap(CourseActivity activity, int row) {
        // Zeroing the last click time puts the tap past the guard, however recently the previous
        // tap came.
        activity.previousClickTime = 0;
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        // Returns and removes the next started intent, or null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private File localFile(String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        // Writes one byte so that the file exists; an existing local copy means the row opens
        // without a download.
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }
}
