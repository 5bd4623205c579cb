/*
 * Checks that ProtoMessage's builder can still be changed after build() without altering a message
 * it already built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProtoMessageTest {

  @Test
  public void builderSetsNameAndCopiesBuiltInstance() {
    ProtoMessage.Builder builder = ProtoMessage.newBuilder().setName("x");
    ProtoMessage first = builder.build();
    // Reusing the builder must leave first with "x".
    ProtoMessage second = builder.setName("y").build();
    assertEquals("x", first.getName());
    assertEquals("y", second.getName());
    assertEquals("", ProtoMessage.getDefaultInstance().getName());
  }
}
