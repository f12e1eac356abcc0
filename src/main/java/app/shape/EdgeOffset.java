/*
 * Wraps an edge in an OffsetEdgeWrapper carrying the stored size; an edge that is already an
 * OffsetEdge comes back unchanged.
 */
package app.shape;

public final class EdgeOffset {
    public final float size;

    public EdgeOffset(float size) {
        this.size = size;
    }

    public final AutoClearedValue wrapEdge(AutoClearedValue edge) {
        if (!(edge instanceof OffsetEdge)) {
            edge = new OffsetEdgeWrapper(size, edge);
        }
        return edge;
    }
}
