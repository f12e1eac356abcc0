package app.databinding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/** The views of main_app_themes_wallpaper_fragment: the wallpaper, its loading state and the set button. */
public class WallpaperFragmentBinding {
    public final ConstraintLayout wallpaperContainer;
    public final PlaceholderImageView wallpaperImage;
    /** The same image view under the name the fragment styles it by (rounded, with its placeholder). */
    public final PlaceholderImageView wallpaperItemView;
    public final ProgressBar loadingView;
    public final TextView setWallpaperButton;

    protected WallpaperFragmentBinding(ConstraintLayout root) {
        this.wallpaperContainer = root;
        this.wallpaperImage = root.findViewById(R.id.wallpaper_image);
        this.wallpaperItemView = this.wallpaperImage;
        this.loadingView = root.findViewById(R.id.loading_view);
        this.setWallpaperButton = root.findViewById(R.id.set_wallpaper_button);
    }

    public static WallpaperFragmentBinding inflate(LayoutInflater inflater) {
        return new WallpaperFragmentBinding(
                (ConstraintLayout) inflater.inflate(R.layout.main_app_themes_wallpaper_fragment, null, false));
    }

    public ConstraintLayout getRoot() {
        return wallpaperContainer;
    }
}
