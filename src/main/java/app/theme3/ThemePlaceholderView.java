/*
 * Holds a placeholder view's animating flag, with equality, hash and text built from that flag
 * alone.
 */
package app.theme3;

public final class ThemePlaceholderView implements AutoClearedValue {
    public final boolean animating;

    public ThemePlaceholderView() {
        // The only constructor sets the final flag to false, so all instances compare equal and
        // share one hash code.
        this.animating = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemePlaceholderView)) {
            return false;
        }
        return this.animating == ((ThemePlaceholderView) obj).animating;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.animating);
    }

    @Override
    public final String toString() {
        return "ThemePlaceholderView(animating=" + this.animating + ")";
    }
}
