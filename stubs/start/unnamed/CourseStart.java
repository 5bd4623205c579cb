// The start, with Robolectric as the host: starts the server stand-in, does the sync's part by
// putting the sample course (sample-course.json) into the app's database through its content
// provider, launches CourseActivity as its manifest entry with that course's intent, prints what
// the screen shows and writes a picture of the window to target/course.png. Run by the README's
// start command; not part of the test run.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.application.R;
import com.application.beans.Universal;
import com.application.ui.activity.CourseActivity;
import com.application.utils.AppPreferences;
import com.application.utils.ApplicationLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseStart {

  @Test
  public void start() throws Exception {
    JsonObject sample = JsonParser.parseReader(new FileReader("stubs/start/sample-course.json")).getAsJsonObject();
    CourseServer server = CourseServer.start();
    JsonObject course = sample.getAsJsonObject("course");
    String moduleId = course.get("_moduleid").getAsString();
    String broadcastId = course.get("_broadcastid").getAsString();
    AppPreferences preferences = ApplicationLoader.getInstance().getPreferences();
    preferences.setServerAddress(server.getAddress());
    preferences.setEmployeeId(sample.get("employeeId").getAsString());
    preferences.setModuleName(moduleId, sample.get("moduleName").getAsString());
    for (Map.Entry<String, JsonElement> file : sample.getAsJsonObject("serverFiles").entrySet()) {
      server.putFile(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
    }

    ContentResolver resolver = ApplicationLoader.getAppContext().getContentResolver();
    File filesDir = ApplicationLoader.getAppContext().getFilesDir();
    insert(resolver, UniversalTable.CONTENT_URI, course, course, filesDir);
    for (JsonElement file : sample.getAsJsonArray("files")) {
      insert(resolver, FileInfoTable.CONTENT_URI, file.getAsJsonObject(), course, filesDir);
    }
    for (JsonElement question : sample.getAsJsonArray("questions")) {
      insert(resolver, QuestionUri.CONTENT_URI, question.getAsJsonObject(), course, filesDir);
    }

    Cursor cursor = resolver.query(UniversalTable.CONTENT_URI, null, "_moduleid=? AND _broadcastid=?",
        new String[]{moduleId, broadcastId}, null);
    Universal universal = Universal.retrieveFromDatabase(cursor).get(0);
    Intent intent = new Intent(ApplicationLoader.getAppContext(), CourseActivity.class)
        .putExtra("id", broadcastId).putExtra("category", "training").putExtra("moduleId", moduleId)
        .putExtra("universal_object", universal);
    CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }

    System.out.println("Module:     " + text(activity, R.id.moduleNameTextView));
    System.out.println("Course:     " + text(activity, R.id.headerTitleTextView));
    System.out.println("Progress:   " + text(activity, R.id.percentageTextView));
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      System.out.printf("Row %d:      %s %s [%s%s]%n", i + 1, text(row, R.id.nameTextView), text(row, R.id.quizScoreTextView),
          text(row, R.id.readStateTextView), row.findViewById(R.id.lockTextView).getVisibility() == View.VISIBLE ? ", locked" : "");
    }

    View window = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    File picture = new File("target/course.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture:    " + picture.getAbsolutePath());
    server.stop();
  }

  /** One row: the course's keys first, then the item's own values; local paths go under the files dir. */
  private static void insert(ContentResolver resolver, Uri uri, JsonObject row, JsonObject course, File filesDir) {
    ContentValues values = new ContentValues();
    values.put("_moduleid", course.get("_moduleid").getAsString());
    values.put("_broadcastid", course.get("_broadcastid").getAsString());
    for (Map.Entry<String, JsonElement> column : row.entrySet()) {
      String value = column.getValue().getAsString();
      values.put(column.getKey(), column.getKey().equals("_remoteurlpath") ? new File(filesDir, value).getPath() : value);
    }
    resolver.insert(uri, values);
  }

  private static String text(Object parent, int id) {
    View view = parent instanceof View ? ((View) parent).findViewById(id) : ((CourseActivity) parent).findViewById(id);
    return ((TextView) view).getText().toString();
  }
}
