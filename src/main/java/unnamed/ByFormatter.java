/*
 * Joins the three values with fixed words; a null part shows as "null".
 */
package unnamed;

/**
 * The byline under a broadcast: "By NAME on DATE, TIME", the date and time as the app stores
 * them.
 */
public final class ByFormatter {

  public static String format(String name, String sentDate, String sentTime) {
    return "By " + name + " on " + sentDate + ", " + sentTime;
  }
}
