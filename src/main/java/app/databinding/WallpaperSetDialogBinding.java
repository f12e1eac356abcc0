package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/** The set-wallpaper dialog's binding, inflated from main_app_themes_wallpaper_set_dialog. */
public final class WallpaperSetDialogBinding extends WallpaperSetBinding {
    /** Built by the themes module's data-binding mapper (its ThemesWallpaperSetDialogBinding) for a root tagged layout/main_app_themes_wallpaper_set_dialog_0. */
    public WallpaperSetDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, (ConstraintLayout) root);
    }

    private WallpaperSetDialogBinding(ConstraintLayout root) {
        super(root);
    }

    public static WallpaperSetDialogBinding inflate(LayoutInflater inflater) {
        return new WallpaperSetDialogBinding(
                (ConstraintLayout) inflater.inflate(R.layout.main_app_themes_wallpaper_set_dialog, null, false));
    }
}
