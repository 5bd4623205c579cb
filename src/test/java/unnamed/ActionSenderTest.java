/*
 * Checks that ActionSender's background sends reach the server with the employee id from
 * preferences. It covers an undo, a file action and a plain action, and checks that a recorded
 * QuizStarted action changes what the server's quiz status answer reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.application.utils.ApplicationLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionSenderTest {
  /**
   * The same employee, module and broadcast as the QuizStarted action below, so the status answer
   * reflects that action.
   */
  private static final String STATUS_BODY = "{\"EmployeeID\":\"E1\",\"ModuleID\":\"M1\",\"BroadcastID\":\"B1\"}";
  private CourseServer server;

  @Before
  public void startServer() throws Exception {
    server = CourseServer.start();
    ApplicationLoader.getInstance().getPreferences().setServerAddress(server.getAddress());
    ApplicationLoader.getInstance().getPreferences().setEmployeeId("E1");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /**
   * Asks for quiz status through ApiClientTest.send and returns data.QuizStarted as a string, "0"
   * or "1".
   */
  private String quizStarted() throws InterruptedException {
    Object[] result = ApiClientTest.send("https://app.example/api/quiz/status", STATUS_BODY);
    JsonObject data = JsonParser.parseString((String) result[1]).getAsJsonObject().getAsJsonObject("data");
    return data.get("QuizStarted").getAsString();
  }

  @Test
  public void actionsReachServerAndQuizStartedTurnsStatusStarted() throws Exception {
    assertEquals("0", quizStarted());

    ActionSender.undoAction("B1", "M1", "course", "Like", "");
    ActionSender.sendFileAction("F1", "View", "1");
    ActionSender.sendAction("B1", "M1", "course", "QuizStarted", "");
    // The sends run in the background, so this polls for up to about five seconds until all three
    // are recorded.
    for (int i = 0; i < 500 && server.getActions().size() < 3; i++) {
      Thread.sleep(10);
    }

    List<JsonObject> actions = server.getActions();
    assertEquals(3, actions.size());
    JsonObject like = actions.stream().filter(a -> a.get("Action").getAsString().equals("Like")).findFirst().get();
    assertEquals("E1", like.get("EmployeeID").getAsString());
    assertEquals(true, like.get("IsUndo").getAsBoolean());
    // Only the file action carries FileID.
    JsonObject view = actions.stream().filter(a -> a.has("FileID")).findFirst().get();
    assertEquals("View", view.get("Action").getAsString());
    assertEquals("1", view.get("Value").getAsString());
    // After the recorded QuizStarted, the same status request answers "1".
    assertEquals("1", quizStarted());
  }
}
