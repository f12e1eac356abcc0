package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

import um.Prefs;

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
        this.preferences = Prefs.get(context);
        this.tooltipDisplayed = this.preferences.getBoolean("space_bar_tooltip_displayed", false);
    }
}
