package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Supplies a new single-thread {@link Executor}.
 */
public final class ExecutorProvider implements Supplier {

  /**
   * Returns a new single-thread executor using {@link ThreadFactories#THREAD_FACTORY}.
   */
  public static Executor create() {
    ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.THREAD_FACTORY);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public final Object get() {
    return create();
  }
}
