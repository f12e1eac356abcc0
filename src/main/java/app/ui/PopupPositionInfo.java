/*
 * Immutable record of a popup anchor's and its grid's window x and width, in pixels, with equality
 * over all four values and copy for changed values.
 */
package app.ui;

import k6.c_2;

public final class PopupPositionInfo {
    public final int gridWidth;
    public final int anchorX;
    public final int anchorWidth;
    public final int gridX;

    /**
     * Arguments come in anchorX, anchorWidth, gridX, gridWidth order, unlike the field order
     * above.
     */
    public PopupPositionInfo(final int anchorX, final int anchorWidth, final int gridX, final int gridWidth) {
        this.anchorX = anchorX;
        this.anchorWidth = anchorWidth;
        this.gridX = gridX;
        this.gridWidth = gridWidth;
    }

    /**
     * Each set bit of n takes that field from the source instead of the argument: 0x1 anchorX, 0x2
     * anchorWidth, 0x4 gridX, 0x8 gridWidth. For example, copy(p, 5, 0, 0, 0, 0xE) gives anchorX
     * 5, with the other three taken from p.
     */
    public static PopupPositionInfo copy(final PopupPositionInfo popupPositionInfo, int anchorX, int anchorWidth, int gridX, int gridWidth, final int n) {
        if ((n & 0x1) != 0x0) {
            anchorX = popupPositionInfo.anchorX;
        }
        if ((n & 0x2) != 0x0) {
            anchorWidth = popupPositionInfo.anchorWidth;
        }
        if ((n & 0x4) != 0x0) {
            gridX = popupPositionInfo.gridX;
        }
        if ((n & 0x8) != 0x0) {
            gridWidth = popupPositionInfo.gridWidth;
        }
        return new PopupPositionInfo(anchorX, anchorWidth, gridX, gridWidth);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupPositionInfo)) {
            return false;
        }
        final PopupPositionInfo popupPositionInfo = (PopupPositionInfo)o;
        if (this.anchorX != popupPositionInfo.anchorX) {
            return false;
        }
        if (this.anchorWidth != popupPositionInfo.anchorWidth) {
            return false;
        }
        if (this.gridX != popupPositionInfo.gridX) {
            return false;
        }
        if (this.gridWidth != popupPositionInfo.gridWidth) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash over the fields in constructor order; for (1, 2, 3, 4): 1*31+2 = 33,
        // 33*31+3 = 1026, 1026*31+4 = 31810.
        return ((this.anchorX * 31 + this.anchorWidth) * 31 + this.gridX) * 31 + this.gridWidth;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PopupPositionInfo(anchorX=");
        sb.append(this.anchorX);
        sb.append(", anchorWidth=");
        sb.append(this.anchorWidth);
        sb.append(", gridX=");
        sb.append(this.gridX);
        sb.append(", gridWidth=");
        return c_2.n(sb, this.gridWidth, ")");
    }
}
