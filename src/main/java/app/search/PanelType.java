/*
 * Three fixed ContentType instances, told apart by identity because equals is not overridden.
 */
package app.search;

public final class PanelType implements ContentType {
    public static final PanelType emoji = new PanelType();
    public static final PanelType gif = new PanelType();
    public static final PanelType sticker = new PanelType();
}
