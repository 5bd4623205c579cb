package unnamed;

/**
 * Details of a chunk, carried by a {@link ChunkSpan}.
 */
public final class ChunkDetails {
}
