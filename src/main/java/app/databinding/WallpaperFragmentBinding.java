package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/** The views of main_app_themes_wallpaper_fragment: the wallpaper, its loading state and the set button. */
public class WallpaperFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout wallpaperContainer;
    public final PlaceholderImageView wallpaperImage;
    /** The same image view under the name the fragment styles it by (rounded, with its placeholder). */
    public final PlaceholderImageView wallpaperItemView;
    public final ProgressBar loadingView;
    public final TextView setWallpaperButton;

    /** Built by the themes module's data-binding mapper (its ThemesWallpaperFragmentBinding) for a root tagged layout/main_app_themes_wallpaper_fragment_0. */
    public WallpaperFragmentBinding(Object bindingComponent, View root) {
        this(bindingComponent, (ConstraintLayout) root);
    }

    protected WallpaperFragmentBinding(ConstraintLayout root) {
        this(null, root);
    }

    private WallpaperFragmentBinding(Object bindingComponent, ConstraintLayout root) {
        super(bindingComponent, root, 0);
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

    @Override
    public ConstraintLayout getRoot() {
        return wallpaperContainer;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
