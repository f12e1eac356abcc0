package com.qualeren.keyboard.inputmethod.keyboard;

import android.graphics.Rect;

import com.qualeren.keyboard.inputmethod.latin.common.Constants;

/**
 * One key of a keyboard: the code it sends, the label it shows and where it sits, in pixels.
 */
public class Key {
    public final int code;
    public final String label;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    /** Set from outside (a tutorial or a search panel) to draw the key as pressed. */
    public boolean highlighted;
    public boolean pressed;

    public Key(final int code, final String label, final int x, final int y, final int width,
            final int height) {
        this.code = code;
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isFunctional() {
        return code < Constants.CODE_SPACE && code != Constants.CODE_ENTER;
    }

    public boolean contains(final int px, final int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /** Squared distance from the point to the key's rectangle, 0 inside it. */
    public int squaredDistanceToEdge(final int px, final int py) {
        final int dx = px < x ? x - px : Math.max(0, px - (x + width - 1));
        final int dy = py < y ? y - py : Math.max(0, py - (y + height - 1));
        return dx * dx + dy * dy;
    }

    public Rect getHitBox() {
        return new Rect(x, y, x + width, y + height);
    }
}
