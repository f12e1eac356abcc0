/*
 * Builds and shows the full-screen theme picker over the keyboard and reacts to keyboard lifecycle
 * callbacks. inflate creates the data binding and styles it from the current keyboard style. It
 * then wires the click and switch listeners, shows or hides the dark-mode switch and title
 * according to a global setting, and hands the root to the views manager. onKeyboardChanged
 * re-inflates and restores the switch and preview from the presenter, and onResume restyles the
 * views. onStop and the close, overlay and apply actions all end in dismiss, which unregisters
 * from the lifecycle, removes the full-screen view and clears the presenter's reference to this
 * view.
 */
package app.themepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapperImpl;

import app.di2.CommonUtilsKt;
import app.keyboard.SwitchStylerKt;
import app.theme3.ErrorBarBackground;
import app.ui.binding.ThemePickerBinding;

import kotlin.jvm.internal.Intrinsics;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import drawables.DrawableLoader;

import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ViewsHandler;

import app.listeners.CheckedChangeListener;

import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;

public final class ThemePickerView implements LifecycleListener {

    public final Context context;
    public final ViewsHandler viewsHandler;
    public final LifecycleOwner lifecycleOwner;
    public final ThemePickerPresenter presenter;
    public final ErrorBarBackground styles;
    /**
     * Set by inflate; setPreviewImage and onResume throw until it exists.
     */
    public ThemePickerBinding binding;
    public boolean finished;

    public ThemePickerView(Context context, ViewsHandler viewsHandler, LifecycleOwner lifecycleOwner, ThemePickerPresenter presenter, ErrorBarBackground localizedStyles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(localizedStyles, "styles");
        this.context = context;
        this.viewsHandler = viewsHandler;
        this.lifecycleOwner = lifecycleOwner;
        this.presenter = presenter;
        this.styles = localizedStyles;
    }

    /**
     * Each call inflates and shows a new layout and replaces the stored binding; the earlier views
     * keep their own listeners.
     */
    public final ThemePickerBinding inflate() {
        LayoutInflater inflater = CommonUtilsKt.getLayoutInflater(this.context);
        int flag = ThemePickerBinding.NO_FLAGS;

        // Inflated with no parent and not attached, because showFullScreenView attaches the root
        // below.
        ThemePickerBinding binding2 = (ThemePickerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.mocha_themes_button_picker, null, false, null);
        Intrinsics.checkNotNull(binding2);
        applyStyles(binding2);
        this.binding = binding2;
        ThemeButtonClickListener listener = new ThemeButtonClickListener(this, 0);
        binding2.imageSpace.setOnClickListener(listener);
        // Giving the panel container a listener makes it clickable, though its taps do nothing.
        NoOpClickListener listener2 = new NoOpClickListener(0);
        binding2.pickerContainer.setOnClickListener(listener2);
        ThemeButtonClickListener listener3 = new ThemeButtonClickListener(this, 1);
        binding2.themePickerButton.setOnClickListener(listener3);
        // The switch is handed this view and code 2; its listener is installed before
        // onKeyboardChanged sets the switch state.
        CheckedChangeListener listener4 = new CheckedChangeListener(this, 2);
        binding2.themePickerSwitch.setOnCheckedChangeListener(listener4);
        // When bordered themes are off, the switch and title become INVISIBLE (4), which keeps
        // their layout space, rather than GONE; 0 is VISIBLE.
        boolean trackingEnabled = app.theme2.ThemeSettings.borderedThemesEnabled;
        ThemePickerBinding $this$binding$iv = this.binding;
        // binding was assigned just above, so the throwing branch is not reached from here.
        if ($this$binding$iv != null) {
            int visibility = trackingEnabled ? 0 : 4;
            $this$binding$iv.themePickerSwitch.setVisibility(visibility);
            visibility = !trackingEnabled ? 4 : 0;
            $this$binding$iv.title.setVisibility(visibility);
            ThemeButtonClickListener listener5 = new ThemeButtonClickListener(this, 2);
            binding2.close.setOnClickListener(listener5);
            View root = binding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ((KeyboardViewManager) viewsHandler).showFullScreenView(root);
            return binding2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Undoes what inflate set up and stops this view from receiving lifecycle callbacks; after
     * this, presenter updates no longer reach this view.
     */
    public final void dismiss() {
        this.finished = false;
        ((LifecycleOwnerImpl) this.lifecycleOwner).removeLifecycleListener(this);
        ((KeyboardViewManager) this.viewsHandler).removeFullScreenView();
        this.presenter.view = null;
    }

    /**
     * Shows the drawable, or a skeleton placeholder when it is null, and sizes the image. A real
     * image wraps its content (-2 is WRAP_CONTENT) in portrait and uses the fixed placeholder
     * height in landscape. The placeholder always uses the fixed height.
     */
    public final void setPreviewImage(Drawable drawable) {
        ThemePickerBinding $this$binding$iv = this.binding;
        if ($this$binding$iv != null) {
            ImageView pickerImage = $this$binding$iv.themePickerImage;
            if (drawable != null) {
                pickerImage.setImageDrawable(drawable);
            } else {
                pickerImage.setImageDrawable(this.styles.createSkeletonDrawable());
            }

            ViewGroup.LayoutParams layoutParams = pickerImage.getLayoutParams();
            int height;
            if (drawable != null) {
                Intrinsics.checkNotNullExpressionValue(pickerImage.getContext(), "getContext(...)");
                if (CommonUtilsKt.isPortrait(pickerImage.getContext())) {
                    height = -2;
                } else {
                    height = pickerImage.getResources().getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height);
                }
            } else {
                height = pickerImage.getResources().getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height);
            }

            // The layout params object is changed in place; the new height is not applied through
            // setLayoutParams.
            layoutParams.height = height;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * No work is done on network change, pause, window hide, destroy or start.
     */
    @Override
    public void onNetworkChanged() {

    }

    /**
     * Colors each picker element from the current keyboard style. A color of 0 skips tinting, so
     * the drawable keeps its own color. Every drawable is fetched fresh and mutated so that its
     * tint stays on that instance.
     */
    public final void applyStyles(ThemePickerBinding $this$applyStyles) {
        ErrorBarBackground localizedStyles = this.styles;
        int color = localizedStyles.getCurrentStyle().getKeyboardBackgroundColor();
        Context context = localizedStyles.context;
        Drawable background = DrawableLoader.load(context, "context", context, R.drawable.mocha_kb_popup_background_shape);

        if (color != 0) {
            background.setTint(color);
        }

        $this$applyStyles.pickerContainer.setBackground(background);
        Intrinsics.checkNotNullParameter(this.context, "<this>");
        // The overlay color comes from the mocha_overlay_color attribute resolved against the
        // MochaTheme style, not from the keyboard style.
        color = CommonUtilsKt.resolveThemeAttribute(this.context, R.attr.mocha_overlay_color, R.style.MochaTheme, true);
        $this$applyStyles.imageSpace.setBackgroundColor(color);
        View pickerImage = $this$applyStyles.themePickerImage;
        pickerImage.setBackgroundResource(R.drawable.mocha_kb_theme_preview_shape);
        // Clipping to the outline makes the preview image follow the rounded background shape set
        // just before.
        pickerImage.setClipToOutline(true);
        SwitchCompat themePickerSwitch = $this$applyStyles.themePickerSwitch;
        Intrinsics.checkNotNullExpressionValue(themePickerSwitch, "themePickerSwitch");
        color = localizedStyles.getCurrentStyle().getMainElementsColor();
        // Example with an opaque color: 255 * 30 * 0.01 = 76.5, truncated to 76 for the first
        // switch background.
        color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 30 * 0.01f));
        Context context2 = localizedStyles.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        Drawable drawable = ContextCompat.getDrawable(context2, R.drawable.mocha_keyboard_switch_background);
        Intrinsics.checkNotNull(drawable);
        Drawable mutableDrawable = drawable.mutate();
        if (color != 0) {
            mutableDrawable.setTint(color);
        }
        Intrinsics.checkNotNullExpressionValue(mutableDrawable, "let(...)");
        color = localizedStyles.getCurrentStyle().getKeyboardTextColor();
        // A second switch background in the text color at 10% alpha, so an opaque color gives 25;
        // it is loaded again because each instance needs its own tint.
        color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * 10 * 0.01f));
        context2 = localizedStyles.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        drawable = ContextCompat.getDrawable(context2, R.drawable.mocha_keyboard_switch_background);
        Intrinsics.checkNotNull(drawable);
        drawable = drawable.mutate();
        if (color != 0) {
            drawable.setTint(color);
        }
        Intrinsics.checkNotNullExpressionValue(drawable, "let(...)");
        int backgroundTint = localizedStyles.getCurrentStyle().getMainElementsColor();
        Context context3 = localizedStyles.context;
        Intrinsics.checkNotNullParameter(context3, "context");
        Drawable foreground = ContextCompat.getDrawable(context3, R.drawable.mocha_keyboard_switch_foreground);
        Intrinsics.checkNotNull(foreground);
        foreground = foreground.mutate();
        if (backgroundTint != 0) {
            foreground.setTint(backgroundTint);
        }

        Intrinsics.checkNotNullExpressionValue(foreground, "let(...)");
        backgroundTint = localizedStyles.getCurrentStyle().getKeyboardTextColor();
        // A dimmed foreground in the text color at 60% alpha (153 for an opaque color), next to
        // the full main-color foreground above.
        backgroundTint = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundTint, (int) (Color.alpha(backgroundTint) * 60 * 0.01f));
        Context context4 = localizedStyles.context;
        Intrinsics.checkNotNullParameter(context4, "context");
        Drawable dimmedForeground = ContextCompat.getDrawable(context4, R.drawable.mocha_keyboard_switch_foreground);
        Intrinsics.checkNotNull(dimmedForeground);
        dimmedForeground = dimmedForeground.mutate();
        if (backgroundTint != 0) {
            dimmedForeground.setTint(backgroundTint);
        }
        Intrinsics.checkNotNullExpressionValue(dimmedForeground, "let(...)");
        // The switch gets the four drawables in this order: the 30% main-color background, the 10%
        // text-color background, the full main-color foreground and the 60% text-color foreground.
        SwitchStylerKt.styleSwitch(themePickerSwitch, mutableDrawable, drawable, foreground, dimmedForeground);
        backgroundTint = localizedStyles.getCurrentStyle().getKeyboardTextColor();
        $this$applyStyles.discreteKeysText.setTextColor(backgroundTint);
        backgroundTint = localizedStyles.getCurrentStyle().getKeyboardTextColor();
        // The title uses the text color at half its alpha, so an opaque color gives 127; the
        // discrete-keys text above uses it unchanged.
        backgroundTint = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundTint, (int) (Color.alpha(backgroundTint) * 50 * 0.01f));
        $this$applyStyles.title.setTextColor(backgroundTint);
        backgroundTint = localizedStyles.getCurrentStyle().getKeyboardTextColor();
        Context context5 = localizedStyles.context;
        Intrinsics.checkNotNullParameter(context5, "context");
        Drawable closeIcon = ContextCompat.getDrawable(context5, R.drawable.mocha_themes_popup_close);
        Intrinsics.checkNotNull(closeIcon);
        closeIcon = closeIcon.mutate();
        if (backgroundTint != 0) {
            closeIcon.setTint(backgroundTint);
        }
        $this$applyStyles.close.setImageDrawable(closeIcon);
    }

    @Override
    public void onPause() {

    }

    /**
     * Reapplies the current keyboard style to the existing views; this throws if inflate has not
     * run yet.
     */
    @Override
    public void onResume() {
        ThemePickerBinding $this$binding$iv = this.binding;
        if ($this$binding$iv != null) {
            applyStyles($this$binding$iv);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onWindowHidden() {

    }

    /**
     * Builds and shows a fresh picker, then copies the presenter's dark-mode flag and preview into
     * it. The switch listener is already installed, so setChecked reaches it whenever the value
     * differs from the layout's state.
     */
    @Override
    public void onKeyboardChanged() {
        ThemePickerBinding $this$binding$iv = this.inflate();
        ThemePickerPresenter presenter = this.presenter;
        boolean darkMode = presenter.darkMode;
        $this$binding$iv.themePickerSwitch.setChecked(darkMode);
        this.setPreviewImage(this.presenter.getPreviewDrawable());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
    }

    /**
     * Stopping closes the picker entirely rather than leaving it hidden.
     */
    @Override
    public void onStop() {
        dismiss();
    }
}
