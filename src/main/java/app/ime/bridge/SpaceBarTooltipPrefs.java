package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

import prefs.PrefsUtils;

/**
 * The flag is read once here, so later writes to the preference do not change tooltipDisplayed. It
 * defaults to false when unset.
 */
public final class SpaceBarTooltipPrefs {
    public final Context context;
    public final ImeLanguagesProvider languagesProvider;
    public final SharedPreferences preferences;
    public final boolean tooltipDisplayed;

    public SpaceBarTooltipPrefs(Context context, ImeLanguagesProvider imeLanguagesProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.languagesProvider = imeLanguagesProvider;
        this.preferences = PrefsUtils.getDefaultPrefs(context);
        this.tooltipDisplayed = this.preferences.getBoolean("space_bar_tooltip_displayed", false);
    }

    /** How long the tooltip stays up unless it is tapped away. */
    public static final long SHOW_DURATION_MS = 4000L;

    /** The keyboard's languages, each telling whether it is active. */
    public final List<SettingsSubtype> subtypesProvider() {
        return (List<SettingsSubtype>) languagesProvider.invoke();
    }

    /** Whether the tooltip was shown before (it is shown once). */
    public final boolean getWasShown() {
        return tooltipDisplayed;
    }

    /**
     * Shows the tooltip naming the active keyboard languages over the keyboard, through
     * {@code showOverlay}, and records that it was shown. A tap or the end of
     * {@link #SHOW_DURATION_MS} removes it through {@code removeOverlay}.
     */
    public final void show(View keyboardView, Function1<View, Unit> showOverlay, Function0<Unit> removeOverlay) {
        List<String> names = new ArrayList<>();
        for (SettingsSubtype subtype : subtypesProvider()) {
            if (subtype.isActive()) {
                names.add(subtype.getDisplayName());
            }
        }
        TextView tooltip = new TextView(keyboardView.getContext());
        tooltip.setId(R.id.mocha_language_switch_tooltip);
        tooltip.setText(context.getString(R.string.mocha_language_switch_tooltip, String.join(", ", names)));
        tooltip.setGravity(Gravity.CENTER);
        int padding = keyboardView.getResources().getDimensionPixelSize(R.dimen.mocha_language_switch_tooltip_padding);
        tooltip.setPadding(padding, padding, padding, padding);
        tooltip.setBackgroundResource(R.drawable.mocha_language_switch_tooltip_background);
        tooltip.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        Runnable dismiss = () -> {
            if (tooltip.getParent() != null) {
                removeOverlay.invoke();
            }
        };
        tooltip.setOnClickListener(v -> dismiss.run());
        showOverlay.invoke(tooltip);
        preferences.edit().putBoolean("space_bar_tooltip_displayed", true).apply();
        tooltip.postDelayed(dismiss, SHOW_DURATION_MS);
    }
}
