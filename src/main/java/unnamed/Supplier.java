/*
 * Yields an object on demand, typed only as Object.
 */
package unnamed;

/**
 * Supplies an object.
 */
public interface Supplier {

  Object get();
}
