/*
 * Tests FileDownloadTask under Robolectric against a local CourseServer. Before each test the
 * server starts and the app's preferences get its address, and after each test it stops. Both
 * tests download to the same cache path through the download helper, which runs the task and waits
 * for its completion callback.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.application.utils.ApplicationLoader;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTaskTest {
  private CourseServer server;
  private File file;

  @Before
  public void startServer() throws Exception {
    server = CourseServer.start();
    ApplicationLoader.getInstance().getPreferences().setServerAddress(server.getAddress());
    // Target path shared by both tests; the failure test checks that nothing is written here.
    file = new File(ApplicationLoader.getAppContext().getCacheDir(), "courses/B1/notes.pdf");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private Boolean download(String name) throws InterruptedException {
    Boolean[] result = new Boolean[1];
    FileDownloadTask task = new FileDownloadTask(null, false, false, "https://app.example/files/" + name,
        file.getPath(), 4, 3, "test");
    task.execute();
    task.setOnCompleteListener(success -> result[0] = success);
    // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s in all, so
    // callbacks posted to the main thread can run; if none arrives in time the helper returns null
    // and the caller's assertEquals fails.
    for (int i = 0; i < 500 && result[0] == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return result[0];
  }

  @Test
  public void downloadsToPathAndReportsSuccess() throws Exception {
    server.putFile("notes.pdf", new byte[] {1, 2, 3});
    assertEquals(true, download("notes.pdf"));
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void missingFileReportsFailure() throws Exception {
    assertEquals(false, download("missing.pdf"));
    assertFalse(file.exists());
  }
}
