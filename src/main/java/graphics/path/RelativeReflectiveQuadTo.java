/*
 * Immutable value for a relative reflective quadratic segment, holding a single offset (dx, dy).
 * Equality compares both floats with Float.compare, and the hash follows the usual 31-multiplier
 * pattern over their bit patterns.
 */
package graphics.path;

import vq.PathFormatUtil;

/**
 * Relative reflective quadratic curve segment of a path.
 */
public final class RelativeReflectiveQuadTo extends PathSegment {

    public final float dx;

    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        // Passes base arguments (false, true, 1), which differ from those of the cubic and
        // vertical segment types.
        super(false, true, 1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }

        RelativeReflectiveQuadTo that = (RelativeReflectiveQuadTo) other;

        if (Float.compare(dx, that.dx) != 0) {
            return false;
        }
        if (Float.compare(dy, that.dy) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination of the raw bits. For dx = 0f and dy = -0.0f: 31*0 +
        // 0x80000000 gives Integer.MIN_VALUE, while (0f, 0f) hashes to 0.
        int result = Float.floatToIntBits(dx);
        result = 31 * result + Float.floatToIntBits(dy);
        return result;
    }

    @Override
    public String toString() {
        return PathFormatUtil.appendAndClose(new StringBuilder("RelativeReflectiveQuadTo(dx=").append(dx)
                .append(", dy="), dy, ')');
    }
}
