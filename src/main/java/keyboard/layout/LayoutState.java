/*
 * Holds mutable layout, touch and animation settings for a keyboard view, with defaults of three
 * pages and an active pointer of -1.
 */
package keyboard.layout;

import keyboard.animation.DotAnimationType;

public final class LayoutState {
    public int columnCount;
    public int height;
    public int width;
    public int scrollX;
    public int scrollY;
    public int touchSlop;
    public int rowCount;
    public float weight;
    public int keyWidth;
    public int paddingLeft;
    public boolean animating;
    public boolean visible;
    public boolean pressed;
    public boolean enabled;
    public long startTime;
    public long duration;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public Orientation orientation;
    public DotAnimationType state;
    public ToggleMode mode;
    public int pageCount = 3;
    public int activePointer = -1;

    /**
     * A null state is replaced with NONE and stored, so this getter never returns null; reading
     * the field directly can still give null.
     */
    public final DotAnimationType getState() {
        if (this.state == null) {
            this.state = DotAnimationType.NONE;
        }
        return this.state;
    }

    /**
     * Works like getState, with HORIZONTAL as the default; mode has no such getter, so it can stay
     * null.
     */
    public final Orientation getOrientation() {
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }
        return this.orientation;
    }
}
