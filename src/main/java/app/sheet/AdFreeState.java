/*
 * A marker interface that declares no members for types to implement.
 */
package app.sheet;

public interface AdFreeState {
}
