package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A result that a {@link ChunkService} completes, or fails, later.
 */
public class ChunkFuture<T> extends CompletableFuture<T> {
}
