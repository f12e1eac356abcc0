/*
 * Holds two fixed arrays of integer ids, two primary and four secondary, which are set once in the
 * static initializer.
 */
package app.theme5;

public abstract class ThemeAttributes {
    public static final int[] primaryAttrIds;
    public static final int[] secondaryAttrIds;

    static {
        primaryAttrIds = new int[]{2130968844, 2130969149};
        secondaryAttrIds = new int[]{2130968656, 2130969039, 2130969193, 2130970119};
    }
}
