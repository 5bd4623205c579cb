package unnamed;

/**
 * Holds a start and an end position together with the related {@link ChunkDetails}.
 */
public final class ChunkSpan {

  public final int start;
  public final int end;

  public final ChunkDetails details;

  public ChunkSpan(int start, int end, ChunkDetails details) {
    this.start = start;
    this.end = end;
    this.details = details;
  }
}
