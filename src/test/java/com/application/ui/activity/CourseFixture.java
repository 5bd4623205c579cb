/*
 * Sets up one course scenario for CourseActivity tests. The constructor starts the local
 * CourseServer and points the app preferences at it. The builder methods then insert the course,
 * file and question rows through the content provider. intent() reads the course row back into the
 * extras CourseActivity expects, and start() launches the activity and waits for its first server
 * answer. Every row goes in under the same module and broadcast ids, so all the rows belong to one
 * course.
 */
package com.application.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.application.beans.Universal;
import com.application.utils.AppPreferences;
import com.application.utils.ApplicationLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import unnamed.CourseServer;
import unnamed.FileInfoTable;
import unnamed.QuestionUri;
import unnamed.UniversalTable;

/**
 * A course put in through the provider, the stand-in server, and CourseActivity started by its
 * intent.
 */
public final class CourseFixture {
    /**
     * values() stamps every inserted row with MODULE and BROADCAST; EMPLOYEE is the id the server
     * sees in each request.
     */
    public static final String MODULE = "7", BROADCAST = "101", EMPLOYEE = "E100";
    public final CourseServer server;
    public final ContentResolver resolver = ApplicationLoader.getAppContext().getContentResolver();
    /**
     * Null until start() runs; tests then drive its lifecycle, for example pause().resume(), to
     * make the screen reload its rows.
     */
    public ActivityController<CourseActivity> controller;

    /**
     * The server must be running before its address can be stored. Requests made after this go to
     * it as employee E100.
     */
    public CourseFixture() throws IOException {
        server = CourseServer.start();
        AppPreferences preferences = ApplicationLoader.getInstance().getPreferences();
        preferences.setServerAddress(server.getAddress());
        preferences.setEmployeeId(EMPLOYEE);
        preferences.setModuleName(MODULE, "Training");
    }

    /** The course row; columns and values alternate in the arguments. */
    public CourseFixture course(String... columnsAndValues) {
        // The defaults come first and the caller's pairs last, so ContentValues.put overwrites a
        // repeated key. For example, course("_attemptcount", "1") stores 1 in place of the default
        // 0.
        resolver.insert(UniversalTable.CONTENT_URI, values("_title", "Workplace Safety", "_likecount", "4",
                "_attemptlimit", "3", "_attemptcount", "0", "_resetlimit", "0", "_passingpoints", "6",
                "_points", "10", "_pointsscored", "0", "_unixtimestamp", "1700000000", columnsAndValues));
        return this;
    }

    public CourseFixture file(String id, String name, String type, boolean read, boolean access, String path) {
        // The booleans are stored as the strings "true" or "false". _priority reuses the id, so
        // files sort by their id.
        resolver.insert(FileInfoTable.CONTENT_URI, values("_fileid", id, "_name", name, "_type", type,
                "_isread", String.valueOf(read), "_isaccess", String.valueOf(access), "_remoteurlpath", path,
                "_remoteurl", "https://app.example/files/" + id, "_size", "12", "_priority", id));
        return this;
    }

    public CourseFixture question(String id, String type, String attemptCount) {
        // _order also reuses the id. attemptCount is the per-question count the screen checks.
        resolver.insert(QuestionUri.CONTENT_URI, values("_questionid", id, "_order", id, "_questiontype", type,
                "_attemptcount", attemptCount));
        return this;
    }

    public Intent intent() {
        Cursor cursor = resolver.query(UniversalTable.CONTENT_URI, null, "_moduleid=? AND _broadcastid=?",
                new String[]{MODULE, BROADCAST}, null);
        // Takes the first matching row, so course() must have inserted one before this is called.
        Universal universal = Universal.retrieveFromDatabase(cursor).get(0);
        return new Intent(ApplicationLoader.getAppContext(), CourseActivity.class).putExtra("id", BROADCAST)
                .putExtra("category", "training").putExtra("moduleId", MODULE)
                .putExtra("universal_object", universal);
    }

    /** Starts the screen and waits for the quiz status answer. */
    public CourseActivity start(Intent intent) {
        controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        // setup() shows a dialog while the quiz status request runs. Waiting for it to hide means
        // the server's answer has been applied before the test looks at the screen.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return controller.get();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds in all. Before each sleep it
     * idles the main looper, so callbacks posted by background work actually run.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final idle and check, so work posted during the last sleep still counts before the
        // wait fails.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /**
     * A String[] among the pairs is the caller's varargs from course() and is flattened two
     * entries at a time. For example, ("_title", "X", new String[]{"_isread", "true"}) puts both
     * pairs after the two id columns.
     */
    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        values.put("_moduleid", MODULE);
        values.put("_broadcastid", BROADCAST);
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i] instanceof String[]) {
                String[] more = (String[]) pairs[i];
                for (int j = 0; j < more.length; j += 2) {
                    values.put(more[j], more[j + 1]);
                }
            } else {
                values.put((String) pairs[i], (String) pairs[i + 1]);
                // Skips the value just consumed, so the next pass starts at a key.
                i++;
            }
        }
        return values;
    }
}
