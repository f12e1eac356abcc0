/*
 * Defines the fixed set of analytics screen identifiers as shared static instances, each pairing a
 * required screen name with an optional type that tells variants of one screen apart. Several
 * constants reuse one name, such as the keyboard, suggestion box and ad screen groups, and differ
 * only in type. Instances behave as values: equality and hashing compare name and type, so a
 * screen built elsewhere with the same pair matches the corresponding constant.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.i_2;

/**
 * Not an enum: code can build new screens through the public constructor, and they compare equal
 * to any constant with the same name and type.
 */
public final class AnalyticsScreen {
    /**
     * The constants from here through WALLPAPER_PACK are assigned once in the static block, and
     * they read as null until class initialization finishes.
     */
    public static final AnalyticsScreen ACTIVATE_KEYBOARD;
    public static final AnalyticsScreen ADSCREEN_ADMOB;
    public static final AnalyticsScreen ADSCREEN_NIMBUS;
    public static final AnalyticsScreen ALL_SETUP;
    public static final AnalyticsScreen APP_HOME;
    public static final AnalyticsScreen APP_STICKERS_INSTALLED;
    public static final AnalyticsScreen APP_STICKER_PACK;
    public static final AnalyticsScreen APP_THEME;
    public static final AnalyticsScreen APP_THEMES;
    public static final AnalyticsScreen CHOOSE_KEYBOARD;
    public static final AnalyticsScreen CLIPBOARD_SUGGESTIONS;
    public static final AnalyticsScreen DATA_CONSENT;
    public static final AnalyticsScreen EMBW;
    public static final AnalyticsScreen FIRST_SCREEN;
    public static final AnalyticsScreen GIF_PACK;
    public static final AnalyticsScreen KEYBOARD_EMOJI;
    public static final AnalyticsScreen KEYBOARD_LETTERS;
    public static final AnalyticsScreen KEYBOARD_NUMBERS;
    public static final AnalyticsScreen KEYBOARD_PHONE;
    public static final AnalyticsScreen KEYBOARD_PHONE_SHIFTED;
    public static final AnalyticsScreen KEYBOARD_PICKER_POPUP;
    public static final AnalyticsScreen KEYBOARD_SETTINGS;
    public static final AnalyticsScreen KEYBOARD_SYMBOLS;
    public static final AnalyticsScreen KEYBOARD_SYMBOLS_SHIFTED;
    public static final AnalyticsScreen LANGUAGES;
    public static final AnalyticsScreen MARKETING_SLIDES;
    public static final AnalyticsScreen MICROPHONE;
    public static final AnalyticsScreen MORE;
    public static final AnalyticsScreen OPENAI;
    public static final AnalyticsScreen QUICKLINKS_MSG_QL;
    public static final AnalyticsScreen QUICKLINKS_QL;
    public static final AnalyticsScreen RECENT_SEARCHES_RS;
    public static final AnalyticsScreen REMOVE_ADS;
    public static final AnalyticsScreen SETTINGS;
    public static final AnalyticsScreen STICKER_PACK;
    public static final AnalyticsScreen SUGGESTION_BOX;
    public static final AnalyticsScreen SUGGESTION_BOX_BS;
    public static final AnalyticsScreen SUGGESTION_BOX_PS;
    public static final AnalyticsScreen SUGGESTION_BOX_SS;
    public static final AnalyticsScreen JALBEDOR_TEXT_TOOLTIPS;
    public static final AnalyticsScreen TEXT_CORRECTION;
    public static final AnalyticsScreen THEME;
    public static final AnalyticsScreen THEMES;
    public static final AnalyticsScreen TOOLBAR;
    public static final AnalyticsScreen WALLPAPER_PACK;
    /**
     * The only constant initialized at its declaration; Java runs this before the static block
     * because it comes first in the source, and no other constant depends on it.
     */
    public static final AnalyticsScreen STICKY_TOP_BAR = new AnalyticsScreen("sticky_top_bar", null);
    /**
     * Screen name, never null because the constructor rejects null; several constants share one
     * name, for example keyboard.
     */
    public final String name;
    /**
     * Optional variant within a screen name, or null when there is none; it takes part in
     * equality, so (keyboard, letters) and (keyboard, symbols) are different screens.
     */
    public final String type;

    static {
        // Builds each constant into a local and stores it in its field; every name is a fixed
        // lowercase string, and type stays null unless the screen has variants.
        AnalyticsScreen analyticsScreen = new AnalyticsScreen("first_screen", null);
        FIRST_SCREEN = analyticsScreen;
        AnalyticsScreen analyticsScreen2 = new AnalyticsScreen("marketing_slides", null);
        MARKETING_SLIDES = analyticsScreen2;
        AnalyticsScreen analyticsScreen3 = new AnalyticsScreen("activate_keyboard", null);
        ACTIVATE_KEYBOARD = analyticsScreen3;
        AnalyticsScreen analyticsScreen4 = new AnalyticsScreen("choose_keyboard", null);
        CHOOSE_KEYBOARD = analyticsScreen4;
        AnalyticsScreen analyticsScreen5 = new AnalyticsScreen("all_setup", null);
        ALL_SETUP = analyticsScreen5;
        AnalyticsScreen analyticsScreen6 = new AnalyticsScreen("data_consent", null);
        DATA_CONSENT = analyticsScreen6;
        AnalyticsScreen analyticsScreen7 = new AnalyticsScreen("app_home", null);
        APP_HOME = analyticsScreen7;
        // The stickers screen exists here only with type installed, so no constant has name
        // app_stickers and a null type.
        AnalyticsScreen analyticsScreen8 = new AnalyticsScreen("app_stickers", "installed");
        APP_STICKERS_INSTALLED = analyticsScreen8;
        AnalyticsScreen analyticsScreen9 = new AnalyticsScreen("app_sticker_pack", null);
        APP_STICKER_PACK = analyticsScreen9;
        AnalyticsScreen analyticsScreen10 = new AnalyticsScreen("app_themes", null);
        APP_THEMES = analyticsScreen10;
        AnalyticsScreen analyticsScreen11 = new AnalyticsScreen("app_theme", null);
        APP_THEME = analyticsScreen11;
        AnalyticsScreen analyticsScreen12 = new AnalyticsScreen("settings", null);
        SETTINGS = analyticsScreen12;
        AnalyticsScreen analyticsScreen13 = new AnalyticsScreen("languages", null);
        LANGUAGES = analyticsScreen13;
        AnalyticsScreen analyticsScreen14 = new AnalyticsScreen("keyboard_settings", null);
        KEYBOARD_SETTINGS = analyticsScreen14;
        AnalyticsScreen analyticsScreen15 = new AnalyticsScreen("text_correction", null);
        TEXT_CORRECTION = analyticsScreen15;
        // Seven keyboard variants share the name keyboard, and only the type separates letters,
        // symbols, phone, numbers and emoji, so code that compares names alone treats them as one
        // screen.
        AnalyticsScreen analyticsScreen16 = new AnalyticsScreen("keyboard", "letters");
        KEYBOARD_LETTERS = analyticsScreen16;
        AnalyticsScreen analyticsScreen17 = new AnalyticsScreen("keyboard", "symbols");
        KEYBOARD_SYMBOLS = analyticsScreen17;
        AnalyticsScreen analyticsScreen18 = new AnalyticsScreen("keyboard", "symbols_shifted");
        KEYBOARD_SYMBOLS_SHIFTED = analyticsScreen18;
        AnalyticsScreen analyticsScreen19 = new AnalyticsScreen("keyboard", "phone");
        KEYBOARD_PHONE = analyticsScreen19;
        AnalyticsScreen analyticsScreen20 = new AnalyticsScreen("keyboard", "phone_shifted");
        KEYBOARD_PHONE_SHIFTED = analyticsScreen20;
        AnalyticsScreen analyticsScreen21 = new AnalyticsScreen("keyboard", "numbers");
        KEYBOARD_NUMBERS = analyticsScreen21;
        AnalyticsScreen analyticsScreen22 = new AnalyticsScreen("keyboard", "emoji");
        KEYBOARD_EMOJI = analyticsScreen22;
        AnalyticsScreen analyticsScreen23 = new AnalyticsScreen("keyboard_picker_popup", null);
        KEYBOARD_PICKER_POPUP = analyticsScreen23;
        AnalyticsScreen analyticsScreen24 = new AnalyticsScreen("gif_pack", null);
        GIF_PACK = analyticsScreen24;
        AnalyticsScreen analyticsScreen25 = new AnalyticsScreen("sticker_pack", null);
        STICKER_PACK = analyticsScreen25;
        AnalyticsScreen analyticsScreen26 = new AnalyticsScreen("wallpaper_pack", null);
        WALLPAPER_PACK = analyticsScreen26;
        AnalyticsScreen analyticsScreen27 = new AnalyticsScreen("clipboard_suggestions", null);
        CLIPBOARD_SUGGESTIONS = analyticsScreen27;
        AnalyticsScreen analyticsScreen28 = new AnalyticsScreen("toolbar", null);
        TOOLBAR = analyticsScreen28;
        AnalyticsScreen analyticsScreen29 = new AnalyticsScreen("more", null);
        MORE = analyticsScreen29;
        AnalyticsScreen analyticsScreen30 = new AnalyticsScreen("themes", null);
        THEMES = analyticsScreen30;
        AnalyticsScreen analyticsScreen31 = new AnalyticsScreen("theme", null);
        THEME = analyticsScreen31;
        AnalyticsScreen analyticsScreen32 = new AnalyticsScreen("microphone", null);
        MICROPHONE = analyticsScreen32;
        // SUGGESTION_BOX has a null type while its bs, ps and ss variants share its name, so under
        // equals the plain one differs from all three.
        AnalyticsScreen analyticsScreen33 = new AnalyticsScreen("suggestion_box", null);
        SUGGESTION_BOX = analyticsScreen33;
        AnalyticsScreen analyticsScreen34 = new AnalyticsScreen("suggestion_box", "bs");
        SUGGESTION_BOX_BS = analyticsScreen34;
        AnalyticsScreen analyticsScreen35 = new AnalyticsScreen("suggestion_box", "ps");
        SUGGESTION_BOX_PS = analyticsScreen35;
        AnalyticsScreen analyticsScreen36 = new AnalyticsScreen("suggestion_box", "ss");
        SUGGESTION_BOX_SS = analyticsScreen36;
        // Both quicklinks screens use type ql but have different names, so they stay distinct
        // under equals.
        AnalyticsScreen analyticsScreen37 = new AnalyticsScreen("quicklinks", "ql");
        QUICKLINKS_QL = analyticsScreen37;
        AnalyticsScreen analyticsScreen38 = new AnalyticsScreen("recent_searches", "rs");
        RECENT_SEARCHES_RS = analyticsScreen38;
        AnalyticsScreen analyticsScreen39 = new AnalyticsScreen("quicklinks_msg", "ql");
        QUICKLINKS_MSG_QL = analyticsScreen39;
        AnalyticsScreen analyticsScreen40 = new AnalyticsScreen("openai", null);
        OPENAI = analyticsScreen40;
        AnalyticsScreen analyticsScreen41 = new AnalyticsScreen("jalbedor_text_tooltips", null);
        JALBEDOR_TEXT_TOOLTIPS = analyticsScreen41;
        AnalyticsScreen analyticsScreen42 = new AnalyticsScreen("embw", null);
        EMBW = analyticsScreen42;
        // The two ad screens share the name adscreen and differ only by type, admob or nimbus.
        AnalyticsScreen analyticsScreen43 = new AnalyticsScreen("adscreen", "admob");
        ADSCREEN_ADMOB = analyticsScreen43;
        AnalyticsScreen analyticsScreen44 = new AnalyticsScreen("adscreen", "nimbus");
        ADSCREEN_NIMBUS = analyticsScreen44;
        AnalyticsScreen analyticsScreen45 = new AnalyticsScreen("remove_ads", null);
        REMOVE_ADS = analyticsScreen45;
    }

    /**
     * Throws through the Kotlin null check if name is null, before any field is set; type is
     * stored as given and may be null.
     */
    public AnalyticsScreen(String name, String type) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.type = type;
    }

    /**
     * Identical references return true at once; any non-AnalyticsScreen, null included, gives
     * false, and two screens are equal only when name and type both match, with two null types
     * counting as equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsScreen)) {
            return false;
        }
        AnalyticsScreen analyticsScreen = (AnalyticsScreen) other;
        if (!Intrinsics.areEqual(this.name, analyticsScreen.name) || !Intrinsics.areEqual(this.type, analyticsScreen.type)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same two fields equals compares, so equal screens hash alike: name.hashCode() *
     * 31 plus the type's hash, where a null type adds 0, so a screen without a type hashes to
     * name.hashCode() * 31.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int m = this.name.hashCode() * 31;
        String str = this.type;
        return m + (str == null ? 0 : str.hashCode());
    }

    /**
     * Starts the text with the class name and the name field, then passes the builder, the type
     * and the closing parenthesis to i_2.l and returns its result.
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsScreen(name=");
        sb.append(this.name);
        sb.append(", type=");
        return i_2.l(sb, this.type, ")");
    }
}
