/*
 * Blocks the calling thread until a future finishes, then hands its value or its failure straight
 * to the caller.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Waits for futures.
 */
public final class FutureUtils {

  private FutureUtils() {}

  /**
   * Waits for the future and returns its value; a failed future gives {@link ExecutionException}.
   */
  public static <T> T await(Future<T> future) throws ExecutionException, InterruptedException {
    return future.get();
  }
}
