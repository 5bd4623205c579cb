/*
 * Holds the table of method numbers for dynamicMethod; each entry equals its own number, so method
 * 2 lands on case 2.
 */
package unnamed;

/**
 * Maps a method number given to {@code dynamicMethod} (from 1) to its case in the switch:
 * 1 new mutable instance, 2 new builder, 3 message info, 4 default instance, 5 parser,
 * 6 get the memoized is-initialized, 7 set it.
 */
public final class ProtoSwitch {

  public static final int[] METHOD_CASES = {1, 2, 3, 4, 5, 6, 7};

  private ProtoSwitch() {}
}
