/*
 * Asynchronously opens the file descriptor of one numbered chunk of a session.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Service that opens chunk files.
 */
public interface ChunkService {

  ChunkFuture<ParcelFileDescriptor> openChunk(
      int sessionId, String packName, String sliceId, int chunkNumber);
}
