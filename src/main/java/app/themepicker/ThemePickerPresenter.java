/*
 * Holds the theme picker's state and turns it into button styling, preview choice and analytics
 * data. That state is the theme being shown, the dark-mode flag that picks its bordered variant,
 * and the attached view. ThemePickerView reads darkMode and getPreviewDrawable to render, and the
 * apply listener reads selectedTheme, darkMode and createApplyEvent and then saves through the
 * repository. selectedTheme must be assigned before any method that reads it, or that method
 * throws an uninitialized-property error. While view is null, updateButtonState does nothing and
 * setDarkMode only stores the flag.
 */
package app.themepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsScreen;
import app.theme.ResolvedTheme;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;
import app.theme3.ErrorBarBackground;
import app.ui.binding.ThemePickerBinding;

import kotlin.jvm.internal.Intrinsics;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import androidx.core.content.ContextCompat;

public final class ThemePickerPresenter {

    public final ThemeProvider themesRepo;
    public final Analytics analytics;
    /**
     * Cleared by ThemePickerView.dismiss; when set, it must already have a binding or the UI
     * methods throw.
     */
    public ThemePickerView view;
    /**
     * Theme being previewed; every method here that reads it throws while it is null.
     */
    public ResolvedTheme selectedTheme;
    /**
     * True selects the bordered preview and is saved as the bordered choice on apply; starts true.
     */
    public boolean darkMode;
    public boolean ready;

    public ThemePickerPresenter(ThemeProvider themeProvider, Analytics analytics) {
        Intrinsics.checkNotNullParameter(themeProvider, "themesRepo");
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.darkMode = true;
        this.themesRepo = themeProvider;
        this.analytics = analytics;
        this.ready = true;
    }

    /**
     * Enables the apply button only when applying would change something, then restyles it.
     * Enabled, it uses the full main-elements color with the foreground text color. Disabled, both
     * the main-elements color and the keyboard text color are cut to 30% of their alpha.
     */
    public final void updateButtonState() {
        ThemePickerView pickerView = this.view;
        if (pickerView != null) {
            boolean isEnabled;
            ResolvedTheme currentTheme = this.selectedTheme;
            if (currentTheme != null) {
                // Applying is only possible when the shown theme or mode differs from the active one
                isEnabled = !(((ThemeRepository) this.themesRepo).isSelected(currentTheme) && ((ThemeRepository) this.themesRepo).isSelectedThemeBordered() == this.darkMode);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("theme");
                throw null;
            }

            ThemePickerBinding binding;
            if ((binding = pickerView.binding) != null) {
                Button button = binding.themePickerButton;
                button.setEnabled(isEnabled);
                ErrorBarBackground styles = pickerView.styles;

                if (isEnabled) {
                    int alpha = styles.getCurrentStyle().getMainElementsColor();
                    Context context = styles.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_themes_popup_button);
                    // mutate gives this button its own drawable state, so tinting does not change
                    // other users of the same resource.
                    Intrinsics.checkNotNull(drawable);
                    Drawable mutableDrawable = drawable.mutate();

                    // A color of 0 leaves the drawable's own tint as it is.
                    if (alpha != 0) {
                        mutableDrawable.setTint(alpha);
                    }

                    Intrinsics.checkNotNullExpressionValue(mutableDrawable, "let(...)");
                    button.setBackground(mutableDrawable);
                    button = binding.themePickerButton;
                    button.setTextColor(styles.getCurrentStyle().getMainColorForeground());
                } else {
                    int alpha1 = styles.getCurrentStyle().getMainElementsColor();
                    // For an opaque color (alpha 255): 255 * 30 * 0.01 = 76.5, which truncates to
                    // 76.
                    alpha1 = androidx.core.graphics.ColorUtils.setAlphaComponent(alpha1, (int) (Color.alpha(alpha1) * 30 * 0.01f));

                    Context context = styles.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_themes_popup_button);
                    Intrinsics.checkNotNull(drawable);
                    Drawable mutableDrawable = drawable.mutate();

                    if (alpha1 != 0) {
                        mutableDrawable.setTint(alpha1);
                    }

                    Intrinsics.checkNotNullExpressionValue(mutableDrawable, "let(...)");
                    button.setBackground(mutableDrawable);
                    int accent = styles.getCurrentStyle().getKeyboardTextColor();
                    button.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(accent, (int) (Color.alpha(accent) * 30 * 0.01f)));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Builds the analytics screen for the apply tap by pairing the theme screen's name with the
     * selected theme's id.
     */
    public final AnalyticsScreen createApplyEvent() {
        AnalyticsScreen screen = AnalyticsScreen.FIRST_SCREEN;
        String str = AnalyticsScreen.THEME.name;
        ResolvedTheme theme = this.selectedTheme;
        if (theme != null) {
            return new AnalyticsScreen(str, theme.id);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("theme");
            throw null;
        }
    }

    /**
     * Picks the bordered preview when darkMode is true and the plain one otherwise;
     * setPreviewImage accepts a null result and shows a skeleton instead.
     */
    public final Drawable getPreviewDrawable() {
        Drawable drawable;
        if (this.darkMode) {
            ResolvedTheme theme = this.selectedTheme;
            if (theme != null) {
                drawable = theme.resources.getPreviewBordered();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("theme");
                throw null;
            }
        } else {
            ResolvedTheme theme = this.selectedTheme;
            if (theme != null) {
                drawable = theme.resources.getPreview();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("theme");
                throw null;
            }
        }

        return drawable;
    }

    /**
     * The flag is stored first, so it is kept even with no view attached. The switch is set only
     * when its state differs, and jumpDrawablesToCurrentState then shows the new position without
     * the toggle animation.
     */
    public final void setDarkMode(boolean newState) {
        this.darkMode = newState;
        ThemePickerView pickerView = this.view;
        if (pickerView != null) {
            ThemePickerBinding binding = pickerView.binding;
            if (binding != null) {
                SwitchCompat pickerSwitch = binding.themePickerSwitch;
                if (pickerSwitch.isChecked() != newState) {
                    pickerSwitch.setChecked(newState);
                    pickerSwitch.jumpDrawablesToCurrentState();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
