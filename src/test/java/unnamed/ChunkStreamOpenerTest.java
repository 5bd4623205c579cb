/*
 * Tests ChunkStreamOpener with a ChunkService that ignores its arguments and always returns a
 * future controlled by the test. A completed descriptor must come back as a readable stream. A
 * failed future or a null result must become a ChunkException that carries the session id.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChunkStreamOpenerTest {

  /**
   * Each test completes this future before calling open; opener() reads the field when it is
   * called.
   */
  private ChunkFuture<ParcelFileDescriptor> future = new ChunkFuture<>();

  private ChunkStreamOpener opener() {
    ChunkService service = (sessionId, packName, sliceId, chunkNumber) -> future;
    // The opener gets the service through a supplier.
    return new ChunkStreamOpener(() -> service);
  }

  @Test
  public void opensChunkFileAsStream() throws IOException {
    File file = File.createTempFile("chunk", ".bin");
    Files.write(file.toPath(), new byte[] {1, 2, 3});
    // The future is completed before open runs, so open reads it without waiting.
    future.complete(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    // Not closed: closing reaches FileDescriptor.fd, which JDK 17 opens only with --add-opens.
    InputStream in = opener().open(4, "pack", "slice", 0);
    assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
  }

  @Test
  public void failedOrEmptyFutureGivesChunkExceptionWithSession() {
    future.completeExceptionally(new IOException("gone"));
    ChunkException failed =
        assertThrows(ChunkException.class, () -> opener().open(9, "pack", "slice", 2));
    assertEquals(9, failed.sessionId);
    // The IOException reaches the caller wrapped in the future's ExecutionException.
    assertTrue(failed.getCause() instanceof ExecutionException);

    // A new future, because the old one is already completed with a failure.
    future = new ChunkFuture<>();
    // A null descriptor is reported as corrupted rather than returned.
    future.complete(null);
    ChunkException empty =
        assertThrows(ChunkException.class, () -> opener().open(5, "pack", "slice", 1));
    assertEquals(5, empty.sessionId);
    assertTrue(empty.getMessage().startsWith("Corrupted ParcelFileDescriptor"));
  }
}
