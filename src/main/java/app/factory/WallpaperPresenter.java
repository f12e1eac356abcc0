/*
 * Loads a wallpaper image into an attached view and sets up a set-wallpaper button according to
 * whether the device lets the app change the wallpaper. The owner assigns view and wallpaperUrl,
 * and refresh() then works in two phases. First it shows the loading view, starts the image load
 * with a placeholder and hides the full-screen error. Then it enables or disables the button and
 * styles it to match. When view is null, refresh() does nothing.
 */
package app.factory;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import io.reactivex.disposables.Disposable;

import app.databinding.WallpaperFragmentBinding;

import presenters.FullScreenErrorPresenter;

import drawables.PlaceholderDrawablesKt;

import kotlin.jvm.internal.Intrinsics;

import app.links.Preferences;

import app.network2.ConfigRepository;

import emoji.EmojiCache;

import androidx.core.graphics.ColorUtils;

public final class WallpaperPresenter {
    /**
     * Set from outside. refresh() casts it to WallpaperFragment, so any other implementation makes
     * refresh() throw ClassCastException.
     */
    public WallpaperView view;
    public final ConfigRepository networkObserver;
    public final EmojiCache errorPresenter;
    public Disposable disposable;
    public final Preferences schedulers;
    /**
     * Must be assigned before refresh() is called while a view is attached, or refresh() throws
     * UninitializedPropertyAccessException.
     */
    public String wallpaperUrl;
    public final WallpaperManager wallpaperManager;

    public WallpaperPresenter(Context context, ConfigRepository networkObserver, EmojiCache errorPresenter, Preferences schedulers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(errorPresenter, "errorPresenter");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.networkObserver = networkObserver;
        this.errorPresenter = errorPresenter;
        this.schedulers = schedulers;
        // Obtained once from the context at construction and reused by every refresh().
        WallpaperManager instance = WallpaperManager.getInstance(context);
        this.wallpaperManager = instance;
    }

    /**
     * The wallpaper check in the second phase runs whenever view is non-null, even if the binding
     * is gone.
     */
    public final void refresh() {
        boolean canSetWallpaper = false;
        WallpaperView view = this.view;
        if (view != null) {
            String url = this.wallpaperUrl;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperUrl");
                throw null;
            }
            WallpaperFragment wallpaperFragment = (WallpaperFragment) view;
            WallpaperFragmentBinding binding = wallpaperFragment.binding;
            // A null binding skips the image load, but the error presenter below is still hidden.
            if (binding != null) {
                // 0 is View.VISIBLE.
                binding.loadingView.setVisibility(0);
                Context requireContext = wallpaperFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                binding.wallpaperImage.loadImage(PlaceholderDrawablesKt.placeholderDrawable(requireContext), url, ImageView.ScaleType.CENTER);
            }
            // fullScreenErrorPresenter must be initialized even when the binding is null, or this
            // throws UninitializedPropertyAccessException.
            FullScreenErrorPresenter screenErrorPresenter = wallpaperFragment.fullScreenErrorPresenter;
            if (screenErrorPresenter != null) {
                screenErrorPresenter.hide();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fullScreenErrorPresenter");
                throw null;
            }
        }
        WallpaperView view2 = this.view;
        if (view2 != null) {
            // On API 24 and later the app must be allowed to set a wallpaper and the device must
            // support one. Below 24, support alone decides.
            if (Build.VERSION.SDK_INT >= 24) {
                WallpaperManager wallpaperManager2 = this.wallpaperManager;
                if (wallpaperManager2.isSetWallpaperAllowed() && wallpaperManager2.isWallpaperSupported()) {
                    canSetWallpaper = true;
                }
            } else {
                canSetWallpaper = this.wallpaperManager.isWallpaperSupported();
            }
            WallpaperFragment wallpaperFragment2 = (WallpaperFragment) view2;
            WallpaperFragmentBinding binding2 = wallpaperFragment2.binding;
            if (binding2 != null) {
                TextView textView = binding2.setWallpaperButton;
                if (textView != null) {
                    textView.setEnabled(canSetWallpaper);
                    if (canSetWallpaper) {
                        Context context = textView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        textView.setBackground(app.themes2.PickerBackgroundKt.E(com.bumptech.glide.c_2.INSTANCE, context));
                        Context context2 = textView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        textView.setTextColor(context2.getColor(R.color.mocha_ma5));
                        // Returning here keeps the disabled styling below from overwriting the
                        // enabled look.
                        return;
                    }
                    Context context3 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    textView.setBackground(WallpaperButtonBackgrounds.F(com.bumptech.glide.c_2.INSTANCE, context3));
                    Context context4 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                    int color = context4.getColor(R.color.mocha_ma2);
                    // The disabled text keeps 70 percent of the colour's alpha. For an opaque
                    // colour, 255 * 70 * 0.01 = 178.5, which the int cast truncates to 178.
                    float percent = 70;
                    textView.setTextColor(ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * percent * 0.01f)));
                }
            }
        }
    }
}
