/*
 * Table from Vibe.Type ordinal to a switch case number: STICKER 1, GIF 2, WALLPAPER 3, and every
 * other type 0. Each store has its own try, so a constant missing at runtime only leaves its slot
 * at 0.
 */
package app.vibes;

import com.qualeren.sdk.Vibe;

public abstract class VibeTypeIndexMap {
    public static final int[] $SwitchMap$com$mocha$sdk$Vibe$Type;

    static {
        int[] indexes = new int[Vibe.Type.values().length];
        try {
            indexes[Vibe.Type.STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[Vibe.Type.GIF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[Vibe.Type.WALLPAPER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mocha$sdk$Vibe$Type = indexes;
    }
}
