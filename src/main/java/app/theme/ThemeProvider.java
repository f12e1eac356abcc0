package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Source of the keyboard theme the styles draw with. ThemeRepository is the implementation.
 */
public interface ThemeProvider {
    ResolvedTheme getSelectedTheme();

    void addUpdateListener(Function0<Unit> onUpdate);

    void removeUpdateListener(Function0<Unit> onUpdate);
}
