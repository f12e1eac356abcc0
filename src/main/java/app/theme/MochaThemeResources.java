/*
 * Loads the Mocha keyboard theme's colours and drawables from one style resource and serves them
 * through the ThemeResources getters. Creating an instance runs loadAttributes, which wraps the
 * app context in that style, reads twenty-four attributes into one TypedArray and copies each one
 * into a field by its index; the getters only return those fields. The background may end up null.
 * The four other drawables are checked non-null while loading, so the uninitialized branches in
 * their getters are reached only if a public field is cleared later.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.res.TypedArrayChecks;

import core.CoreComponentHolder;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class MochaThemeResources implements ThemeResources {
    /**
     * Colour fields hold packed ARGB ints as returned by TypedArray.getColor. They are public and
     * mutable, so a later loadAttributes call or an outside write replaces them.
     */
    public int toolbarItemsColor;
    public int toolbarActiveItemColor;
    public int toolbarBackgroundColor;
    public int secondaryElementsColor;
    public int miscElementsColor;
    public int keyborderBackgroundColor;
    public int keyborderTextColor;
    public int noKeyborderTextColor;
    public int neutralStatusColor;
    public int goodStatusColor;
    public int warningStatusColor;
    public int badStatusColor;
    public int mainColorForeground;
    public int keyboardBackgroundColor;
    public int keyboardCardsColor;
    public int abcItemsColor;
    public int abcBarBackgroundColor;
    /**
     * May be null, because index 22 is read with no check. Callers of getBackground must handle
     * null.
     */
    public Drawable background;
    public int mainElementsColor;
    public Drawable preview;
    public Drawable previewBordered;
    public Drawable previewSmall;
    /**
     * Used twice in loadAttributes: as the theme of the wrapping context and as the style whose
     * attribute values are read.
     */
    public final int styleRes = R.style.MochaDefaultKeyboardTheme;
    public int keyboardTextColor;
    public Drawable toolbarLogo;

    public MochaThemeResources() {
        // Because loading happens here, construction needs the app's core component to be set. It also
        // throws if any required drawable is missing.
        loadAttributes();
    }

    @Override // app.theme.ThemeResources
    public final int getAbcBarBackgroundColor() {
        return this.abcBarBackgroundColor;
    }

    @Override // app.theme.ThemeResources
    public final int getAbcItemsColor() {
        return this.abcItemsColor;
    }

    @Override // app.theme.ThemeResources
    public final Drawable getBackground() {
        return this.background;
    }

    @Override // app.theme.ThemeResources
    public final int getBadStatusColor() {
        return this.badStatusColor;
    }

    @Override // app.theme.ThemeResources
    public final int getKeyboardBackgroundColor() {
        return this.keyboardBackgroundColor;
    }

    @Override // app.theme.ThemeResources
    public final int getKeyboardCardsColor() {
        return this.keyboardCardsColor;
    }

    @Override // app.theme.ThemeResources
    public final int getKeyborderBackgroundColor() {
        return this.keyborderBackgroundColor;
    }

    @Override // app.theme.ThemeResources
    public final int getKeyborderTextColor() {
        return this.keyborderTextColor;
    }

    @Override // app.theme.ThemeResources
    public final int getKeyboardTextColor() {
        return this.keyboardTextColor;
    }

    @Override // app.theme.ThemeResources
    public final int getMainColorForeground() {
        return this.mainColorForeground;
    }

    @Override // app.theme.ThemeResources
    public final int getMainElementsColor() {
        return this.mainElementsColor;
    }

    @Override // app.theme.ThemeResources
    public final int getMiscElementsColor() {
        return this.miscElementsColor;
    }

    @Override // app.theme.ThemeResources
    public final int getNoKeyborderTextColor() {
        return this.noKeyborderTextColor;
    }

    /**
     * The null branch throws UninitializedPropertyAccessException. After construction completes
     * the field is already non-null, so this fires only if something sets it to null from outside.
     */
    @Override // app.theme.ThemeResources
    public final Drawable getPreview() {
        Drawable drawable = this.preview;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preview");
        throw null;
    }

    @Override // app.theme.ThemeResources
    public final Drawable getPreviewBordered() {
        Drawable drawable = this.previewBordered;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("previewBordered");
        throw null;
    }

    @Override // app.theme.ThemeResources
    public final Drawable getPreviewSmall() {
        Drawable drawable = this.previewSmall;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("previewSmall");
        throw null;
    }

    @Override // app.theme.ThemeResources
    public final int getSecondaryElementsColor() {
        return this.secondaryElementsColor;
    }

    @Override // app.theme.ThemeResources
    public final int getToolbarActiveItemColor() {
        return this.toolbarActiveItemColor;
    }

    @Override // app.theme.ThemeResources
    public final int getToolbarBackgroundColor() {
        return this.toolbarBackgroundColor;
    }

    @Override // app.theme.ThemeResources
    public final int getToolbarItemsColor() {
        return this.toolbarItemsColor;
    }

    @Override // app.theme.ThemeResources
    public final Drawable getToolbarLogo() {
        Drawable drawable = this.toolbarLogo;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarLogo");
        throw null;
    }

    @Override // app.theme.ThemeResources
    public final int getWarningStatusColor() {
        return this.warningStatusColor;
    }

    @Override // app.theme.ThemeResources
    public final void loadAttributes() {
        // The app component must be initialized before any instance is created.
        // Startup.initApp sets the core component (its context is the app component's) before
        // anything builds theme resources; reading it unset throws.
        Context context = CoreComponentHolder.getComponent().getContext();
        // Fails at once if the component supplies a null context, before any theme lookup.
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        // Each attribute's position in this array is the index read below. Positions 0 to 18 are
        // the nineteen colours, and 19 to 23 are the icon, preview, bordered preview, background
        // and toolbar logo drawables. Inserting or reordering an entry shifts every later read:
        // for example, a new entry at position 5 would load the new attribute into
        // miscElementsColor.
        TypedArray typedArray = new ContextThemeWrapper(context, this.styleRes).obtainStyledAttributes(this.styleRes, new int[]{R.attr.mocha_kb1_toolbar_items_color, R.attr.mocha_kb2_toolbar_active_item_color, R.attr.mocha_kb3_toolbar_bg_color, R.attr.mocha_kb4_main_elements_color, R.attr.mocha_kb5_secondary_elements_color, R.attr.mocha_kb6_misc_elements_color, R.attr.mocha_kb7_keyborders_bg_color, R.attr.mocha_kb8_keyborders_text_color, R.attr.mocha_kb9_no_keyborders_text_color, R.attr.mocha_kb10_neutral_status_color, R.attr.mocha_kb11_good_status_color, R.attr.mocha_kb12_warning_status_color, R.attr.mocha_kb13_bad_status_color, R.attr.mocha_kb14_main_color_foreground_color, R.attr.mocha_kb15_keyboard_background_color, R.attr.mocha_kb16_keyboard_cards_color, R.attr.mocha_kb17_abc_items_color, R.attr.mocha_kb18_abc_bar_background_color, R.attr.mocha_kb19_keyboard_text_color, R.attr.mocha_kb_theme_icon, R.attr.mocha_kb_theme_preview, R.attr.mocha_kb_theme_bordered_preview, R.attr.mocha_kb_background, R.attr.mocha_kb_toolbar_logo});
        Intrinsics.checkNotNull(typedArray);
        // Every index except 22 goes through TypedArrayChecks.checkAttribute before it is read.
        // The 0 passed to getColor is the value returned when the attribute holds no colour.
        TypedArrayChecks.checkAttribute(typedArray, 0);
        this.toolbarItemsColor = typedArray.getColor(0, 0);
        TypedArrayChecks.checkAttribute(typedArray, 1);
        this.toolbarActiveItemColor = typedArray.getColor(1, 0);
        TypedArrayChecks.checkAttribute(typedArray, 2);
        this.toolbarBackgroundColor = typedArray.getColor(2, 0);
        TypedArrayChecks.checkAttribute(typedArray, 3);
        this.mainElementsColor = typedArray.getColor(3, 0);
        TypedArrayChecks.checkAttribute(typedArray, 4);
        this.secondaryElementsColor = typedArray.getColor(4, 0);
        TypedArrayChecks.checkAttribute(typedArray, 5);
        this.miscElementsColor = typedArray.getColor(5, 0);
        TypedArrayChecks.checkAttribute(typedArray, 6);
        this.keyborderBackgroundColor = typedArray.getColor(6, 0);
        TypedArrayChecks.checkAttribute(typedArray, 7);
        this.keyborderTextColor = typedArray.getColor(7, 0);
        TypedArrayChecks.checkAttribute(typedArray, 8);
        this.noKeyborderTextColor = typedArray.getColor(8, 0);
        TypedArrayChecks.checkAttribute(typedArray, 9);
        this.neutralStatusColor = typedArray.getColor(9, 0);
        TypedArrayChecks.checkAttribute(typedArray, 10);
        this.goodStatusColor = typedArray.getColor(10, 0);
        TypedArrayChecks.checkAttribute(typedArray, 11);
        this.warningStatusColor = typedArray.getColor(11, 0);
        TypedArrayChecks.checkAttribute(typedArray, 12);
        this.badStatusColor = typedArray.getColor(12, 0);
        TypedArrayChecks.checkAttribute(typedArray, 13);
        this.mainColorForeground = typedArray.getColor(13, 0);
        TypedArrayChecks.checkAttribute(typedArray, 14);
        this.keyboardBackgroundColor = typedArray.getColor(14, 0);
        TypedArrayChecks.checkAttribute(typedArray, 15);
        this.keyboardCardsColor = typedArray.getColor(15, 0);
        TypedArrayChecks.checkAttribute(typedArray, 16);
        this.abcItemsColor = typedArray.getColor(16, 0);
        TypedArrayChecks.checkAttribute(typedArray, 17);
        this.abcBarBackgroundColor = typedArray.getColor(17, 0);
        TypedArrayChecks.checkAttribute(typedArray, 18);
        this.keyboardTextColor = typedArray.getColor(18, 0);
        TypedArrayChecks.checkAttribute(typedArray, 19);
        // Index 19, the theme-icon attribute, fills previewSmall, which is what getPreviewSmall
        // returns.
        Drawable drawable = typedArray.getDrawable(19);
        // checkNotNull throws if the drawable did not resolve, so an instance cannot be built from
        // a style that lacks this image.
        Intrinsics.checkNotNull(drawable);
        this.previewSmall = drawable;
        TypedArrayChecks.checkAttribute(typedArray, 20);
        Drawable drawable2 = typedArray.getDrawable(20);
        Intrinsics.checkNotNull(drawable2);
        this.preview = drawable2;
        TypedArrayChecks.checkAttribute(typedArray, 21);
        Drawable drawable3 = typedArray.getDrawable(21);
        Intrinsics.checkNotNull(drawable3);
        this.previewBordered = drawable3;
        // The background is optional, so it is read without an attribute check.
        this.background = typedArray.getDrawable(22);
        // The toolbar logo is required, unlike the background read just before it.
        TypedArrayChecks.checkAttribute(typedArray, 23);
        Drawable drawable4 = typedArray.getDrawable(23);
        Intrinsics.checkNotNull(drawable4);
        this.toolbarLogo = drawable4;
        // Recycling hands the array back to the system and must come after the last read, because
        // a recycled TypedArray may not be used again.
        typedArray.recycle();
    }
}
