/*
 * Tests ApiClient.sendRequest against the local server. The helper send() waits for either
 * listener callback and records which callback ran, its text and its thread. The tests check that
 * success is delivered on the main thread and that a server error or a failed connection both come
 * back as failure with a readable message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.application.beans.ResponseListener;
import com.application.utils.ApplicationLoader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
  private CourseServer server;

  @Before
  public void startServer() throws Exception {
    server = CourseServer.start();
    ApplicationLoader.getInstance().getPreferences().setServerAddress(server.getAddress());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Sends the request and waits for the answer: {"success"|"failure", text, thread}. */
  static Object[] send(String url, String body) throws InterruptedException {
    // Slot 0 holds "success" or "failure", slot 1 the response text and slot 2 the calling thread.
    // Slot 0 stays null until a callback runs.
    Object[] result = new Object[3];
    ApiClient.getInstance().sendRequest(null, 1, url, body, false, null, new ResponseListener() {
      @Override
      public void onSuccessResponse(String response) {
        result[0] = "success";
        result[1] = response;
        result[2] = Thread.currentThread();
      }

      @Override
      public void onFailureResponse(String response) {
        result[0] = "failure";
        result[1] = response;
        result[2] = Thread.currentThread();
      }
    });
    // The callbacks arrive through the main looper, so it must be idled while waiting. After about
    // five seconds result[0] may still be null.
    for (int i = 0; i < 500 && result[0] == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return result;
  }

  @Test
  public void successArrivesOnMainThread() throws Exception {
    Object[] result = send("https://app.example/api/quiz/status",
        "{\"EmployeeID\":\"E1\",\"ModuleID\":\"M1\",\"BroadcastID\":\"B1\"}");
    assertEquals("success", result[0]);
    assertEquals(true, AppUtils.isSuccessResponse((String) result[1]));
    // The success callback runs on the main looper's thread.
    assertSame(Looper.getMainLooper().getThread(), result[2]);
  }

  @Test
  public void errorStatusAndFailedConnectionGiveFailure() throws Exception {
    Object[] result = send("https://app.example/api/quiz/status", "{\"EmployeeID\":\"\"}");
    assertEquals("failure", result[0]);
    // The server's error text for a missing EmployeeID is passed through.
    assertEquals("EmployeeID is required.", AppUtils.getErrorMessage((String) result[1]));

    // With the server stopped the connection fails, and the client turns that into its own failure
    // message.
    server.stop();
    result = send("https://app.example/api/quiz/status", "{\"EmployeeID\":\"E1\"}");
    assertEquals("failure", result[0]);
    assertEquals("Could not connect to the server.", AppUtils.getErrorMessage((String) result[1]));
  }
}
