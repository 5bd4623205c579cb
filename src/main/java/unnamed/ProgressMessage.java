package unnamed;

import java.io.IOException;

/**
 * Message with an int64 field (1) and an int32 field (2).
 */
public final class ProgressMessage extends AbstractMessage<ProgressMessage, ProgressMessage.Builder>
    implements MessageOrBuilder {

  public static final ProgressMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProgressMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile MessageParser<ProgressMessage> PARSER;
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

  public static MessageParser<ProgressMessage>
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
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    long bytesValue = bytes;
    if (bytesValue != 0) {
      size = 0 + CodedOutput.computeInt64Size(1, bytesValue);
    }
    int countValue = count;
    if (countValue != 0) {
      size += CodedOutput.computeInt32Size(2, countValue);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutput output) throws IOException {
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
        CodedInput codedInput = (CodedInput) arg0;
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = codedInput.readTag();
            if (tag != 0) {
              if (tag == 8) {
                long readBytes = codedInput.readInt64();
                bytes = readBytes;
              } else if (tag != 16) {
                if (!codedInput.skipField(tag)) {
                  done = true;
                }
              } else {
                count = codedInput.readInt32();
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolException e) {
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e2) {
            InvalidProtocolException invalidProtocolException =
                new InvalidProtocolException(e2.getMessage());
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
              PARSER = new DefaultParserWrapper<>(DEFAULT_INSTANCE);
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
        bytes = visitor.visitLong(hasThisBytes, thisBytes, otherBytes != 0, otherBytes);
        int thisCount = count;
        boolean hasThisCount = thisCount != 0;
        int otherCount = progressMessage.count;
        count = visitor.visitInt(hasThisCount, thisCount, otherCount != 0, otherCount);
        VisitorRegistry visitorRegistry = VisitorRegistry.INSTANCE;
        return this;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends AbstractBuilder<ProgressMessage, Builder>
      implements MessageOrBuilder {

    public Builder() {
      super(ProgressMessage.getDefaultInstance());
    }

    public Builder(BuilderHelper builderHelper) {
      this();
    }

    public Builder setBytes(long value) {
      ensureMutable();
      ProgressMessage.applyBytes(instance, value);
      return this;
    }

    public Builder setCount(int value) {
      ensureMutable();
      ProgressMessage.applyCount(instance, value);
      return this;
    }
  }
}
