/*
 * Draws one indicator dot as a circle, sizing and colouring it from the layout state held by
 * normalDotHolder. The dot's index and centre are read from public fields the caller sets before
 * drawing. The shared Paint objects are recoloured on every call.
 */
package app.ui.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.DotAnimationType;
import keyboard.layout.LayoutState;
import app.indicator.AnimatedPillIndicatorRenderer;
import app.indicator.DotIndicatorRenderer;
import app.indicator.PillIndicatorRenderer;

public final class IndicatorDotRenderer {

    public PillIndicatorRenderer normalDotHolder;

    public DotIndicatorRenderer activeDotHolder;

    public DotIndicatorRenderer inactiveDot;

    public PillIndicatorRenderer nextDotHolder;

    public DotIndicatorRenderer activeDot;

    public PillIndicatorRenderer lastDotHolder;

    public AnimatedPillIndicatorRenderer dotFrame;

    public DotIndicatorRenderer scaleDot;

    public DotIndicatorRenderer selectedDotHolder;

    public DotIndicatorRenderer previousDotHolder;

    /**
     * Index of the dot being drawn. It is compared with the state's scrollX to decide whether this
     * dot is the selected one.
     */
    public int selectedIndex;
    public int centerX;
    public int centerY;

    public final void drawDot(Canvas canvas, boolean previous) {
        // Nothing is drawn until activeDotHolder has been set.
        if (activeDotHolder == null) {
            return;
        }
        PillIndicatorRenderer pillIndicatorRenderer = normalDotHolder;
        int pos = selectedIndex;
        int coordinateX = centerX;
        int coordinateY = centerY;
        LayoutState dot = (LayoutState) pillIndicatorRenderer.layoutState;
        float radius = dot.width;
        int stroke = dot.columnCount;
        float radiusWithScaleFactor = dot.weight;
        int color = dot.keyWidth;
        int colorUnselected = dot.rowCount;
        int selectedPosition = dot.scrollX;
        DotAnimationType state = dot.getState();

        // The scale factor applies to the current dot in SCALE state, or to the previous dot in
        // SCALE_DOWN state. For example, a width of 10 and a weight of 1.5 give a radius of 15.
        if ((state == DotAnimationType.SCALE && !previous)
                || (state == DotAnimationType.SCALE_DOWN && previous)) {
            radius *= radiusWithScaleFactor;
        }

        Paint paint;
        // The selected dot uses the main paint with keyWidth as its colour. Other dots take
        // rowCount as their colour and, in FILL state, use the indicator paint with columnCount as
        // the stroke width.
        if (pos == selectedPosition) {
            paint = (Paint) pillIndicatorRenderer.paint;
        } else {
            color = colorUnselected;
            if (state == DotAnimationType.FILL) {
                paint = (Paint) pillIndicatorRenderer.indicatorPaint;
                paint.setStrokeWidth(stroke);
            } else {
                paint = (Paint) pillIndicatorRenderer.paint;
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
