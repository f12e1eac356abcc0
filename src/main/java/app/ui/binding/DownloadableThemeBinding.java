/*
 * Declares the theme tile binding: a preview image, a progress bar and a state view taken from the
 * layout, plus one bindable theme item whose state the subclass pushes into those views. The super
 * call reserves one observable field slot for that item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.databinding.ViewDataBinding;
import app.theme3.ThemeSelectorView;

public abstract class DownloadableThemeBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final PlaceholderImageView previewImage;
    public final ProgressBar progressBar;
    public final ThemeStateView stateView;
    /**
     * Written by setThemeItem, which also registers the item for change callbacks before storing
     * it here.
     */
    public ThemeSelectorView mThemeItem;

    static {
        NO_FLAGS = 0;
    }

    public DownloadableThemeBinding(Object obj, View view, PlaceholderImageView placeholderImageView, ProgressBar progressBar, ThemeStateView themeStateView) {
        super(obj, view, 1);
        this.previewImage = placeholderImageView;
        this.progressBar = progressBar;
        this.stateView = themeStateView;
    }

    public ThemeSelectorView getThemeItem() {
        return this.mThemeItem;
    }

    /** Binds the theme tile (its state drives the state view and the progress bar). */
    public abstract void setThemeItem(ThemeSelectorView themeItem);
}
