/*
 * Carries the id of the session whose chunk failed beside the message and optional cause.
 */
package unnamed;

/**
 * Thrown when a chunk file of a session cannot be opened.
 */
public class ChunkException extends RuntimeException {

  /**
   * Lets a handler tell which session's chunk failed.
   */
  public final int sessionId;

  public ChunkException(String message, int sessionId) {
    super(message);
    this.sessionId = sessionId;
  }

  public ChunkException(String message, Throwable cause, int sessionId) {
    super(message, cause);
    this.sessionId = sessionId;
  }
}
