package unnamed;

/**
 * Parser of messages of type {@code T}. This small runtime parses nothing: the messages' blank
 * message info names no fields to read.
 */
public interface ProtoParser<T> {
}
