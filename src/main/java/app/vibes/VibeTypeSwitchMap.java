/*
 * Maps each Vibe.Type ordinal to a case number: STICKER to 1, GIF to 2, WALLPAPER to 3, and any
 * other constant to 0.
 */
package app.vibes;

import com.qualeren.sdk.Vibe;

public abstract class VibeTypeSwitchMap
{
    public static final int[] $SwitchMap$com$mocha$sdk$Vibe$Type;

    static
    {
        int[] map = new int[Vibe.Type.values().length];
        try
        {
            // Each constant has its own try, so a constant missing at run time leaves only its own
            // slot at 0.
            map[Vibe.Type.STICKER.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[Vibe.Type.GIF.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[Vibe.Type.WALLPAPER.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$com$mocha$sdk$Vibe$Type = map;
    }
}
