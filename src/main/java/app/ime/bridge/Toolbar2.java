/*
 * Toolbar interface with no members; ToolbarController implements it.
 */
package app.ime.bridge;

public interface Toolbar2 {
}
