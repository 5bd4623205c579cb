/*
 * Shares one default thread factory, whose threads are non-daemon and run at normal priority.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factories for executors.
 */
public final class ThreadFactories {

  public static final ThreadFactory THREAD_FACTORY = Executors.defaultThreadFactory();

  private ThreadFactories() {}
}
