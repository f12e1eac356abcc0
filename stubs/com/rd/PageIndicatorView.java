// Stand-in for com.romandanylyk:pageindicatorview (not served by the registry here): a row of dots marking the selected page.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws count filled circles in a row, the selected one in the selected colour and the others
 * in the unselected colour. The radius is given in dp, and the gap between dots equals it.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int count;

    private int selection;

    private int radiusDp = 6;

    private int selectedColor = Color.WHITE;

    private int unselectedColor = Color.argb(51, 255, 255, 255);

    private boolean dynamicCount;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Sets how many dots to show; a selection past the new end moves to the last dot. */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Marks the dot at position as selected; a position outside 0..count-1 is clamped. */
    public void setSelected(int position) {
        int clamped = Math.max(0, Math.min(position, count - 1));
        if (clamped != selection) {
            selection = clamped;
            invalidate();
        }
    }

    /**
     * Records whether the count should follow a pager's adapter. No pager is ever attached to this
     * view here, so the count is always the one given to setCount.
     */
    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    /** The dot radius in dp. */
    public int getRadius() {
        return radiusDp;
    }

    public void setRadius(int radiusDp) {
        this.radiusDp = Math.max(0, radiusDp);
        requestLayout();
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    private int radiusPx() {
        return Math.round(radiusDp * getResources().getDisplayMetrics().density);
    }

    /** Width of the dots and the gaps between them, without padding. */
    private int contentWidth() {
        if (count == 0) {
            return 0;
        }
        int radius = radiusPx();
        return count * 2 * radius + (count - 1) * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = contentWidth() + getPaddingLeft() + getPaddingRight();
        int height = (count == 0 ? 0 : 2 * radiusPx()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        int radius = radiusPx();
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The row is centred in the space left by the padding.
        float x = getPaddingLeft() + (innerWidth - contentWidth()) / 2f + radius;
        float y = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 3 * radius;
        }
    }
}
