/*
 * Protobuf message with an int, a string, a nested DetailsMessage and three booleans; bitField0
 * records which fields are present. dynamicMethod serves construction, builders, schema info and
 * the parser, and ProtoSwitch.METHOD_CASES selects the case. The Builder can change only the name,
 * and it copies its instance first if that instance was already built.
 */
package unnamed;

/**
 * Protocol message with a number, a name, details and three flags.
 */
public final class ProtoMessage extends GeneratedMessage<ProtoMessage, ProtoMessage.Builder>
    implements MessageOrBuilderLite {

  private static final ProtoMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProtoMessage();
    // Registering the default instance lets the runtime look it up by class.
    GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }


  /**
   * Presence bits: hasNumber reads 1, setName sets 2, and hasFlagThree reads 32.
   */
  private int bitField0;
  private int number;
  private String name = "";
  private DetailsMessage details;
  private boolean flagOne;
  private boolean flagTwo;
  private boolean flagThree;
  private volatile static ProtoParser<ProtoMessage> PARSER;

  public static void applyName(ProtoMessage proto, String value) {
    proto.setName(value);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoMessage
  getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final void setName(String value) {
    // Throws NullPointerException on null before any bit or field changes.
    value.getClass();
    bitField0 |= 2;
    name = value;
  }

  public final boolean hasNumber() {
    return (bitField0 & 1) != 0;
  }

  public final int getNumber() {
    return number;
  }

  public final String getName() {
    return name;
  }

  public final DetailsMessage getDetails() {
    DetailsMessage detailsMessage = details;
    // An unset details field reads as the default DetailsMessage, so callers never receive null.
    return detailsMessage == null ? DetailsMessage.getDefaultInstance() : detailsMessage;
  }

  public final boolean getFlagOne() {
    return flagOne;
  }

  public final boolean getFlagTwo() {
    return flagTwo;
  }

  public final boolean hasFlagThree() {
    return (bitField0 & 32) != 0;
  }

  public final boolean getFlagThree() {
    return flagThree;
  }

  @Override
  public final Object dynamicMethod(int method,
                                    Object arg1, Object arg2) {
    // method is one-based here; a value of 0 would fail on the array index before reaching the
    // default case.
    switch (ProtoSwitch.METHOD_CASES[method - 1]) {
      case 1:
        return new ProtoMessage();
      case 2:
        return new Builder(null);
      case 3:
        Object[] objects = {"", "", "", "", "", "", ""};
        return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        ProtoParser<ProtoMessage> parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the volatile PARSER creates only one parser and publishes it
          // to all threads.
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage.GeneratedParserWrapper<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoMessage, Builder>
      implements MessageOrBuilderLite {

    public Builder() {
      super(ProtoMessage.getDefaultInstance());
    }

    public Builder(ProtoSwitch protoSwitch) {
      this();
    }

    public final Builder
    setName(String value) {
      // Copy the built instance before changing it.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      // Goes through applyName and setName, so a null name is rejected here as well.
      ProtoMessage.applyName(instance, value);
      return this;
    }
  }
}
