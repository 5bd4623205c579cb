/*
 * Checks that ExecutorProvider.get() returns an executor that runs tasks off the calling thread.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import org.junit.Test;

public class ExecutorProviderTest {

  @Test
  public void runsTaskOnItsOwnThread() throws Exception {
    // get() returns Object, so the result is cast to use it as an Executor and then shut down as
    // an ExecutorService.
    Executor executor = (Executor) new ExecutorProvider().get();
    CompletableFuture<Thread> ran = new CompletableFuture<>();
    executor.execute(() -> ran.complete(Thread.currentThread()));
    assertNotSame(Thread.currentThread(), ran.get());
    ((ExecutorService) executor).shutdown();
  }
}
