/*
 * Draws a pill-shaped selection indicator: a base circle of the layout width at the given centre
 * and, over it, a rounded rectangle spanning the start and end of a RangeValue. The constructor's
 * mode decides what indicatorPaint holds. Since draw casts it to RectF, draw needs an instance
 * built with mode 2. The animated subclass reads the same field.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.AnimationValue;

import drawing.IndicatorDrawer;

import keyboard.layout.LayoutState;
import keyboard.layout.Orientation;

import values.RangeValue;

public class PillIndicatorRenderer extends IndicatorDrawer {
    // A stroke Paint, or a RectF when the mode is 2.
    public final Object indicatorPaint;

    /**
     * Mode 1 makes an anti-aliased stroke paint with no stroke width set. Mode 2 makes a RectF.
     * Every other mode makes a stroke paint whose width is the layout's columnCount.
     */
    public PillIndicatorRenderer(Paint paint, LayoutState layoutState, int i) {
        super(paint, layoutState);
        if (i == 1) {
            Paint paint2 = new Paint();
            this.indicatorPaint = paint2;
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setAntiAlias(true);
        } else if (i != 2) {
            Paint paint3 = new Paint();
            this.indicatorPaint = paint3;
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setAntiAlias(true);
            paint3.setStrokeWidth((float) layoutState.columnCount);
        } else {
            this.indicatorPaint = new RectF();
        }
    }

    public void draw(Canvas canvas, AnimationValue value, int i, int i2) {
        if (!(value instanceof RangeValue)) {
            return;
        }
        RangeValue rangeValue = (RangeValue) value;
        int i3 = rangeValue.start;
        int i4 = rangeValue.end;
        Object obj = this.layoutState;
        LayoutState state = (LayoutState) obj;
        int i5 = state.width;
        int i6 = state.rowCount;
        int i7 = state.keyWidth;
        // Horizontal layouts stretch the rectangle along x from start to end, with a height of
        // twice the layout width around i2; vertical layouts swap the axes. Example: width 8 and
        // i2 50 give top 42 and bottom 58.
        if (state.getOrientation() == Orientation.HORIZONTAL) {
            ((RectF) this.indicatorPaint).left = (float) i3;
            ((RectF) this.indicatorPaint).right = (float) i4;
            ((RectF) this.indicatorPaint).top = (float) (i2 - i5);
            ((RectF) this.indicatorPaint).bottom = (float) (i2 + i5);
        } else {
            ((RectF) this.indicatorPaint).left = (float) (i - i5);
            ((RectF) this.indicatorPaint).right = (float) (i + i5);
            ((RectF) this.indicatorPaint).top = (float) i3;
            ((RectF) this.indicatorPaint).bottom = (float) i4;
        }
        ((Paint) this.paint).setColor(i6);
        float f = (float) i5;
        canvas.drawCircle((float) i, (float) i2, f, (Paint) this.paint);
        ((Paint) this.paint).setColor(i7);
        // The corner radii equal the half height set above, so a 16-pixel tall rectangle gets
        // 8-pixel corners and fully rounded ends.
        canvas.drawRoundRect((RectF) this.indicatorPaint, f, f, (Paint) this.paint);
    }
}
