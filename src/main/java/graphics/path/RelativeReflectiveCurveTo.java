/*
 * Immutable value for a relative reflective cubic segment, holding two relative offset pairs (dx1,
 * dy1) and (dx2, dy2). The constructor hands PathSegment a fixed set of arguments, so every
 * instance shares the same base flags and count. Equality, hashing and the text form are all
 * derived from the same four floats.
 */
package graphics.path;

import vq.PathFormatUtil;

/**
 * Relative reflective cubic curve segment of a path.
 */
public final class RelativeReflectiveCurveTo extends PathSegment {

    public final float dx1;

    public final float dy1;

    public final float dx2;

    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        // The fixed arguments (true, false, 2) differ from those passed by the other segment
        // types, so they tell this segment type apart in PathSegment.
        super(true, false, 2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }

        RelativeReflectiveCurveTo that = (RelativeReflectiveCurveTo) other;

        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // matching the bit-based hashing below.
        if (Float.compare(dx1, that.dx1) != 0) {
            return false;
        }
        if (Float.compare(dy1, that.dy1) != 0) {
            return false;
        }
        if (Float.compare(dx2, that.dx2) != 0) {
            return false;
        }
        if (Float.compare(dy2, that.dy2) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order: dx1's bits times 31, then dy1 and dx2 through
        // PathFormatUtil.hashFloat. dy2's bits are added last with no further multiply.
        int result = Float.floatToIntBits(dx1) * 31;
        result = PathFormatUtil.hashFloat(dy1, result, 31);
        result = PathFormatUtil.hashFloat(dx2, result, 31);
        return Float.floatToIntBits(dy2) + result;
    }

    @Override
    public String toString() {
        // Writes each field as "name=value" in declaration order. dy2 and the closing ')' go
        // through PathFormatUtil.appendAndClose.
        return PathFormatUtil.appendAndClose(new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(dx1)
                .append(", dy1=").append(dy1).append(", dx2=").append(dx2).append(", dy2="), dy2, ')');
    }
}
