/*
 * Round-trips a ProgressMessage through its bytes and checks how its builder merges another
 * message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressMessageTest {

  @Test
  public void writesParsesAndMerges() throws Exception {
    // 1L << 40 needs more than 32 bits, so the round trip checks that the bytes field keeps 64-bit
    // values.
    ProgressMessage message = ProgressMessage.newBuilder().setBytes(1L << 40).setCount(5).build();
    ProgressMessage parsed = ProgressMessage.parser().parseFrom(message.toByteArray());
    assertEquals(1L << 40, parsed.getBytes());
    assertEquals(5, parsed.getCount());

    // The merged message sets only count, so bytes keeps 3 and count becomes 8.
    ProgressMessage merged = ProgressMessage.newBuilder().setBytes(3L)
        .mergeFrom(ProgressMessage.newBuilder().setCount(8).build()).build();
    assertEquals(3L, merged.getBytes());
    assertEquals(8, merged.getCount());
  }
}
