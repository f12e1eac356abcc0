package app.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/** The set-wallpaper dialog's binding, inflated from main_app_themes_wallpaper_set_dialog. */
public final class WallpaperSetDialogBinding extends WallpaperSetBinding {
    private WallpaperSetDialogBinding(ConstraintLayout root) {
        super(root);
    }

    public static WallpaperSetDialogBinding inflate(LayoutInflater inflater) {
        return new WallpaperSetDialogBinding(
                (ConstraintLayout) inflater.inflate(R.layout.main_app_themes_wallpaper_set_dialog, null, false));
    }
}
