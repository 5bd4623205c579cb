/*
 * Gives callers access to one service object through get.
 */
package unnamed;

/**
 * Holds a service that its caller hands in.
 */
public interface ServiceHolder<T> {

  T get();
}
