/*
 * A marker interface with no members, implemented to group types.
 */
package app.sheet;

public interface NavigationSource {
}
