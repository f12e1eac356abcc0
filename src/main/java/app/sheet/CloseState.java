/*
 * An empty marker interface that declares no methods or fields.
 */
package app.sheet;

public interface CloseState {
}
