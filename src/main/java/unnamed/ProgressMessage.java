/*
 * Protobuf-lite message that holds a long as field 1 and an int as field 2, with hand-written
 * sizing, writing, parsing and merging. writeTo and getSerializedSize both skip fields equal to
 * zero, so a message with both fields at zero serializes to zero bytes. The protobuf runtime
 * drives creation, stream merging, parser lookup and visitor merging through dynamicMethod. The
 * Builder changes its own instance through the static apply helpers.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with an int64 field (1) and an int32 field (2).
 */
public final class ProgressMessage extends GeneratedMessageLite<ProgressMessage, ProgressMessage.Builder>
    implements MessageLiteOrBuilder {

  public static final ProgressMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProgressMessage();
    // The shared default is frozen because every Builder starts from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Created lazily in dynamicMethod; volatile lets the double-checked lock publish a fully built
   * parser.
   */
  public static volatile Parser<ProgressMessage> PARSER;
  public int count;
  public long bytes;

  public static ProgressMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void applyBytes(ProgressMessage progressMessage, long value) {
    progressMessage.setBytes(value);
  }

  public static void applyCount(ProgressMessage progressMessage, int value) {
    progressMessage.setCount(value);
  }

  public int getCount() {
    return count;
  }

  public static ProgressMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.newBuilderForType();
  }

  public static Parser<ProgressMessage>
  parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public long getBytes() {
    return bytes;
  }

  public final void setCount(int value) {
    count = value;
  }

  public final void setBytes(long value) {
    bytes = value;
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; after the first computation the stored value is returned
    // without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    long bytesValue = bytes;
    if (bytesValue != 0) {
      // Example: bytes = 300 costs one tag byte plus two varint bytes, so 3; count = 5 adds a tag
      // byte and one value byte, for a total of 5.
      size = 0 + CodedOutputStream.computeInt64Size(1, bytesValue);
    }
    int countValue = count;
    if (countValue != 0) {
      size += CodedOutputStream.computeInt32Size(2, countValue);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    long bytesValue = bytes;
    if (bytesValue != 0) {
      output.writeInt64(1, bytesValue);
    }
    int countValue = count;
    if (countValue != 0) {
      output.writeInt32(2, countValue);
    }
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0,
                                    Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new ProgressMessage();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case MERGE_FROM_STREAM:
        CodedInputStream codedInput = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tags follow the wire format (field number << 3 | wire type): 8 is field 1 as a
            // varint, 16 is field 2 as a varint, and 0 means the input has ended.
            int tag = codedInput.readTag();
            if (tag != 0) {
              if (tag == 8) {
                bytes = codedInput.readInt64();
              } else if (tag != 16) {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends the loop.
                if (!codedInput.skipField(tag)) {
                  done = true;
                }
              } else {
                count = codedInput.readInt32();
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception before it is wrapped in a
            // RuntimeException.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures become InvalidProtocolBufferException, so both error paths reach
            // the caller the same way.
            InvalidProtocolBufferException invalidProtocolException =
                new InvalidProtocolBufferException(e.getMessage());
            invalidProtocolException.setUnfinishedMessage(this);
            throw new RuntimeException(invalidProtocolException);
          }
        }
        break;
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        if (PARSER == null) {
          synchronized (ProgressMessage.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case VISIT:
        Visitor visitor = (Visitor) arg0;
        ProgressMessage progressMessage = (ProgressMessage) arg1;
        long thisBytes = bytes;
        boolean hasThisBytes = thisBytes != 0;
        long otherBytes = progressMessage.bytes;
        // Each field is merged through the visitor, where "present" means non-zero on that side.
        bytes = visitor.visitLong(hasThisBytes, thisBytes, otherBytes != 0, otherBytes);
        int thisCount = count;
        boolean hasThisCount = thisCount != 0;
        int otherCount = progressMessage.count;
        count = visitor.visitInt(hasThisCount, thisCount, otherCount != 0, otherCount);
        return this;
      default:
        throw new UnsupportedOperationException();
    }
    // Cases that break, such as stream merging and GET_DEFAULT_INSTANCE, return the default
    // instance.
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ProgressMessage, Builder>
      implements MessageLiteOrBuilder {

    public Builder() {
      super(ProgressMessage.getDefaultInstance());
    }

    public Builder(BuilderHelper builderHelper) {
      this();
    }

    public Builder setBytes(long value) {
      // copyOnWrite makes the builder edit its own copy rather than the frozen default it was
      // created from.
      copyOnWrite();
      ProgressMessage.applyBytes(instance, value);
      return this;
    }

    public Builder setCount(int value) {
      copyOnWrite();
      ProgressMessage.applyCount(instance, value);
      return this;
    }
  }
}
