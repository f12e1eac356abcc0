/*
 * Holds the theme tiles of the themes screen. The custom list is cleared by the presenter on
 * detach, and the default list must be set before getAllThemes is called, or that call throws.
 */
package app.themes3;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.theme3.AutoClearedValue;

public final class ThemesModel {
    public final ArrayList customThemes = new ArrayList();
    public List defaultThemes;
    public int themeCount;

    // Custom themes first, followed by the default ones
    public final ArrayList<AutoClearedValue> getAllThemes() {
        List defaults = this.defaultThemes;
        if (defaults == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultThemes");
            throw null;
        } else {
            Collection defaultCollection = (Collection)defaults;
            // plus returns a new list that is then copied into an ArrayList, so changing the
            // result does not change either source list.
            return new ArrayList(CollectionsKt.plus(this.customThemes, defaultCollection));
        }
    }
}
