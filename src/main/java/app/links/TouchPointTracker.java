package app.links;

import android.graphics.PointF;

/**
 * The point of the last touch on the keyboard, for views that open where the user tapped.
 */
public final class TouchPointTracker {
    public final PointF lastTouch = new PointF();
}
