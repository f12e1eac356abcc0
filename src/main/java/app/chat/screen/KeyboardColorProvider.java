/*
 * Supplies the keyboard text color of the selected theme, either as is or with its alpha cut to a
 * tenth. Each call reads the selected theme again through the repository, so a theme change shows
 * on the next call.
 */
package app.chat.screen;

import android.content.Context;
import android.graphics.Color;
import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import app.theme.ThemeResources;
import app.theme2.ThemeRepository;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardColorProvider {
    public final ThemeProvider repo;
    public final ColorStyles keyboardBackgroundStyles;
    public final Context context;

    public KeyboardColorProvider(Context context, ThemeProvider repo, ColorStyles keyboardBackgroundStyles) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(keyboardBackgroundStyles, "keyboardBackgroundStyles");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repo = repo;
        this.keyboardBackgroundStyles = keyboardBackgroundStyles;
        this.context = context;
    }

    public final ThemeResources getCurrentStyle() {
        // Throws ClassCastException if repo is not a ThemeRepository.
        return ((ThemeRepository) this.repo).getSelectedTheme().resources;
    }

    public final int getColor() {
        return getCurrentStyle().getKeyboardTextColor();
    }

    public final int getDimmedColor() {
        int color = getCurrentStyle().getKeyboardTextColor();
        // Alpha is multiplied by 10 and 0.01 and truncated: 255 gives 25.5, kept as 25, and 128
        // gives 12; the RGB channels are unchanged.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 10 * 0.01F));
    }
}
