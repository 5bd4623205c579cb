/*
 * Offers one shared, empty default instance; it has no fields or state.
 */
package unnamed;

/**
 * The details message of a {@link ProtoMessage}; only its default instance is used.
 */
public final class DetailsMessage {

  private static final DetailsMessage DEFAULT_INSTANCE = new DetailsMessage();

  public static DetailsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
