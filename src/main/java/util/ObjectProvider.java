/*
 * Supplies an Object on demand through its single get method.
 */
package util;

public interface ObjectProvider {
    Object get();
}
