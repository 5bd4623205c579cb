/*
 * A subclass answers numbered requests in dynamicMethod, and the builder and the mutable instance
 * are obtained through it with the numbers 2 and 1. A builder starts from a new mutable instance
 * of the default and edits that instance in place. build hands out the same object and sets
 * isBuilt, and copyOnWriteInternal swaps in a clone so that later edits do not reach the message
 * already handed out.
 */
package unnamed;

/**
 * Base of generated messages: a message is built in a {@link GeneratedBuilder} and asked for its
 * parts through {@link #dynamicMethod} with the method numbers that {@link ProtoSwitch} maps.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>,
    B extends GeneratedMessage.GeneratedBuilder<M, B>> implements Cloneable {

  static final int NEW_MUTABLE_INSTANCE = 1;
  static final int NEW_BUILDER = 2;

  /**
   * Records the default instance of a message class. Nothing in this small runtime looks default
   * instances up by class, so nothing is kept.
   */
  protected static <T extends GeneratedMessage<T, ?>> void registerDefaultInstance(
      Class<T> type, T defaultInstance) {
  }

  /**
   * Message info as the generated code gives it: the info string and the field objects.
   */
  protected static Object newMessageInfo(
      GeneratedMessage<?, ?> defaultInstance, String info, Object[] objects) {
    return new MessageInfo(defaultInstance, info, objects);
  }

  protected abstract Object dynamicMethod(int method, Object arg1, Object arg2);

  @SuppressWarnings("unchecked")
  protected final B createBuilder() {
    return (B) dynamicMethod(NEW_BUILDER, null, null);
  }

  @SuppressWarnings("unchecked")
  final M newMutableInstance() {
    return (M) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
  }

  @SuppressWarnings("unchecked")
  final M copy() {
    try {
      // Object.clone makes a shallow field-by-field copy, so nested objects are shared with the
      // built message. It succeeds because the class implements Cloneable, which means the
      // AssertionError path is not expected to run.
      return (M) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  public record MessageInfo(GeneratedMessage<?, ?> defaultInstance, String info, Object[] objects) {
  }

  /**
   * Parser of the messages of one default instance.
   */
  public static class GeneratedParserWrapper<T extends GeneratedMessage<T, ?>>
      implements ProtoParser<T> {

    public final T defaultInstance;

    public GeneratedParserWrapper(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }
  }

  /**
   * Builds a message: changes go to {@link #instance}; once built, the instance is copied before
   * the next change.
   */
  public abstract static class GeneratedBuilder<M extends GeneratedMessage<M, B>,
      B extends GeneratedBuilder<M, B>> {

    protected M instance;
    protected boolean isBuilt;

    protected GeneratedBuilder(M defaultInstance) {
      // The builder edits the instance that dynamicMethod returns for request 1, not the default
      // it was given.
      instance = defaultInstance.newMutableInstance();
    }

    /**
     * Replaces the built instance with a copy that the next change goes to.
     */
    protected void copyOnWriteInternal() {
      instance = instance.copy();
    }

    /**
     * Returns the live instance rather than a copy; isBuilt records that it has been handed out.
     */
    public M build() {
      isBuilt = true;
      return instance;
    }
  }
}
