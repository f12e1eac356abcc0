/*
 * A callback with one method, told whether something has become visible.
 */
package app.ime.bridge;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
