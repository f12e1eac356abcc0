/*
 * Adds a 90-degree arc starting at 180 degrees, sized height * width, then a straight line.
 */
package app.shape;

import app.links.CoreUtils;

public final class ArcEdge extends CoreUtils {
    @Override
    public final void measure(float width, float height, BaseLifecycleListener shapePath) {
        float arcHeight = height * width;
        float arcAngle = 90.0F;
        shapePath.addArc(arcHeight, 180.0F, arcAngle);
        
        // sin 90° is 1 and sin 0° is 0, so the line goes to (height * width, 0).
        float x = (float) (height * Math.sin(Math.toRadians(arcAngle)) * width);
        float y = (float) (height * Math.sin(Math.toRadians(0.0F)) * width);

        shapePath.lineTo(x, y);
    }
}
