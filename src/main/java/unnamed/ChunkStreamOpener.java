/*
 * Turns a request for one chunk (session, pack name, slice id, chunk number) into a readable
 * stream. It asks the ChunkService from the holder for a future descriptor, blocks until that
 * resolves, rejects a missing descriptor, and wraps it so that closing the stream also closes the
 * descriptor. Each failure path ends in a ChunkException that carries the session id.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

/**
 * Opens {@link InputStream}s for chunk files.
 */
public final class ChunkStreamOpener {

  public final ServiceHolder<ChunkService> holder;

  public ChunkStreamOpener(ServiceHolder<ChunkService> holder) {
    this.holder = holder;
  }

  /**
   * Opens the chunk file as an {@link InputStream} that closes its descriptor when closed.
   */
  public final InputStream open(int sessionId, String packName, String sliceId, int chunkNumber) {
    // The service is taken from the holder again on each call rather than kept in a field.
    ChunkFuture<ParcelFileDescriptor> chunkFdFuture = holder.get()
        .openChunk(sessionId, packName, sliceId, chunkNumber);
    try {
      // Blocks the calling thread until the service completes the future or fails it.
      ParcelFileDescriptor sourceFd = FutureUtils.await(chunkFdFuture);
      if (sourceFd == null || sourceFd.getFileDescriptor() == null) {
        throw new ChunkException(
            String.format(
                "Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s",
                sessionId, packName, sliceId, chunkNumber),
            sessionId);
      }
      // The caller owns the returned stream and must close it to release the descriptor.
      return new ParcelFileDescriptor.AutoCloseInputStream(sourceFd);
    } catch (ExecutionException e) {
      throw new ChunkException(
          String.format(
              "Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s",
              sessionId, packName, sliceId, chunkNumber),
          e,
          sessionId);
    } catch (InterruptedException e) {
      throw new ChunkException(
          "Extractor was interrupted while waiting for chunk file.", e, sessionId);
    }
  }
}
