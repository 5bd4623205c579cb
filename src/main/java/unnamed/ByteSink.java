package unnamed;

import java.io.IOException;

/**
 * A destination for bytes.
 */
public abstract class ByteSink {

  /**
   * Writes a sequence of bytes to this sink.
   *
   * @param data the buffer containing the bytes to write
   * @param offset the start offset of the sequence
   * @param length the number of bytes to write
   */
  public abstract void write(byte[] data, int offset, int length) throws IOException;
}
