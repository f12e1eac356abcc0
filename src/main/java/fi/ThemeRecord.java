/*
 * Holds one row of the themes table as public final fields, declared in the same order as
 * ThemeDao.COLUMNS. ThemeDao.read passes cursor values positionally into the constructor, and the
 * insertion adapter binds the fields back in the same sequence. The constructor stores the byte
 * arrays it is given rather than copies, and it checks no values.
 */
package fi;

/**
 * One installed theme of themes.db (table themes): the SDK's metadata, the nineteen colours of
 * its config (color1 toolbar items .. color19 keyboard text, in the config's kb1..kb19 order) and
 * the logo and wallpaper images as PNG bytes.
 */
public final class ThemeRecord {
    /**
     * This is the key that findById matches on, and it is bound as a string with no null branch.
     */
    public final String id;
    public final String version;
    /**
     * getAll orders rows ascending by this value; it is written with bindLong and read back with
     * getInt.
     */
    public final int sortOrder;
    public final long createdAt;
    public final String name;
    /**
     * The colours are stored as ints, written to bind positions 6 to 24 and read from cursor
     * indexes 5 to 23.
     */
    public final int color1;
    public final int color2;
    public final int color3;
    public final int color4;
    public final int color5;
    public final int color6;
    public final int color7;
    public final int color8;
    public final int color9;
    public final int color10;
    public final int color11;
    public final int color12;
    public final int color13;
    public final int color14;
    public final int color15;
    public final int color16;
    public final int color17;
    public final int color18;
    public final int color19;
    public final byte[] logoImage;
    public final byte[] portraitImage;
    public final byte[] landscapeImage;

    /**
     * Parameter order must match ThemeDao.read's positional call exactly, because swapping two int
     * parameters would compile and silently mix up the colours.
     */
    public ThemeRecord(String id, String version, int sortOrder, long createdAt, String name, int color1, int color2, int color3, int color4, int color5, int color6, int color7, int color8, int color9, int color10, int color11, int color12, int color13, int color14, int color15, int color16, int color17, int color18, int color19, byte[] logoImage, byte[] portraitImage, byte[] landscapeImage) {
        this.id = id;
        this.version = version;
        this.sortOrder = sortOrder;
        this.createdAt = createdAt;
        this.name = name;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color13 = color13;
        this.color14 = color14;
        this.color15 = color15;
        this.color16 = color16;
        this.color17 = color17;
        this.color18 = color18;
        this.color19 = color19;
        this.logoImage = logoImage;
        this.portraitImage = portraitImage;
        this.landscapeImage = landscapeImage;
    }
}
