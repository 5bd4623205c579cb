// Stand-in for the app's server: a small HTTP server (the JDK's com.sun.net.httpserver) on
// 127.0.0.1 with the quiz status, the actions it is sent and the files for downloads.
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * POST /api/quiz/status {"EmployeeID","ModuleID","BroadcastID"} answers data {"QuizStarted",
 * "Passed"} ("1"/"0"); POST /api/action records the action; GET /files/name serves a put file.
 */
public final class CourseServer {
  private final HttpServer server;
  private final Set<String> startedQuizzes = new HashSet<>();
  private final Map<String, Boolean> passedQuizzes = new HashMap<>();
  private final Map<String, byte[]> files = new HashMap<>();
  private final List<JsonObject> actions = new ArrayList<>();

  private CourseServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/api/quiz/status", this::handleQuizStatus);
    server.createContext("/api/action", this::handleAction);
    server.createContext("/files/", this::handleFile);
  }

  /** A running server on a free port. */
  public static CourseServer start() throws IOException {
    CourseServer courseServer = new CourseServer();
    courseServer.server.start();
    return courseServer;
  }

  public String getAddress() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** Seed: whether the employee passed the quiz of the module's broadcast (unseeded: not passed). */
  public synchronized void setPassed(String employeeId, String moduleId, String broadcastId, boolean passed) {
    passedQuizzes.put(key(employeeId, moduleId, broadcastId), passed);
  }

  public synchronized void putFile(String name, byte[] bytes) {
    files.put(name, bytes);
  }

  /** The bodies of the actions received so far, oldest first. */
  public synchronized List<JsonObject> getActions() {
    return new ArrayList<>(actions);
  }

  private void handleQuizStatus(HttpExchange exchange) throws IOException {
    JsonObject request = readJson(exchange);
    String employeeId = text(request, "EmployeeID");
    if (employeeId.isEmpty()) {
      sendJson(exchange, 400, answer(false, "EmployeeID is required.", null));
      return;
    }
    String key = key(employeeId, text(request, "ModuleID"), text(request, "BroadcastID"));
    JsonObject data = new JsonObject();
    synchronized (this) {
      data.addProperty("QuizStarted", startedQuizzes.contains(key) ? "1" : "0");
      data.addProperty("Passed", Boolean.TRUE.equals(passedQuizzes.get(key)) ? "1" : "0");
    }
    sendJson(exchange, 200, answer(true, "Quiz status", data));
  }

  private void handleAction(HttpExchange exchange) throws IOException {
    JsonObject action = readJson(exchange);
    synchronized (this) {
      actions.add(action);
      boolean undo = action.has("IsUndo") && action.get("IsUndo").getAsBoolean();
      if ("QuizStarted".equals(text(action, "Action")) && !undo) {
        startedQuizzes.add(key(text(action, "EmployeeID"), text(action, "ModuleID"), text(action, "BroadcastID")));
      }
    }
    sendJson(exchange, 200, answer(true, "Action recorded.", null));
  }

  private void handleFile(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/files/".length());
    byte[] bytes;
    synchronized (this) {
      bytes = files.get(name);
    }
    if (bytes == null) {
      sendJson(exchange, 404, answer(false, "File not found.", null));
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
    send(exchange, 200, bytes);
  }

  private static String key(String employeeId, String moduleId, String broadcastId) {
    return employeeId + "|" + moduleId + "|" + broadcastId;
  }

  private static String text(JsonObject object, String name) {
    return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
  }

  private static JsonObject readJson(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  private static JsonObject answer(boolean success, String message, JsonObject data) {
    JsonObject answer = new JsonObject();
    answer.addProperty("success", success);
    answer.addProperty("message", message);
    if (data != null) {
      answer.add("data", data);
    }
    return answer;
  }

  private static void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    send(exchange, status, json.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
