/*
 * Two layout directions; LayoutState falls back to HORIZONTAL when none is set.
 */
package keyboard.layout;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
