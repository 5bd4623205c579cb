/*
 * Converts a list to JSON array text, using a new Gson instance on each call.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Turns a list into its JSON array text, each element an object keyed by its field names.
 */
public final class ListSerializer {

  public String serialize(List<?> list) {
    return new Gson().toJson(list);
  }
}
