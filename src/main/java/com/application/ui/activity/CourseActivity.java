/*
 * Shows one course as a list of its files, followed by optional Quiz and Feedback entries, opens
 * each entry in a matching viewer and tracks how much is done. onCreate resets the shared
 * CourseProgressState and reads the intent. Each onResume reloads the Universal record from the
 * content provider, rebuilds courseList and recomputes progress. updateProgress compares the
 * result with the first-visit baseline and passes it to checkCertificate, which picks a result
 * dialog from the status code on the Quiz entry. Item clicks reach openCourseItem, and a server
 * quiz-status reply can lock or unlock every file.
 */
package com.application.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.application.R;
import com.application.beans.Actions;
import com.application.beans.Course;
import com.application.beans.FileInfo;
import com.application.beans.MixPanel;
import com.application.beans.QuizQuestion;
import com.application.beans.ResponseListener;
import com.application.beans.Universal;
import com.application.ui.view.ObservableRecyclerView;
import com.application.ui.view.WrapLinearLayoutManager;
import com.application.utils.ApplicationLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import unnamed.ActionSender;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ContentUpdater;
import unnamed.CourseAdapter;
import unnamed.CourseProgressState;
import unnamed.FileDownloadTask;
import unnamed.FileInfoTable;
import unnamed.FileOpener;
import unnamed.InterstitialAdManager;
import unnamed.Logger;
import unnamed.ScreenTracker;
import unnamed.SnackbarType;
import unnamed.ToolbarStyler;
import unnamed.UiUtils;
import unnamed.UniversalTable;
import unnamed.oz3;
import unnamed.qz3;

/**
 * Every method reads and writes the public fields below. universal is the source record, and
 * courseList is the list derived from it, which the adapter and every launched activity receive.
 */
public class CourseActivity extends BaseActivity {
    public static final String TAG = CourseActivity.class.getSimpleName();
    public ImageView                       backButton;
    /**
     * lastClickTime and previousClickTime hold the last two click timestamps in milliseconds. The
     * item click debounce in setupItemClick compares them.
     */
    public long                            lastClickTime;
    public long                            previousClickTime;
    public Intent                          intent;
    public String                          broadcastId, category;
    public ObservableRecyclerView          recyclerView;
    public CourseAdapter                   adapter;
    public AppCompatTextView               titleView, percentageView;
    /**
     * Starts as an empty instance. readIntentExtras replaces it for the training and QuestionBank
     * categories, and reloadUniversal replaces it with the matching database row.
     */
    public Universal                       universal      = new Universal();
    /**
     * Cleared and refilled in place by buildCourseList. Indexes in this list are the adapter
     * positions used by every click and open method, with files first, then Quiz, then Feedback.
     */
    public ArrayList<Course>               courseList     = new ArrayList<>();
    public boolean                         isLiked        = false;
    public String                          title, likeCount;
    public Toolbar                         toolbar;
    /**
     * Null until reloadUniversal fills it once from the record. updateProgress treats "1" or
     * "true" as already read and sets "true" after it sends the read action.
     */
    public String                          isReadState    = null;
    /**
     * Both flags come from the launching intent. When either is set, the three back paths start
     * the intent from AppUtils.getBackIntent after finishing.
     */
    public boolean                         isFromNotification, isFromNotificationCenter;
    public String                          moduleId;
    public FrameLayout container;
    public WrapLinearLayoutManager layoutManager;
    public AppCompatTextView               moduleNameView;

    /**
     * Reads moduleId, so it has to run after readIntentExtras. It also assigns backButton, which
     * setupBackClick needs, and the toolbar that setupLoader styles.
     */
    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        moduleNameView = findViewById(R.id.moduleNameTextView);
        String moduleName = AppUtils.getModuleName(moduleId);
        moduleNameView.setText(moduleName);
        backButton = findViewById(R.id.backButton);
        setSupportActionBar(toolbar);
    }

    /**
     * Assigns recyclerView and its layout manager. It must run before setupAdapter, which sets the
     * adapter on that view.
     */
    public final void initViews() {
        container = findViewById(R.id.container);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.headerTitleTextView);
        percentageView = findViewById(R.id.percentageTextView);

        layoutManager = new WrapLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ApplicationLoader.getInstance().getPreferences().loadSettings();

    }

    /**
     * Copies the launch extras into fields. It finishes the activity with the close transition
     * when a required extra is missing, and otherwise starts the quiz status request.
     */
    public final void readIntentExtras() {
        intent = getIntent();
        if (intent != null) {
            try {
                AppUtils.logIntentExtras(TAG, intent);
                broadcastId = intent.getStringExtra("id");
                // getStringExtra returns null for an absent key, and calling toString on null
                // throws NullPointerException. The catch below then logs it and finishes the
                // activity.
                category = intent.getStringExtra("category").toString();
                isFromNotification = intent.getBooleanExtra("isFromNotification", false);
                isFromNotificationCenter = intent.getBooleanExtra("from_notification_center", false);
                moduleId = intent.getStringExtra("moduleId");
                // An empty or absent id or category closes the screen at once, so no status
                // request is made.
                if (TextUtils.isEmpty(broadcastId) || TextUtils.isEmpty(category)) {
                    finish();
                    UiUtils.applyCloseTransition(this);
                } else {
                    // Only these two categories replace universal with the parcelable extra. Any
                    // other category keeps the empty Universal from the field initializer until
                    // reloadUniversal runs.
                    if (category.equalsIgnoreCase("training") || category.equalsIgnoreCase("QuestionBank")) {
                        universal = intent.getParcelableExtra("universal_object");
                        if (intent.hasExtra("comingfrom")) {
                            int comingFrom = intent.getIntExtra("comingfrom", 0);
                            if (MixPanel.getInstance() != null) {
                                MixPanel.getInstance().screenVisitedDetails(moduleId, universal, comingFrom);
                            }
                        }
                    }
                    // The request is asynchronous. Its callbacks may run after onResume has
                    // already built courseList, which is why updateAccessAndReadState edits both
                    // universal and courseList.
                    fetchQuizStatus();
                }
            } catch (Exception ex) {
                Logger.logException(TAG, ex);
                finish();
                UiUtils.applyCloseTransition(this);
            }
        }
    }

    /**
     * When no network is available nothing is sent, and the stored access and read flags stay as
     * they are.
     */
    public final void fetchQuizStatus() {
        try {
            if (AppUtils.isNetworkAvailable()) {
                JsonObject requestBody = new JsonObject();
                requestBody.addProperty("EmployeeID", ApplicationLoader.getInstance().getPreferences().getEmployeeId());
                requestBody.addProperty("ModuleID", moduleId);
                requestBody.addProperty("BroadcastID", broadcastId);
                // The request body carries the employee, module and broadcast ids. Each callback
                // hides the progress dialog before doing anything else.
                ApiClient.getInstance().sendRequest(this, 1, "https://app.example/api/quiz/status", requestBody.toString(), true, "Loading past progress...", new ResponseListener() {
                    @Override
                    public void onFailureResponse(String response) {
                        try {
                            AppUtils.hideProgressDialog();
                            String message = AppUtils.getErrorMessage(response);
                            UiUtils.showErrorMessage(CourseActivity.this, message);
                        } catch (Exception ex) {
                            Logger.logException(TAG, ex);
                        }
                    }

                    @Override
                    public void onSuccessResponse(String response) {
                        try {
                            AppUtils.hideProgressDialog();
                            if (AppUtils.isSuccessResponse(response)) {
                                JsonObject responseObject = new JsonParser().parse(response).getAsJsonObject();
                                if (responseObject.has("data")) {
                                    JsonObject data = responseObject.get("data").getAsJsonObject();
                                    boolean isQuizStarted = false;
                                    // A null or absent QuizStarted field counts as not started.
                                    // Only "1" or "true", in any letter case, counts as started.
                                    if (data.has("QuizStarted") && !data.get("QuizStarted").isJsonNull()) {
                                        String quizStarted = data.get("QuizStarted").getAsString();
                                        if (quizStarted.equalsIgnoreCase("1") || quizStarted.equalsIgnoreCase("true")) {
                                            // Quiz already started: lock the files and mark them read
                                            updateAccessAndReadState(1);
                                            isQuizStarted = true;
                                        }
                                    }
                                    // Passed is read only when the quiz has not started, so one
                                    // reply can never both lock and unlock the files.
                                    if (data.has("Passed") && !isQuizStarted && !data.get("Passed").isJsonNull()) {
                                        String passed = data.get("Passed").getAsString();
                                        if (passed.equalsIgnoreCase("0") || passed.equalsIgnoreCase("false")) {
                                            String attemptCountValue = universal.getAttemptCount();
                                            String resetLimitValue = universal.getResetLimit();
                                            int attemptCount;
                                            // An empty attempt count or reset limit is treated as
                                            // 0, and a limit of 0 never triggers the reset below.
                                            if (!TextUtils.isEmpty(attemptCountValue)) {
                                                attemptCount = Integer.parseInt(attemptCountValue);
                                            } else {
                                                attemptCount = 0;
                                            }
                                            int resetLimit = 0;
                                            if (!TextUtils.isEmpty(resetLimitValue)) {
                                                resetLimit = Integer.parseInt(resetLimitValue);
                                            }
                                            // Reset limit reached: unlock the files and clear their read state
                                            if (resetLimit > 0 && attemptCount > 1 && resetLimit % attemptCount == 0) {
                                                updateAccessAndReadState(2);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Logger.logException(TAG, ex);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Applies the toolbar style through ToolbarStyler, so it needs the toolbar that initToolbar
     * assigned.
     */
    public final void setupLoader() {
        try {
            ApplicationLoader.getInstance().getPreferences().loadSettings();
            ToolbarStyler.getInstance(CourseActivity.this).apply(this, this, toolbar);
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Refreshes universal from the content provider so that changes written by child activities
     * show up. It then caches title, like state and like count, and pushes the title to the
     * header.
     */
    public final void reloadUniversal() {
        try {
            if (universal != null) {
                // The row is chosen by the module id and broadcast id of the current universal, so
                // those ids must already be set.
                Cursor cursor = getContentResolver().query(UniversalTable.CONTENT_URI, null, "_moduleid=? AND _broadcastid=?", new String[]{universal.getModuleID(), universal.getBroadcastID()}, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        // The first matching row replaces the whole object, including the file and
                        // question lists that buildCourseList reads. With zero rows the current
                        // object is kept.
                        universal = Universal.retrieveFromDatabase(cursor).get(0);
                    } else {
                        cursor.close();
                    }
                }
                title = universal.getTitle();
                universal.getViewCount();
                isLiked = universal.getIsLike();
                universal.getIsRead();
                // Filled only while still empty. Later reloads keep the earlier value, including
                // the "true" that updateProgress writes after sending the read action.
                if (TextUtils.isEmpty(isReadState)) {
                    isReadState = String.valueOf(universal.getIsRead());
                }
                likeCount = universal.getLikeCount();
                updateTitle();
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * Applies one state to every file, both in universal's FileInfo list and in each non-quiz,
     * non-feedback Course, and writes each Course to the file table. State 1 locks the file and
     * marks it read. State 2 unlocks it and marks it unread. Any other value, such as the 3 that
     * openCourseItem passes, only locks the file and leaves the read flag as it was.
     */
    public final void updateAccessAndReadState(int fileState) {
        try {
            for (int i = 0; i < universal.getmArrayListFileInfo().size(); i++) {
                // Access is cleared first for every file. Values other than 1 or 2 therefore still
                // end up locked.
                universal.getmArrayListFileInfo().get(i).setIsAccess("false");
                if (fileState == 1) {
                    universal.getmArrayListFileInfo().get(i).setIsAccess("false");
                    universal.getmArrayListFileInfo().get(i).setIsRead("true");
                }
                if (fileState == 2) {
                    universal.getmArrayListFileInfo().get(i).setIsAccess("true");
                    universal.getmArrayListFileInfo().get(i).setIsRead("false");
                }
            }
            ContentResolver resolver = getContentResolver();
            for (int i = 0; i < courseList.size(); i++) {
                // Appending "" turns a null type into the string "null", so the equalsIgnoreCase
                // checks cannot throw.
                String fileType = courseList.get(i).getmFileType() + "";
                if (!fileType.equalsIgnoreCase("quiz") && !fileType.equalsIgnoreCase("feedback")) {
                    // Each write carries _fileid next to the new _isaccess and, for states 1 and
                    // 2, _isread values.
                    ContentValues values = new ContentValues();
                    values.put("_fileid", courseList.get(i).getmFileID());
                    courseList.get(i).setAccess(false);
                    values.put("_isaccess", "false");
                    if (fileState == 1) {
                        courseList.get(i).setRead(true);
                        values.put("_isread", "true");
                    }
                    if (fileState == 2) {
                        courseList.get(i).setAccess(true);
                        values.put("_isaccess", "true");
                        courseList.get(i).setRead(false);
                        values.put("_isread", "false");
                    }
                    ContentUpdater.getInstance().update(ApplicationLoader.getAppContext(), resolver, FileInfoTable.CONTENT_URI, values, false, "", null);
                }
            }
            // adapter stays null until setupAdapter runs. In that case only the data changes here
            // and the list shows the change when it is next drawn.
            if (adapter != null) {
                adapter.updateItems(courseList);
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);

        }
    }

    /**
     * Turns each FileInfo of universal into a Course in list order, then appends the quiz and
     * feedback entries. Any exception stops the build and is logged, which can leave a partial
     * list.
     */
    public final void buildCourseList() {
        try {
            // Clearing is required because onResume rebuilds the list on every return. Without it
            // the entries would repeat.
            courseList.clear();
            ArrayList<FileInfo> list = universal.getmArrayListFileInfo();
            for (int i = 0; i < list.size(); i++) {
                FileInfo info = list.get(i);
                Course course = new Course();
                course.setmModuleID(info.getModuleID());
                course.setmBroadcastID(info.getBroadcastID());
                course.setmFileID(info.getFileID());
                course.setRead(info.getIsRead());
                course.setAccess(info.getIsAccess());
                course.setmName(info.getName());
                course.setmFilePath(info.getRemoteURLPath());
                course.setmFileLink(info.getRemoteURL());
                course.setmURL(info.getRemoteURL());
                course.setmFileType(info.getType());
                course.setmFileSize(info.getSize());
                course.setIsNoActionAttemptsInHandExhaustPass(0);
                // 0 means no action
                // 1 means attempts in hand
                // 2 means attempts exhausted without pass
                // 3 means passed
                // 4 means no passing points set
                courseList.add(course);
                try {
                    int fileType = AppUtils.getFileTypeCode(course.getmFileType());
                    if (fileType == 28) {
                        course.getmFileLink().contains("https://moodle");
                    }
                } catch (Exception ex) {
                    Logger.logException(TAG, ex);
                }
            }
            // Quiz and Feedback are appended after all files. openCourseItem relies on that order
            // when it checks which items before them have been read.
            addQuizAndFeedbackItems();
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }

    }

    /**
     * The order matters. The reload must come first so the list is built from fresh data, the
     * adapter is touched only when there is at least one item, and progress is computed from the
     * rebuilt list.
     */
    public final void refreshCourseData() {
        try {
            reloadUniversal();
            buildCourseList();
            if (courseList.size() > 0) {
                setupAdapter();
            }
            updateProgress();
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }
    }

    /**
     * Scans universal's questions. Any question not of type feedback adds one Quiz entry, and any
     * feedback question adds one Feedback entry. The Quiz entry carries a read flag, a status code
     * from 0 to 4 and an optional score label.
     */
    public final void addQuizAndFeedbackItems() {
        int isQuiz = 0;
        int isFeedback = 0;
        int feedbackAttempts = 0;
        ArrayList<QuizQuestion> questions = universal.getmArrayListQuestions();
        for (int i = 0; i < questions.size(); i++) {
            QuizQuestion q = questions.get(i);
            if (q.getQuestionType().equalsIgnoreCase("feedback")) {
                isFeedback = 1;
                // When several feedback questions exist, the last one's attempt count wins. A
                // non-numeric count throws NumberFormatException, which ends this method and is
                // logged by buildCourseList, so neither entry is added.
                feedbackAttempts = Integer.parseInt(q.getAttemptCount());
            } else {
                isQuiz = 1;
            }
        }
        if (isQuiz == 1) {
            Course course = new Course();
            course.setmModuleID(universal.getModuleID());
            course.setmBroadcastID(universal.getBroadcastID());
            // These entries are not files. Their file id is "0", they have no path or URL, and
            // they are always accessible.
            course.setmFileID("0");
            course.setAccess(true);
            course.setmName("Quiz");
            course.setmFilePath(null);
            course.setmFileLink(null);
            course.setmURL(null);
            course.setmFileType("quiz");
            // Each getter value is turned into a string and parsed. Any non-numeric value throws
            // out of this method into buildCourseList's handler.
            int attemptLimit = Integer.parseInt("" + universal.getAttemptLimit());
            int attemptCount = Integer.parseInt("" + universal.getAttemptCount());
            int resetLimit = Integer.parseInt("" + universal.getResetLimit());
            boolean isResetStateAchieved = false;
            try {
                Logger.debug(TAG, "1233");
                boolean isPassedOnce = universal.getIsPassedOnce();
                if (!isPassedOnce) {
                    Logger.debug(TAG, "1234");
                    Logger.debug(TAG, resetLimit + " ::: " + attemptCount);
                    // Reset applies only when the quiz was never passed. Example: resetLimit 4 and
                    // attemptCount 2 give 4 % 2 = 0, so the reset applies. attemptCount 3 gives 1,
                    // so it does not.
                    if (resetLimit > 0 && attemptCount > 1) {
                        Logger.debug(TAG, (resetLimit % attemptCount) + "");
                        if ((resetLimit % attemptCount) == 0) {
                            isResetStateAchieved = true;
                            Logger.debug(TAG, "isResetStateAchieved " + isResetStateAchieved);
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.logException(TAG, ex);
            }
            // After a reset the quiz counts as not done, so progress drops. Otherwise any recorded
            // attempt makes the quiz count as read.
            if (isResetStateAchieved) {
                course.setRead(false);
            } else {
                if (attemptCount > 0) {
                    course.setRead(true);
                } else {
                    course.setRead(false);
                }
            }
            course.setIsNoActionAttemptsInHandExhaustPass(0);
            int passingPoints = Integer.parseInt("" + universal.getPassingPoints());
            int pointsScored = Integer.parseInt("" + universal.getPointsScored());
            int totalPoints = Integer.parseInt("" + universal.getPoints());
            // Examples of the status code. Passing points 0 give 4. Passing 50, scored 60 and 2
            // attempts give 3, while 0 attempts leave 0. Scored 40 with limit 3 gives 1 after 2
            // attempts and 2 after 3 attempts. A limit of 0 always gives 1.
            if (passingPoints <= 0) {
                course.setIsNoActionAttemptsInHandExhaustPass(4);
            } else if (pointsScored >= passingPoints) {
                if (attemptCount > 0) {
                    course.setIsNoActionAttemptsInHandExhaustPass(3);
                }
            } else if (pointsScored < passingPoints) {
                if (attemptLimit > 0) {
                    if (attemptCount < attemptLimit) {
                        course.setIsNoActionAttemptsInHandExhaustPass(1);
                    } else {
                        course.setIsNoActionAttemptsInHandExhaustPass(2);
                    }
                } else {
                    course.setIsNoActionAttemptsInHandExhaustPass(1);
                }
            }
            float quizScorePercent = 0.0f;
            if (totalPoints > 0) {
                try {
                    // The division is integer division before conversion to float. 7 of 9 points
                    // gives 700 / 9 = 77, so the result is 77.0, not 77.8.
                    quizScorePercent = (pointsScored * 100) / totalPoints;
                } catch (Exception ex) {
                    Logger.logException(TAG, ex);
                }
            }
            if (attemptCount > 0 && totalPoints > 0) {
                // With "%.0f" the 77.0 above becomes the label "(Score: 77%)". No label is set
                // before the first attempt.
                course.setmQuizScorePer("(Score: " + String.format(Locale.ENGLISH, "%.0f", (quizScorePercent)) + "%)");
            }
            // A reset clears the label, even when one was set just above.
            if (isResetStateAchieved) {
                course.setmQuizScorePer("");
            }
            courseList.add(course);
        }
        if (isFeedback == 1) {
            Course course = new Course();
            course.setmModuleID(universal.getModuleID());
            course.setmBroadcastID(universal.getBroadcastID());
            course.setmFileID("0");
            course.setAccess(true);
            course.setmName("Feedback");
            course.setmFilePath(null);
            course.setmFileLink(null);
            course.setmURL(null);
            course.setmFileType("feedback");
            // Feedback counts as read once its question records at least one attempt.
            // openCourseItem then refuses to open it again.
            if (feedbackAttempts > 0) {
                course.setRead(true);
            } else {
                course.setRead(false);
            }
            course.setIsNoActionAttemptsInHandExhaustPass(0);
            courseList.add(course);
        }
    }

    /**
     * Downloads the item's remote file to its local path, then opens it. When offline it shows a
     * no-connection snackbar instead.
     */
    public final void downloadFile(final int position, final int fileType) {
        try {
            if (AppUtils.isNetworkAvailable()) {
                // The stored size is parsed as a long. A non-numeric size throws, is logged, and
                // no download starts.
                FileDownloadTask fileTask = new FileDownloadTask(CourseActivity.this, false, false, courseList.get(position).getmFileLink(), courseList.get(position).getmFilePath(), fileType, Long.parseLong(courseList.get(position).getmFileSize()), TAG);
                fileTask.execute();
                fileTask.setOnCompleteListener(new FileDownloadTask.OnCompleteListener() {
                    @Override
                    public void onComplete(boolean success) {
                        // The callback can arrive after the screen is gone, so all UI work is
                        // skipped once the activity is destroyed.
                        if (!isDestroyed()) {
                            if (success) {
                                // A download reported as successful but with no file at the path
                                // falls through to the error message, the same as a failure.
                                if (fileExists(courseList.get(position).getmFilePath())) {
                                    Logger.debug(TAG, courseList.get(position).getmFilePath());
                                    openCourseItem(fileType, position);
                                    return;
                                }
                            }
                            UiUtils.showMessage(CourseActivity.this, getResources().getString(R.string.error_could_not_access_file));
                        }
                    }
                });
            } else {
                AppUtils.showSnackbar(CourseActivity.this, container, getResources()
                        .getString(R.string.message_no_connection), SnackbarType.NO_CONNECTION);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    public final void updateTitle() {
        try {
            titleView.setText(title);
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }
    }

    /**
     * Computes the share of read entries, shows it in the header and tracks it in
     * CourseProgressState. It may also send the one-time read action and, under the conditions
     * near the end, call checkCertificate.
     */
    public final void updateProgress() {
        try {
            float completedFilesCount = 0.0f;
            boolean isQuiz = false;
            boolean isFolder = false;
            if (courseList != null) {
                for (int i = 0; i < courseList.size(); i++) {
                    // Quiz and Feedback entries count in both the numerator and the total, the
                    // same as files.
                    if (courseList.get(i).isRead()) {
                        completedFilesCount++;
                    }
                    int type = AppUtils.getFileTypeCode(courseList.get(i).getmFileType());
                    if (type == 11) {
                        isQuiz = true;
                    } else if (type == 10) {
                        isFolder = true;
                    }
                }
            }
            int totalCount = courseList != null ? courseList.size() : 0;
            float completionPercentage;
            if (totalCount == 0) {
                percentageView.setText("0%");
                completionPercentage = 0;
            } else {
                // Rounded half up to a whole number. 2 of 3 read gives 66.67, so 67. 3 of 4 read
                // gives 75.
                completionPercentage = BigDecimal.valueOf(completedFilesCount * 100 / (float) totalCount)
                        .setScale(0, BigDecimal.ROUND_HALF_UP)
                        .floatValue();
                if (completionPercentage > 0.0f) {
                    if (completionPercentage > 100) {
                        completionPercentage = 100;
                    }
                }
                String percentageText = String.valueOf(completionPercentage);
                // String.valueOf of 67.0f is "67.0", so the header shows "67%".
                if (percentageText.contains(".")) {
                    percentageText = percentageText.substring(0, percentageText.lastIndexOf("."));
                }
                percentageView.setText(percentageText + "%");
                // When an entry of type code 10 exists, the stored value counts one extra
                // completed entry, while the header keeps the unadjusted number. Example: 2 of 3
                // read shows 67%, and (2 + 1) * 100 / 3 = 100 is stored.
                if (isFolder) {
                    completionPercentage = BigDecimal.valueOf((completedFilesCount + 1) * 100 / (float) totalCount)
                            .setScale(0, BigDecimal.ROUND_HALF_UP)
                            .floatValue();
                    if (completionPercentage > 100) {
                        completionPercentage = 100;
                    }
                }
                // On the first visit the values become the baseline. onCreate sets the flag and
                // onStop clears it, so later resumes compare against the baseline.
                if (CourseProgressState.getInstance().isFirstVisit()) {
                    CourseProgressState.getInstance().setProgress(completionPercentage+"");
                    Logger.debug(TAG,CourseProgressState.getInstance().getProgress()+" Setting progress >>>>>");
                    if (isQuiz) {
                        CourseProgressState.getInstance().setQuizPercentage(getQuizScorePercent()+"");
                        Logger.debug(TAG,CourseProgressState.getInstance().getQuizPercentage()+" Setting Q percentage >>>>>");
                    }
                } else {
                    // The comparison is between strings. For example, a stored "75.0" against a
                    // new 100.0 marks the state changed.
                    if (!CourseProgressState.getInstance().getProgress().equalsIgnoreCase(""+completionPercentage)) {
                        CourseProgressState.getInstance().setChanged(true);
                        Logger.debug(TAG,CourseProgressState.getInstance().getProgress()+" Changed detected progress >>>>>"+completionPercentage);
                    }
                    if (isQuiz) {
                        if (!CourseProgressState.getInstance().getQuizPercentage().equalsIgnoreCase(""+getQuizScorePercent())) {
                            CourseProgressState.getInstance().setChanged(true);
                            Logger.debug(TAG,CourseProgressState.getInstance().getQuizPercentage()+" Changed detected quiz>>>>>"+getQuizScorePercent());
                        }
                    }
                }
            }
            // The read action applies only to courses with no quiz entry that reach 100%.
            // ActionSender.isReadActionSent is static, and setupItemClick clears it before each
            // item opens.
            if (completionPercentage >= 100) {
                if (!isQuiz) {
                    if (!ActionSender.isReadActionSent) {
                        if (isReadState == null) {
                            isReadState = "";
                        }
                        if (shouldSendReadAction(isReadState.equalsIgnoreCase("1") || isReadState.equalsIgnoreCase("true"))) {
                            ActionSender.sendAction(broadcastId, moduleId, category, Actions.getInstance().getRead(), "");
                            isReadState = "true";
                        }
                        // The flag is set even when shouldSendReadAction declines, so the decision
                        // is made once per cycle. The course row is still marked read in the
                        // table.
                        ActionSender.isReadActionSent = true;
                        ContentValues values = new ContentValues();
                        values.put("_moduleid", moduleId);
                        values.put("_broadcastid", broadcastId);
                        values.put("_isread", String.valueOf(true));
                        ContentUpdater.getInstance().update(this, getContentResolver(), UniversalTable.CONTENT_URI, values, false, "", null);
                    }
                }
            }
            // On a return visit with a change, the new percentage replaces the baseline and the
            // certificate check runs. Otherwise the check runs only when the quiz-attempted
            // preference is set.
            if (!CourseProgressState.getInstance().isFirstVisit() && CourseProgressState.getInstance().isChanged()) {
                CourseProgressState.getInstance().setProgress("" + completionPercentage);
            } else if (!ApplicationLoader.getInstance().getPreferences().isQuizAttempted()) {
                return;
            }
            checkCertificate(completionPercentage, isQuiz);

        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * The first call creates the adapter over courseList, attaches it to the view and wires item
     * clicks. Later calls only ask every row to redraw.
     */
    public final void setupAdapter() {
        try {
            if (adapter == null) {
                adapter = new CourseAdapter(this, courseList);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
                RecyclerView.Adapter wrappedAdapter;
                // When list animation is enabled, the adapter is passed through oz3 and then qz3,
                // and that result is set on the view. refreshAdapterItems notifies whatever
                // recyclerView.getAdapter returns.
                if (UiUtils.isListAnimationEnabled()) {
                    oz3 animationAdapter = new oz3(adapter);
                    wrappedAdapter = new qz3(animationAdapter);
                    recyclerView.setAdapter(wrappedAdapter);
                } else {
                    wrappedAdapter = adapter;
                    recyclerView.setAdapter(wrappedAdapter);
                }
                // Clicks are wired only once, when the adapter is created, because later calls
                // take the refresh branch.
                setupItemClick();
            } else {
                refreshAdapterItems(-1, true);
            }
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }


    }

    /**
     * Defers an adapter notification by posting it to a Handler. A position of -1 means all rows.
     * With isFullyRefresh set, a single position is redrawn when it is within the item count.
     * Without it, position 0 is never redrawn, and the all-rows case is skipped for an empty list.
     */
    public final void refreshAdapterItems(final int position, final boolean isFullyRefresh) {
        try {
            // new Handler() binds to the calling thread's Looper. The notification therefore runs
            // after the current callback, such as onResume, returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (position != -1 && isFullyRefresh) {
                            if (recyclerView.getAdapter().getItemCount() >= position) {
                                recyclerView.getAdapter().notifyItemChanged(position);
                            }
                        } else if (position == -1 && isFullyRefresh) {
                            recyclerView.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
                        } else if (position != -1) {
                            if (recyclerView.getAdapter().getItemCount() >= position) {
                                if (position > 0) {
                                    recyclerView.getAdapter().notifyItemChanged(position);
                                }
                            }
                        } else {
                            if (adapter.getItemCount() > 0) {
                                recyclerView.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
                            }
                        }
                    } catch (Exception exception) {
                        Logger.logException(TAG, exception);
                    }
                }
            });
        } catch (Exception exception) {
            Logger.logException(TAG, exception);

        }
    }

    /**
     * Moves the view left and right by 25, then 15, then 6 pixels and back to 0 over one second,
     * so the shake dies down.
     */
    public void scaleViewShakeHorizontal(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(1000)
                .start();
    }

    /**
     * Sets the flag both in memory and in the course row. Later checks in this session, and after
     * the next reload, then see the certificate dialog as already shown.
     */
    public final void markCertificateDialogViewed() {
        try {
            universal.setIsViewedCertificateDialog("1");
            ContentValues values = new ContentValues();
            values.put("_moduleid", universal.getModuleID());
            values.put("_broadcastid", universal.getBroadcastID());
            values.put("_isviewedcertificatedialog", "1");
            ContentUpdater.getInstance().update(this, getContentResolver(), UniversalTable.CONTENT_URI, values, false, "", null);
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Uses integer division like addQuizAndFeedbackItems does. 45 of 60 gives 75.0, and 2 of 3
     * gives 66.0. Zero total points gives 0.0.
     */
    public float getQuizScorePercent() {
        int pointsScored = Integer.parseInt("" + universal.getPointsScored());
        int totalPoints = Integer.parseInt("" + universal.getPoints());
        float quizScorePercent = 0.0f;
        if (totalPoints > 0) {
            try {
                quizScorePercent = (pointsScored * 100) / totalPoints;
            } catch (Exception ex) {
                Logger.logException(TAG, ex);
            }
        }
        return quizScorePercent;
    }

    /**
     * Chooses the completion dialog. It does nothing below 100%. A certificate percentage of -1
     * disables the certificate messages, and any higher value enables them. Quiz courses use the
     * Quiz entry's status code, and other courses use the certificate flags alone.
     */
    public final void checkCertificate(float completionPercentage, boolean isQuiz) {
        Logger.debug(TAG, "Attempt tag " + ApplicationLoader.getInstance().getPreferences().isQuizAttempted());
        Logger.debug(TAG, "Attempt tag  mProgress :" + completionPercentage);
        Logger.debug(TAG, "Attempt tag  PassingPercentage :" + universal.getCertificatePassingPercentage());
        Logger.debug(TAG, "Attempt tag IsViewedCertificateDialog :" + universal.getIsViewedCertificateDialog());
        Logger.debug(TAG, "Attempt tag PassingPoints :" + universal.getPassingPoints());
        Logger.debug(TAG, "Attempt tag PointsScored :" + universal.getPointsScored());
        Logger.debug(TAG, "Attempt tag Got Points :" + universal.getPoints());
        Logger.debug(TAG, "Attempt tag FeedbacksCount :" + universal.getFeedbacksCount());
        if (completionPercentage < 100) {
            return;
        }
        // This parse sits outside any try. A non-numeric value throws back to updateProgress,
        // which logs it.
        boolean isCertificateStateEnabled = Integer.parseInt(universal.getCertificatePassingPercentage()) > -1;
        if (isQuiz) {
            // The quiz-attempted preference works as a one-shot trigger. It is cleared here, so
            // the quiz dialog shows once per attempt.
            if (!ApplicationLoader.getInstance().getPreferences().isQuizAttempted()) {
                return;
            }
            ApplicationLoader.getInstance().getPreferences().setQuizAttempted(false);
            if (completionPercentage >= 100) {
                String tempTitle = "", tempMessage = "";
                try {
                    if (courseList != null) {
                        for (int i = 0; i < courseList.size(); i++) {
                            int type = AppUtils.getFileTypeCode(courseList.get(i).getmFileType());
                            if (type == 11) {
                                Course course = courseList.get(i);
                                if (course.getmName().equalsIgnoreCase("Quiz")) {
                                    Logger.debug(TAG, "CODE " + course.getIsNoActionAttemptsInHandExhaustPass());
                                    // Code 0 shows nothing. Codes 1 and 2 show the attempt dialog
                                    // with a shake and no confetti. Code 4 shows the
                                    // no-passing-points message, and code 3 is handled below.
                                    switch (course.getIsNoActionAttemptsInHandExhaustPass()) {
                                        case 0:
                                            break;
                                        case 1:
                                            CourseProgressState.getInstance().setChanged(false);
                                            tempTitle = getResources().getString(R.string.quiz_attempt_title);
                                            tempMessage = getResources().getString(R.string.attempt_in_hand_message);
                                            showResultDialog(tempTitle, tempMessage, R.drawable.ic_attempt_hand, false, true);
                                            break;
                                        case 2:
                                            CourseProgressState.getInstance().setChanged(false);
                                            tempTitle = getResources().getString(R.string.quiz_attempt_title);
                                            tempMessage = getResources().getString(R.string.exhausted_attempt_without_pass_message);
                                            showResultDialog(tempTitle, tempMessage, R.drawable.ic_attempt_hand, false, true);
                                            break;
                                        case 3:
                                            // With certificates disabled, a pass shows the trophy
                                            // dialog, and continue moves on to the next list
                                            // entry.
                                            if (!isCertificateStateEnabled) {
                                                CourseProgressState.getInstance().setChanged(false);
                                                tempTitle = getResources().getString(R.string.congratulations_string);
                                                tempMessage = getResources().getString(R.string.exhausted_attempt_with_pass_message);
                                                showResultDialog(tempTitle, tempMessage, R.drawable.ic_trophy, true, false);
                                                continue;
                                            }
                                            if (!universal.getIsViewedCertificateDialog()) {
                                                float certificatePassingPercentage = Float.valueOf(universal.getCertificatePassingPercentage());
                                                float quizScorePercent = getQuizScorePercent();//Calculating quiz percentage
                                                Logger.debug(TAG, "Quiz percentage : " + quizScorePercent);
                                                Logger.debug(TAG, "Quiz passing percentage : " + certificatePassingPercentage);
                                                Logger.debug(TAG, CourseProgressState.getInstance().getQuizPercentage());
                                                // Two scores are checked against the threshold: the
                                                // current one and the one stored on the first visit.
                                                // Example: threshold 80, stored "60.0" and current
                                                // 85 give the achievement message, and the dialog is
                                                // marked viewed. A stored "90.0" gives the plain
                                                // pass message.
                                                if (quizScorePercent >= certificatePassingPercentage) {
                                                    if (Float.valueOf(CourseProgressState.getInstance().getQuizPercentage()) >= certificatePassingPercentage) {
                                                        CourseProgressState.getInstance().setChanged(false);
                                                        tempTitle = getResources().getString(R.string.congratulations_string);
                                                        tempMessage = getResources().getString(R.string.exhausted_attempt_with_pass_message);
                                                    } else {

                                                        markCertificateDialogViewed();//Marking Certificate dialog has seen
                                                        CourseProgressState.getInstance().setChanged(false);
                                                        tempTitle = getResources().getString(R.string.congratulations_string);
                                                        tempMessage = getResources().getString(R.string.complted_with_achivement);
                                                    }

                                                } else {
                                                    CourseProgressState.getInstance().setChanged(false);
                                                    tempTitle = getResources().getString(R.string.congratulations_string);
                                                    tempMessage = getResources().getString(R.string.exhausted_attempt_with_pass_message);
                                                }
                                                showResultDialog(tempTitle, tempMessage, R.drawable.ic_trophy, true, false);
                                            } else {
                                                CourseProgressState.getInstance().setChanged(false);
                                                tempTitle = getResources().getString(R.string.congratulations_string);
                                                tempMessage = getResources().getString(R.string.exhausted_attempt_with_pass_message);
                                                showResultDialog(tempTitle, tempMessage, R.drawable.ic_scrap, true, false);
                                            }
                                            break;
                                        case 4:
                                            CourseProgressState.getInstance().setChanged(false);
                                            tempTitle = getResources().getString(R.string.congratulations_string);
                                            tempMessage = getResources().getString(R.string.contnet_not_available_message_string);
                                            showResultDialog(tempTitle, tempMessage, R.drawable.ic_scrap, true, false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    // Missing resources and bad number formats are caught separately here, but
                    // each only prints the stack trace.
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            String tempTitle = "", tempMessage = "";
            int drawable = 0;
            boolean shakeAnim = false, startConfetti = true;
            // Only the first completion with certificates enabled shows the trophy and marks the
            // dialog viewed. Every other completion shows the scrap icon with a shake. Confetti
            // always plays in this branch.
            if (isCertificateStateEnabled) {
                if (!universal.getIsViewedCertificateDialog()) {
                    markCertificateDialogViewed();
                    CourseProgressState.getInstance().setChanged(false);
                    tempTitle = getResources().getString(R.string.congratulations_string);
                    tempMessage = getResources().getString(R.string.exhausted_attempt_with_pass_message_sub);
                    drawable = R.drawable.ic_trophy;
                } else {
                    CourseProgressState.getInstance().setChanged(false);
                    tempTitle = getResources().getString(R.string.congratulations_string);
                    tempMessage = getResources().getString(R.string.module_completed_without_certificate);
                    drawable = R.drawable.ic_scrap;
                    shakeAnim = true;
                }
            } else {
                CourseProgressState.getInstance().setChanged(false);
                tempTitle = getResources().getString(R.string.congratulations_string);
                tempMessage = getResources().getString(R.string.module_completed_without_certificate);
                drawable = R.drawable.ic_scrap;
                shakeAnim = true;
            }
            showResultDialog(tempTitle, tempMessage, drawable, startConfetti, shakeAnim);
        }
    }

    /**
     * Builds and shows a non-cancelable result dialog with an icon, title and message. It can
     * shake the icon and start two confetti streams. The OK button closes it, and a timer closes
     * it after five seconds.
     */
    public final void showResultDialog(String tempTitle, String tempMessage, int drawable, boolean startConfetti, boolean shakeAnim) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The screen size in pixels places the confetti emitters.
        int height = size.y;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView;
        dialogView = getLayoutInflater().inflate(R.layout.custom_compatcated_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AppCompatTextView buttonOk = dialogView.findViewById(R.id.button);
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
        TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
        imageView.setImageResource(drawable);
        titleTextView.setText(tempTitle);
        messageTextView.setText(tempMessage);
        KonfettiView viewLeft = dialogView.findViewById(R.id.viewKonfetti);
        KonfettiView viewRight = dialogView.findViewById(R.id.viewKonfetti2);
        if (shakeAnim) {
            scaleViewShakeHorizontal(imageView);
        }
        if (startConfetti) {
            ParticleSystem leftAngled = viewLeft.build();
            leftAngled.addColors(Color.RED, Color.BLUE);
            leftAngled.setDirection(0.0, 359.0);
            leftAngled.setSpeed(1f, 5f);
            leftAngled.setFadeOutEnabled(true);
            leftAngled.setTimeToLive(3000L);
            leftAngled.addShapes(Shape.RECT, Shape.CIRCLE);
            leftAngled.addSizes(new Size(12, 5f));
            // The left emitter sits at 10% of the width and 35% of the height. On a 1080 x 1920
            // screen that is (108, 672). The right emitter sits at 90% of the width minus 50,
            // which is 922.
            leftAngled.setPosition(width * 0.1f, height * 0.35f);
            leftAngled.streamFor(50, 1000L);

            ParticleSystem rightAngled = viewRight.build();
            rightAngled.addColors(Color.RED, Color.BLUE);
            rightAngled.setDirection(0.0, 359.0);
            rightAngled.setSpeed(1f, 5f);
            rightAngled.setFadeOutEnabled(true);
            rightAngled.setTimeToLive(3000L);
            rightAngled.addShapes(Shape.RECT, Shape.CIRCLE);
            rightAngled.addSizes(new Size(10, 5f));
            rightAngled.setPosition((width * 0.9f) - 50, height * 0.35f);
            rightAngled.streamFor(50, 1000L);
            viewLeft.setVisibility(View.VISIBLE);
            viewRight.setVisibility(View.VISIBLE);
        }
        final AlertDialog customDialog = builder.create();
        // Both close paths reset the confetti views before dismissing, which stops any particles
        // still streaming.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewLeft.reset();
                viewRight.reset();
                customDialog.dismiss();
            }
        });
        customDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation129;
        customDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customDialog.show();

        // The dialog closes by itself after 5 * 1000 = 5000 ms, even when OK was not pressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewLeft.reset();
                viewRight.reset();
                customDialog.dismiss();
            }
        }, 5 * 1000);
    }

    /**
     * Records an attempt with score "0", then shows the time-limit message. When canAttemptQuiz
     * still allows attempts, a restart note replaces the resource text. When it does not,
     * canAttemptQuiz shows its own limit message first.
     */
    public final void showTimeLimitMessage(int position) {
        try {
            updateAttemptCount(position, "0");
            String message = getResources().getString(R.string.time_limit_message);
            if (canAttemptQuiz(position)) {
                message = "Time Limit for Quiz is Up! Your quiz timer will restart in your next attempt.";
            }
            UiUtils.showMessage(CourseActivity.this, message);
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Returns false on every path. In openCourseItem the quiz therefore opens based on
     * canAttemptQuiz alone.
     */
    public final boolean isQuizTimeUp(int position) {
        try {
            int timeSpent = Integer.parseInt("" + "0");
            int timeLimit = Integer.parseInt("" + universal.getTimeLimit());
            if ((timeLimit > 0) && (timeSpent + 0) >= timeLimit) {
                showTimeLimitMessage(position);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
        return false;
    }

    /**
     * A limit of 0 means unlimited attempts. Example: limit 3 with count 3 shows "You already
     * attempted 3 from Attempt Limit 3" and returns false. A value that fails to parse is logged
     * and allows the attempt.
     */
    public final boolean canAttemptQuiz(int position) {
        try {
            universal.getPassingPoints();
            String attemptLimit = "" + universal.getAttemptLimit();
            String attemptCount = "" + universal.getAttemptCount();
            universal.getPointsScored();
            String message;
            if (Integer.parseInt(attemptLimit) == 0) {
                return true;
            } else if (Integer.parseInt(attemptCount) > 0 && Integer.parseInt(attemptCount) >= Integer.parseInt(attemptLimit)) {
                message = "You already attempted " + attemptCount + " from Attempt Limit " + attemptLimit;
                UiUtils.showMessage(CourseActivity.this, message);
                return false;
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
        return true;
    }

    /**
     * Only for the training category. It writes the next attempt count, capped at the limit,
     * together with the given score into the course row. Example: count 2 with limit 3 writes 3,
     * and count 3 with limit 3 also writes 3.
     */
    public final void updateAttemptCount(int position, String scorePoints) {
        try {
            if (category.equalsIgnoreCase("training")) {
                int attemptCount = Integer.parseInt("" + universal.getAttemptCount()) + 1;
                try {
                    int attemptLimit = Integer.parseInt("" + universal.getAttemptLimit());
                    if (attemptCount > attemptLimit) {
                        attemptCount = attemptLimit;
                    }
                } catch (Exception ex) {
                    Logger.logException(TAG, ex);
                }
                ContentValues values = new ContentValues();
                values.put("_attemptcount", "" + attemptCount);
                values.put("_pointsscored", scorePoints);
                values.put("_moduleid", universal.getModuleID());
                values.put("_broadcastid", universal.getBroadcastID());
                ContentUpdater.getInstance().update(CourseActivity.this, getContentResolver(), UniversalTable.CONTENT_URI, values, false, "", null);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Takes the attempt count of the last feedback question. Any count above 0 shows a message and
     * refuses. A count that fails to parse is logged and allows the attempt.
     */
    public final boolean canAttemptFeedback(int position) {
        try {
            String attemptCount = "0";
            ArrayList<QuizQuestion> questions = universal.getmArrayListQuestions();
            for (int i = 0; i < questions.size(); i++) {
                QuizQuestion q = questions.get(i);
                if (q.getQuestionType().equalsIgnoreCase("feedback")) {
                    attemptCount = q.getAttemptCount();
                }
            }
            if (Integer.parseInt(attemptCount) > 0) {
                UiUtils.showMessage(CourseActivity.this, "You already attempted feedback!");
                return false;
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
        return true;
    }

    /**
     * Only for the training category. It marks the file read in the file table, may send a view
     * action and an analytics event, then sets the in-memory flag.
     */
    public final void markFileAsRead(int position) {
        try {
            if (category.equalsIgnoreCase("training")) {
                ContentValues values = new ContentValues();
                values.put("_fileid", courseList.get(position).getmFileID());
                values.put("_isread", String.valueOf(true));
                ContentUpdater.getInstance().update(this, getContentResolver(), FileInfoTable.CONTENT_URI, values, false, "", null);
                if (universal != null) {
                    if (!universal.getIsArchived()) {
                        // shouldSendViewAction gets the read flag from before this open, because
                        // setRead(true) runs only at the end of the method.
                        if (shouldSendViewAction(courseList.get(position).isRead())) {
                            ActionSender.sendFileAction(courseList.get(position).getmFileID(), Actions.getInstance().getView(), "1");
                        }
                        if (MixPanel.getInstance() != null) {
                            MixPanel.getInstance().actionPerformed(courseList.get(position).getmFileID() + " File Opened", null, null, null, courseList.get(position).getmName(), courseList.get(position).getmFileID(), courseList.get(position).getmFileType(), null, null, null, null, null, universal.getTitle(), AppUtils.getModuleName(moduleId), null);
                        }
                    }
                }
                courseList.get(position).setRead(true);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Routes clicks on an item's name view. The Quiz and Feedback entries open directly. A locked
     * file shows an alert. Streamed or linked types open at once, and any other type is downloaded
     * first when it is not on disk.
     */
    public final void setupItemClick() {
        try {
            if (adapter != null) {
                adapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        try {
                            try {
                                // Ignore clicks that follow the previous one within 600 ms
                                lastClickTime = System.currentTimeMillis();
                                if ((lastClickTime - previousClickTime) < 600) {
                                    return;
                                }
                                previousClickTime = lastClickTime;
                            } catch (Exception ex) {
                                Logger.logException(TAG, ex);
                            }
                            try {
                                // Clearing the static flag lets the next updateProgress send the
                                // read action again, subject to shouldSendReadAction.
                                ActionSender.isReadActionSent = false;
                                // Clicks on any other child view of the row are ignored.
                                if (view.getId() == R.id.nameTextView) {
                                    int fileType = AppUtils.getFileTypeCode(courseList.get(position).getmFileType());
                                    // Types 11 and 10 are checked before the access flag, so
                                    // updateAccessAndReadState locking the files never blocks
                                    // them.
                                    if (fileType == 11) {
                                        openCourseItem(fileType, position);
                                        return;
                                    }
                                    if (fileType == 10) {
                                        openCourseItem(fileType, position);
                                        return;
                                    }
                                    if (!courseList.get(position).isAccess()) {
                                        UiUtils.showAlertDialog(CourseActivity.this, "Alert", "You can view the content after completing the quiz", "OK", new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onPositive(MaterialDialog dialog) {
                                                super.onPositive(dialog);
                                            }

                                            @Override
                                            public void onNegative(MaterialDialog dialog) {
                                                super.onNegative(dialog);
                                            }

                                            @Override
                                            public void onNeutral(MaterialDialog dialog) {
                                                super.onNeutral(dialog);
                                            }
                                        }, true);
                                        return;
                                    }
                                    // These types are handed to openCourseItem without checking
                                    // for a local file.
                                    if (fileType == 28 || fileType == 27 || fileType == 1 || fileType == 2 || fileType == 0) {
                                        openCourseItem(fileType, position);
                                    } else {
                                        // Every other type needs a local copy at its file path.
                                        // downloadFile fetches it and opens the item once the file
                                        // is present.
                                        if (!fileExists(courseList.get(position).getmFilePath())) {
                                            downloadFile(position, fileType);
                                        } else {
                                            Logger.debug(TAG, "Online Mode Exists " + courseList.get(position).getmFilePath());
                                            openCourseItem(fileType, position);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                Logger.logException(TAG, ex);
                            }
                        } catch (Exception ex) {
                            Logger.logException(TAG, ex);
                        }

                    }
                });
            }
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }
    }

    /**
     * Opens an entry by type code. Codes 0, 1, 2 and 4 launch viewer activities. Codes 3, 5 and 6
     * hand the file to FileOpener. Codes 27 and 28 open a web view. Code 10 launches
     * FeedbackActivity and code 11 launches QuizActivity, each after its checks pass. An unlisted
     * code does nothing.
     */
    public final void openCourseItem(int fileType, int position) {
        try {
            noOp();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            Intent intent = null;
            switch (fileType) {
                case 0:
                    intent = new Intent(CourseActivity.this, ImageFullScreenActivity.class);
                    ArrayList<FileInfo> imageInfo = new ArrayList<>();
                    // getFieInfo supplies the single image in the list, so the viewer starts at
                    // index 0.
                    imageInfo.add(courseList.get(position).getFieInfo());
                    intent.putExtra("object", imageInfo);
                    intent.putExtra("position", 0);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("category", AppUtils.getModuleName("" + moduleId));
                    break;
                case 1:
                    intent = new Intent(CourseActivity.this, VideoFullScreenActivity.class);
                    intent.putExtra("path", courseList.get(position).getmFilePath());
                    intent.putExtra("filelink", courseList.get(position).getmFileLink());
                    intent.putExtra("filesize", courseList.get(position).getmFileSize());
                    intent.putExtra("time", 0);
                    intent.putExtra("fileid", courseList.get(position).getmFileID());
                    // Unread media is passed as ishideseekbar true, and media already read as
                    // false.
                    intent.putExtra("ishideseekbar", !courseList.get(position).isRead());
                    intent.putExtra("id", broadcastId);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("category", category);
                    break;
                case 2:
                    intent = new Intent(CourseActivity.this, AudioFullScreenActivity.class);
                    intent.putExtra("path", courseList.get(position).getmFilePath());
                    intent.putExtra("filelink", courseList.get(position).getmFileLink());
                    intent.putExtra("filesize", courseList.get(position).getmFileSize());
                    intent.putExtra("time", 0);
                    intent.putExtra("fileid", courseList.get(position).getmFileID());
                    intent.putExtra("ishideseekbar", !courseList.get(position).isRead());
                    intent.putExtra("id", broadcastId);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("category", category);
                    intent.putExtra("position", 0);
                    intent.putExtra("course", courseList);
                    break;
                case 3:
                    // FileOpener receives the local path, a MIME type and a fixed package name.
                    // The file is marked read whether or not it exists, and no activity intent is
                    // built.
                    if (fileExists(courseList.get(position).getmFilePath())) {
                        FileOpener.openFile(CourseActivity.this, courseList.get(position).getmFilePath(), "application/msword", "com.infraware.office.link");
                        markFileAsRead(position);
                        return;
                    }
                    markFileAsRead(position);
                    return;
                case 4:
                    if (UiUtils.isPdfRendererSupported()) {
                        intent = new Intent(CourseActivity.this, PdfRendererActivity.class);
                        intent.putExtra("id", broadcastId);
                        intent.putExtra("category", category);
                        intent.putExtra("moduleId", moduleId);
                        intent.putExtra("path", courseList.get(position).getmFilePath());
                        intent.putExtra("filelink", courseList.get(position).getmFileLink());
                        intent.putExtra("filesize", courseList.get(position).getmFileSize());
                    } else {
                        intent = new Intent(CourseActivity.this, PdfViewerActivity.class);
                        intent.putExtra("id", broadcastId);
                        intent.putExtra("category", category);
                        intent.putExtra("moduleId", moduleId);
                        intent.putExtra("path", courseList.get(position).getmFilePath());
                        intent.putExtra("net.sf.andpdf.extra.PDFFILENAME", courseList.get(position).getmFilePath());
                    }
                    break;
                case 5:
                    if (fileExists(courseList.get(position).getmFilePath())) {
                        FileOpener.openFile(CourseActivity.this, courseList.get(position).getmFilePath(), "application/vnd.ms-powerpoint", "com.infraware.office.link");
                        markFileAsRead(position);
                        return;
                    }
                    markFileAsRead(position);
                    return;
                case 6:
                    if (fileExists(courseList.get(position).getmFilePath())) {
                        FileOpener.openFile(CourseActivity.this, courseList.get(position).getmFilePath(), "application/vnd.ms-excel", "com.infraware.office.link");
                        markFileAsRead(position);
                        return;
                    }
                    markFileAsRead(position);
                    return;

                case 27:
                    openWebView(courseList.get(position).getmURL(), position);
                    return;
                case 28:
                    openWebView(courseList.get(position).getmURL(), position);
                    return;
                case 10:
                    // Feedback already attempted only shows a message. Otherwise every entry
                    // except the last must be read, which relies on Feedback being appended last
                    // by buildCourseList.
                    if (courseList.get(position).isRead()) {
                        UiUtils.showMessage(CourseActivity.this, "You have already submitted your feedback.");
                    } else {
                        boolean isAttemptedAll = true;
                        // Feedback opens only after every item before it has been read
                        for (int i = 0; i < courseList.size() - 1; i++) {
                            if (isAttemptedAll) {
                                if (courseList.get(i).isRead()) {
                                    isAttemptedAll = true;
                                } else {
                                    isAttemptedAll = false;
                                    break;
                                }
                            }
                        }
                        if (isAttemptedAll) {
                            if (canAttemptFeedback(position)) {
                                intent = new Intent(CourseActivity.this, FeedbackActivity.class);
                                intent.putExtra("category", "training");
                                intent.putExtra("id", broadcastId);
                                intent.putExtra("moduleId", moduleId);
                            }
                        } else {
                            UiUtils.showMessage(CourseActivity.this, "Please read all the attachment first");
                        }
                    }
                    break;
                case 11:
                    // The loop checks only the entries before the Quiz. Example: [A, B, Quiz,
                    // Feedback] gives lastIndex 2, and [A, B, Quiz] also gives 2, so A and B are
                    // checked in both cases.
                    int lastIndex = courseList.size() - 1;
                    if (courseList.get(lastIndex).getmName().equalsIgnoreCase("Feedback")) {
                        lastIndex = courseList.size() - 2;
                    }
                    boolean isAttemptedAll = true;
                    for (int i = 0; i < lastIndex; i++) {
                        if (isAttemptedAll) {
                            if (courseList.get(i).isRead()) {
                                isAttemptedAll = true;
                            } else {
                                isAttemptedAll = false;
                                break;
                            }
                        }
                    }
                    if (isAttemptedAll) {
                        if (canAttemptQuiz(position) && !isQuizTimeUp(position)) {
                            intent = new Intent(CourseActivity.this, QuizActivity.class);
                            intent.putExtra("category", "training");
                            intent.putExtra("id", broadcastId);
                            intent.putExtra("moduleId", moduleId);
                            // Starting the quiz locks every file without changing its read flag,
                            // so the files cannot be opened during the attempt until a later state
                            // change unlocks them.
                            updateAccessAndReadState(3);
                            ActionSender.sendAction(broadcastId, moduleId, "course", Actions.getInstance().getQuizStarted(), "");
                        }
                    } else {
                        UiUtils.showMessage(CourseActivity.this, "Please read all the attachment first");
                    }
                    break;
            }

            // Every launched activity gets the full list, the position, universal and moduleId.
            // The category is set to "training" here, and a later putExtra with the same key
            // replaces the earlier value.
            if (intent != null) {
                intent.putParcelableArrayListExtra("course", courseList);
                intent.putExtra("position", position);
                intent.putExtra("universal_object", universal);
                intent.putExtra("category", "training");
                intent.putExtra("moduleId", moduleId);
                startActivity(intent);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Delegates to startWebViewActivity, which catches its own errors.
     */
    public final void openWebView(String url, int position) {
        try {
            startWebViewActivity(url, position);
        } catch (Exception ex) {
            startWebViewActivity(url, position);
            Logger.logException(TAG, ex);
        }
    }

    /**
     * moduleId and category are each put twice. The later values win, so the web view gets
     * category "training" and the real moduleId rather than the broadcast id.
     */
    public final void startWebViewActivity(String url, int position) {
        try {
            Intent intent = new Intent(CourseActivity.this, WebViewActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("moduleId", broadcastId);
            intent.putExtra("activityTitle", "scorm");
            intent.putExtra("link", url);
            intent.putParcelableArrayListExtra("course", courseList);
            intent.putExtra("position", position);
            intent.putExtra("category", "training");
            intent.putExtra("moduleId", moduleId);
            intent.putExtra("universal_object", universal);
            startActivity(intent);
            UiUtils.applyOpenTransition(this);
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }


    /**
     * Flips the like state. Each direction updates the like count, writes _islike and _likecount
     * to the course row, and sends or undoes the like action. Only liking also records analytics
     * and plays the animation.
     */
    public final void toggleLike() {
        try {
            if (!isLiked) {
                // likeCount comes from reloadUniversal. A null or non-numeric count throws, and
                // the whole toggle is logged and skipped.
                likeCount = String.valueOf(Integer.parseInt(likeCount) + 1);
                ContentValues values = new ContentValues();
                values.put("_moduleid", universal.getModuleID());
                values.put("_broadcastid", universal.getBroadcastID());
                values.put("_islike", String.valueOf(true));
                values.put("_likecount", likeCount);
                ContentUpdater.getInstance().update(CourseActivity.this, getContentResolver(), UniversalTable.CONTENT_URI, values, false, "", null);
                isLiked = true;
                ActionSender.sendAction(broadcastId, moduleId, category, Actions.getInstance().getLike(), "");
                String properties = AnalyticsHelper.buildProperties(moduleId, category, Actions.getInstance().getLike(), broadcastId, title);
                AnalyticsHelper.track(properties);
                showLikeAnimation(this, R.drawable.ic_liked);
            } else if (isLiked) {
                // Unliking never goes below zero. A count of 0 stays at 0.
                likeCount = String.valueOf(Integer.parseInt(likeCount) - 1 < 0 ? 0 : Integer.parseInt(likeCount) - 1);
                ContentValues values = new ContentValues();
                values.put("_moduleid", universal.getModuleID());
                values.put("_broadcastid", universal.getBroadcastID());
                values.put("_islike", String.valueOf(false));
                values.put("_likecount", likeCount);
                ContentUpdater.getInstance().update(CourseActivity.this, getContentResolver(), UniversalTable.CONTENT_URI, values, false, "", null);
                isLiked = false;
                ActionSender.undoAction(broadcastId, moduleId, category, Actions.getInstance().getLike(), "");
            }
            // Forces the menu to be rebuilt, so onPrepareOptionsPanel redraws the icon from the
            // new isLiked value.
            supportInvalidateOptionsMenu();
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * The toolbar back button repeats the same exit sequence as onBackPressed and the home menu
     * item.
     */
    public final void setupBackClick() {
        try {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    UiUtils.applyCloseTransition(CourseActivity.this);
                    try {
                        if (isFromNotification || isFromNotificationCenter) {
                            // After finishing, a screen opened from a notification starts the
                            // intent AppUtils.getBackIntent builds from the group and tag ids of
                            // universal.
                            Intent intent = AppUtils.getBackIntent(CourseActivity.this, category, moduleId, universal.getGroupType(), universal.getGroupID(), universal.getTagID(), isFromNotificationCenter);
                            startActivity(intent);
                        }
                        // An interstitial is then built from universal, courseList and moduleId
                        // and shown.
                        InterstitialAdManager.create(CourseActivity.this, universal, courseList, 0,moduleId).show();
                    } catch (Exception ex) {
                        Logger.logException(TAG, ex);
                    }
                }
            });
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity before the same back-intent and interstitial
        // steps run.
        super.onBackPressed();
        try {
            if (isFromNotification || isFromNotificationCenter) {
                Intent intent = AppUtils.getBackIntent(CourseActivity.this, category, moduleId, universal.getGroupType(), universal.getGroupID(), universal.getTagID(), isFromNotificationCenter);
                startActivity(intent);
            }
            InterstitialAdManager.create(this, universal, courseList, 0,moduleId).show();
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resets the CourseProgressState singleton so values from a previous course cannot leak
        // into this one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        CourseProgressState.getInstance().setChanged(false);
        CourseProgressState.getInstance().setProgress("0");
        CourseProgressState.getInstance().setQuizPercentage("0");
        // The first-visit flag stays true until onStop. updateProgress in the first onResume
        // therefore stores the baseline.
        CourseProgressState.getInstance().setFirstVisit(true);
        setupActivity();
        try {
            // The order matters. Intent extras first because moduleId and universal feed the rest,
            // views before the adapter, the toolbar before styling, and the back button found
            // before its listener is set.
            readIntentExtras();
            initViews();
            setupAdapter();
            initToolbar();
            setupLoader();
            setupBackClick();
            if (MixPanel.getInstance() != null) {
                if (isFromNotification) {
                    // The event name joins the broadcast id and title with " - ". It is logged
                    // once with " - FCM Clicked" when the screen came from a notification, and
                    // once with " - Open" every time.
                    MixPanel.getInstance().actionPerformed(universal.getBroadcastID() + " - " + universal.getTitle() + " - FCM Clicked", null, null, null, "", null, null, null, null, null, null, null, universal.getBroadcastID() + " - " + universal.getTitle() + " - FCM Clicked", AppUtils.getModuleName(universal.getModuleID()), null);
                }
                MixPanel.getInstance().actionPerformed(universal.getBroadcastID() + " - " + universal.getTitle() + " - Open", null, null, null, "", null, null, null, null, null, null, null, universal.getBroadcastID() + " - " + universal.getTitle() + " - Open", AppUtils.getModuleName(universal.getModuleID()), null);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    @Deprecated
    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Every dialog id gets the share sheet.
        return createShareDialog();
    }

    /**
     * Builds a grid bottom sheet titled "Share To ". The rows come from addShareOptions, and the
     * count is capped by an integer resource.
     */
    public BottomSheet createShareDialog() {
        String shareVia = getResources().getString(R.string.share_via_text);
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.grid();
        builder.title("Share To ");
        addShareOptions(builder, shareVia);
        builder.limit(R.integer.share_sheet_limit);

        return builder.build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course, menu);
        // The like item is hidden only when stats hiding is on globally and this course also hides
        // its stats.
        if (UiUtils.isStatsHidingEnabled()) {
            try {
                MenuItem item = menu.findItem(R.id.action_like);
                if (item != null && universal.getHideStatsView()) {
                    item.setVisible(false);
                }
            } catch (Exception ex) {
                Logger.logException(TAG, ex);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsPanel(View view, Menu menu) {
        // Picks the liked or unliked icon, then wraps it and applies the toolbar icon color.
        try {
            if (isLiked) {
                menu.findItem(R.id.action_like).setIcon(R.drawable.ic_liked);
            } else {
                menu.findItem(R.id.action_like).setIcon(R.drawable.ic_like);
            }
            // Tint the like icon
            Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.action_like).getIcon());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.toolbar_icon));
            menu.findItem(R.id.action_like).setIcon(drawable);
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    @Override
    public void onDestroy() {
        // Closes any progress dialog still open, such as the one from the quiz status request,
        // before the activity goes.
        AppUtils.hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is only logged. The fields keep the values read from the launching
        // intent.
        Logger.debug(TAG, "onNewIntent");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            UiUtils.applyCloseTransition(CourseActivity.this);
            try {
                if (isFromNotification || isFromNotificationCenter) {
                    Intent intent = AppUtils.getBackIntent(CourseActivity.this, category, moduleId, universal.getGroupType(), universal.getGroupID(), universal.getTagID(), isFromNotificationCenter);
                    startActivity(intent);
                }
                InterstitialAdManager.create(this, universal, courseList, 0,moduleId).show();
            } catch (Exception ex) {
                Logger.logException(TAG, ex);
            }
            return true;
        } else if (id == R.id.action_like) {
            // Liking is ignored for archived courses, but the item still counts as handled.
            if (universal != null) {
                if (!universal.getIsArchived()) {
                    toggleLike();
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebuilds everything on each resume, so reads, attempts and scores written by child
            // activities show up when the user returns.
            refreshCourseData();
            AppUtils.isNetworkAvailable();
            ScreenTracker.trackScreen("Course", this);

        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityTracker.onActivityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag makes later resumes compare progress against the first-visit baseline
        // instead of replacing it.
        CourseProgressState.getInstance().setFirstVisit(false);
        ActivityTracker.onActivityStopped(this);
    }

    public final void noOp() {

    }
}
