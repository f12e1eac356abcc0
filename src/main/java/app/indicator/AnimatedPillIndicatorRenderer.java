/*
 * Draws an animated pill indicator: a base circle at the given centre, then a rounded rectangle
 * whose length follows the start and end of a StripeValue and whose cross size is that value's
 * thickness. It reuses the parent's RectF field, so it needs an instance built with mode 2.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.AnimationValue;

import keyboard.layout.LayoutState;
import keyboard.layout.Orientation;

import values.StripeValue;

public final class AnimatedPillIndicatorRenderer extends PillIndicatorRenderer {
    public AnimatedPillIndicatorRenderer(Paint paint, LayoutState layoutState, int i) {
        super(paint, layoutState, i);
    }

    @Override
    public final void draw(Canvas canvas, AnimationValue value, int i, int i2) {
        if (!(value instanceof StripeValue)) {
            return;
        }
        StripeValue stripeValue = (StripeValue) value;
        int i3 = stripeValue.start;
        int i4 = stripeValue.end;
        // Half the thickness, by integer division. A thickness of 10 gives 5, so a horizontal bar
        // at i2 = 40 spans 35 to 45. An odd thickness of 7 gives 3 and a 6-pixel bar.
        int i5 = stripeValue.thickness / 2;
        Object obj = this.layoutState;
        LayoutState state = (LayoutState) obj;
        int i6 = state.width;
        int i7 = state.rowCount;
        int i8 = state.keyWidth;
        if (state.getOrientation() == Orientation.HORIZONTAL) {
            ((RectF) indicatorPaint).left = (float) i3;
            ((RectF) indicatorPaint).right = (float) i4;
            ((RectF) indicatorPaint).top = (float) (i2 - i5);
            ((RectF) indicatorPaint).bottom = (float) (i2 + i5);
        } else {
            ((RectF) indicatorPaint).left = (float) (i - i5);
            ((RectF) indicatorPaint).right = (float) (i + i5);
            ((RectF) indicatorPaint).top = (float) i3;
            ((RectF) indicatorPaint).bottom = (float) i4;
        }
        ((Paint) this.paint).setColor(i7);
        float f = (float) i6;
        // The circle is drawn first in the rowCount color, so the pill, painted next in the
        // keyWidth color, lies on top of it.
        canvas.drawCircle((float) i, (float) i2, f, (Paint) this.paint);
        ((Paint) this.paint).setColor(i8);
        canvas.drawRoundRect((RectF) indicatorPaint, f, f, (Paint) this.paint);
    }
}
