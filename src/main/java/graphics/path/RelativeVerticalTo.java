/*
 * Immutable value for a relative vertical line segment that stores only a vertical offset dy. Its
 * equality, hash and text form all depend on that single float.
 */
package graphics.path;

import vq.PathFormatUtil;

/**
 * Relative vertical line segment of a path.
 */
public final class RelativeVerticalTo extends PathSegment {

    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(false, false, 3);
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RelativeVerticalTo)) {
            return false;
        }

        RelativeVerticalTo that = (RelativeVerticalTo) other;

        // Float.compare makes -0.0f unequal to 0.0f and NaN equal to itself, which is consistent
        // with the floatToIntBits hash.
        if (Float.compare(dy, that.dy) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the raw IEEE bit pattern of dy, so 1.0f hashes to 0x3F800000.
        return Float.floatToIntBits(dy);
    }

    @Override
    public String toString() {
        return PathFormatUtil.appendAndClose(new StringBuilder("RelativeVerticalTo(dy="), dy, ')');
    }
}
