package app.theme3;

/**
 * An entry of the keyboard's themes grid: a theme (ThemeSelectorView) or a placeholder
 * (ThemePlaceholderView).
 */
public interface AutoClearedValue {
}
