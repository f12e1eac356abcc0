/*
 * Draws dot-style indicators whose look is set by a style number fixed at construction.
 * drawHighlight paints one dot for a given index and picks its color, radius or position from an
 * animated value by comparing the index with fields of the shared LayoutState. draw paints the
 * whole indicator as a base circle plus one moving dot. Both methods draw nothing when the value
 * is not the type their style expects. The same Paint is recolored before each circle, so each
 * circle must be drawn right after its setColor call.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.AnimationValue;

import drawing.IndicatorDrawer;

import keyboard.layout.LayoutState;
import keyboard.layout.Orientation;

import values.ColorValue;
import values.CoordinatePairValue;
import values.PointValue;
import values.PositionValue;
import values.ScaleValue;

public final class DotIndicatorRenderer extends IndicatorDrawer {
    /**
     * Selects which value type each method reads. In drawHighlight, 0 reads ColorValue, 2 and 3
     * read ScaleValue, and any other style reads CoordinatePairValue. In draw, 1 reads PointValue
     * and any other style reads PositionValue.
     */
    public final int style;

    public DotIndicatorRenderer(Paint paint, LayoutState layoutState, int i) {
        super(paint, layoutState);
        this.style = i;
    }

    /**
     * Paints the dot for index i centred at (i2, i3). The index is compared with layout fields to
     * choose the animated color or its reverse. Any index that matches none of them keeps the
     * keyWidth color and the layout width as its radius.
     */
    public final void drawHighlight(Canvas canvas, AnimationValue value, int i, int i2, int i3) {
        int i4 = this.style;
        Object obj = this.layoutState;
        switch (i4) {
            case 0:
                if (value instanceof ColorValue) {
                    ColorValue colorValue = (ColorValue) value;
                    LayoutState state = (LayoutState) obj;
                    float f = state.width;
                    int i5 = state.keyWidth;
                    int i6 = state.scrollX;
                    int i7 = state.scrollY;
                    int i8 = state.touchSlop;
                    // When visible, an index equal to scrollY takes color and one equal to scrollX
                    // takes colorReverse. Otherwise scrollX takes color and touchSlop takes
                    // colorReverse. If two of these fields are equal, the first test wins.
                    if (state.visible) {
                        if (i == i7) {
                            i5 = colorValue.color;
                        } else if (i == i6) {
                            i5 = colorValue.colorReverse;
                        }
                    } else if (i == i6) {
                        i5 = colorValue.color;
                    } else if (i == i8) {
                        i5 = colorValue.colorReverse;
                    }
                    ((Paint) this.paint).setColor(i5);
                    canvas.drawCircle((float) i2, (float) i3, f, (Paint) this.paint);
                }
                return;
            // Styles 2 and 3 run the same code, with radius and color changing together. An
            // unmatched index keeps the layout width as its radius and keyWidth as its color.
            case 2:
                if (value instanceof ScaleValue) {
                    ScaleValue scaleValue = (ScaleValue) value;
                    LayoutState state = (LayoutState) obj;
                    float f = state.width;
                    int i15 = state.keyWidth;
                    int i16 = state.scrollX;
                    int i17 = state.scrollY;
                    int i18 = state.touchSlop;
                    if (state.visible) {
                        if (i == i17) {
                            f = scaleValue.radius;
                            i15 = scaleValue.color;
                        } else if (i == i16) {
                            f = scaleValue.radiusReverse;
                            i15 = scaleValue.colorReverse;
                        }
                    } else if (i == i16) {
                        f = scaleValue.radius;
                        i15 = scaleValue.color;
                    } else if (i == i18) {
                        f = scaleValue.radiusReverse;
                        i15 = scaleValue.colorReverse;
                    }
                    ((Paint) this.paint).setColor(i15);
                    canvas.drawCircle((float) i2, (float) i3, f, (Paint) this.paint);
                }
                return;
            case 3:
                if (value instanceof ScaleValue) {
                    ScaleValue scaleValue2 = (ScaleValue) value;
                    LayoutState state = (LayoutState) obj;
                    float f = state.width;
                    int i20 = state.keyWidth;
                    int i21 = state.scrollX;
                    int i22 = state.scrollY;
                    int i23 = state.touchSlop;
                    if (state.visible) {
                        if (i == i22) {
                            f = scaleValue2.radius;
                            i20 = scaleValue2.color;
                        } else if (i == i21) {
                            f = scaleValue2.radiusReverse;
                            i20 = scaleValue2.colorReverse;
                        }
                    } else if (i == i21) {
                        f = scaleValue2.radius;
                        i20 = scaleValue2.color;
                    } else if (i == i23) {
                        f = scaleValue2.radiusReverse;
                        i20 = scaleValue2.colorReverse;
                    }
                    ((Paint) this.paint).setColor(i20);
                    canvas.drawCircle((float) i2, (float) i3, f, (Paint) this.paint);
                }
                return;
            default:
                if (value instanceof CoordinatePairValue) {
                    CoordinatePairValue pairValue = (CoordinatePairValue) value;
                    LayoutState state = (LayoutState) obj;
                    int i24 = state.keyWidth;
                    int i25 = state.rowCount;
                    int i26 = state.width;
                    int i27 = state.scrollX;
                    int i28 = state.scrollY;
                    int i29 = state.touchSlop;
                    int i30 = pairValue.coordinate;
                    // Here keyWidth is kept only for the index equal to scrollY when visible, or
                    // to touchSlop when not. Every other index is painted in rowCount, and the
                    // scrollX index also moves to coordinateReverse. Example, visible with scrollX
                    // 2 and scrollY 3: index 3 gets keyWidth at coordinate, index 2 gets rowCount
                    // at coordinateReverse, and index 5 gets rowCount at coordinate.
                    if (state.visible) {
                        if (i != i28) {
                            if (i == i27) {
                                i30 = pairValue.coordinateReverse;
                            }
                            i24 = i25;
                        }
                    } else if (i != i29) {
                        if (i == i27) {
                            i30 = pairValue.coordinateReverse;
                        }
                        i24 = i25;
                    }
                    ((Paint) this.paint).setColor(i24);
                    // The animated coordinate replaces x in a horizontal layout and y otherwise.
                    // The other axis stays at the dot's own centre.
                    if (state.getOrientation() == Orientation.HORIZONTAL) {
                        canvas.drawCircle((float) i30, (float) i3, (float) i26, (Paint) this.paint);
                    } else {
                        canvas.drawCircle((float) i2, (float) i30, (float) i26, (Paint) this.paint);
                    }
                }
                return;
        }
    }

    /**
     * Draws the whole indicator at (i, i2): a base circle of the layout width in the rowCount
     * color, then the moving dot in the keyWidth color over it.
     */
    public final void draw(Canvas canvas, AnimationValue value, int i, int i2) {
        int i3 = this.style;
        Object obj = this.layoutState;
        switch (i3) {
            case 1:
                if (value instanceof PointValue) {
                    PointValue pointValue = (PointValue) value;
                    int i4 = ((LayoutState) obj).rowCount;
                    int i5 = ((LayoutState) obj).keyWidth;
                    float f = (float) ((LayoutState) obj).width;
                    ((Paint) this.paint).setColor(i4);
                    canvas.drawCircle((float) i, (float) i2, f, (Paint) this.paint);
                    ((Paint) this.paint).setColor(i5);
                    if (((LayoutState) obj).getOrientation() == Orientation.HORIZONTAL) {
                        canvas.drawCircle((float) pointValue.x, (float) pointValue.y, pointValue.radius, (Paint) this.paint);
                    } else {
                        // In a vertical layout the point's x and y are swapped, so x 30 and y 10
                        // draws the dot at (10, 30).
                        canvas.drawCircle((float) pointValue.y, (float) pointValue.x, pointValue.radius, (Paint) this.paint);
                    }
                }
                return;
            default:
                if (value instanceof PositionValue) {
                    PositionValue positionValue = (PositionValue) value;
                    int i6 = ((LayoutState) obj).rowCount;
                    int i7 = ((LayoutState) obj).keyWidth;
                    int i8 = ((LayoutState) obj).width;
                    ((Paint) this.paint).setColor(i6);
                    float f2 = (float) i8;
                    canvas.drawCircle((float) i, (float) i2, f2, (Paint) this.paint);
                    ((Paint) this.paint).setColor(i7);
                    if (((LayoutState) obj).getOrientation() == Orientation.HORIZONTAL) {
                        // The moving dot uses the same radius as the base circle. Only its
                        // coordinate along the layout axis changes.
                        canvas.drawCircle((float) positionValue.coordinate, (float) i2, f2, (Paint) this.paint);
                    } else {
                        canvas.drawCircle((float) i, (float) positionValue.coordinate, f2, (Paint) this.paint);
                    }
                }
                return;
        }
    }
}
