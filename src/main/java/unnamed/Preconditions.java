/*
 * Guards arguments: checkNotNull throws a NullPointerException with no message when the reference
 * is null.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class Preconditions {

  private Preconditions() {}

  /**
   * Throws {@link NullPointerException} when the reference is null.
   */
  public static void checkNotNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
  }
}
