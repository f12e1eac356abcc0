/*
 * Builds and drives the social hub's keyboard panel. The constructor inflates the content layout
 * and themes its background, list spacing, error text and separator, while the video layout and
 * the filter list are built lazily on first use. Callers switch the keyboard content area between
 * the feed, an error message and a video through showContent, showMessage, attachVideo and
 * stopVideo. All of these reach the screen through the ViewsHandler cast to KeyboardViewManager.
 */
package mivilor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.databinding.AbcBarBinding;
import app.databinding.VideoAdBinding;

import app.home.SpacingItemDecoration;

import java.util.Objects;

import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ViewsHandler;


import app.di2.CommonUtilsKt;

import video.TwitchController;
import video.VideoPlayer;
import video.YoutubeController;

public final class MiviLorView {
    /**
     * Set from outside; ContentClickListener casts it to MiviLorPresenter.
     */
    public MiviLorContract presenter;
    /**
     * While null, attachVideo and stopVideo do nothing.
     */
    public VideoPlayer videoPlayer;
    public MiviLorAdapter listener;
    public MiviLorInfo infoItemData;
    public final Context context;
    public final ViewsHandler viewsHandler;
    public final MiviLorStyles styles;
    public final TwitchController twitchController;
    public final YoutubeController youtubeController;
    public final MiviLorDependencies dependencies;
    public final LifecycleOwner lifecycleOwner;
    public final AbcBarBinding binding;
    /**
     * Built by ViewInitializer code 1 on the first attachVideo that has a video view.
     */
    public final kotlin.Lazy videoBindingLazy;
    /**
     * Built by ViewInitializer code 0 the first time showContent is asked to show filters.
     */
    public final kotlin.Lazy recyclerLazy;
    public final MiviLorLifecycleObserver lifecycleObserver;

    public MiviLorView(Context context, ViewsHandler viewsHandler, MiviLorStyles styles,
            TwitchController twitchController, YoutubeController youtubeController,
            MiviLorDependencies filtersAdapterFactory, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.viewsHandler = viewsHandler;
        this.styles = styles;
        this.twitchController = twitchController;
        this.youtubeController = youtubeController;
        this.dependencies = filtersAdapterFactory;
        this.lifecycleOwner = lifecycleOwner;
        LayoutInflater inflater = CommonUtilsKt.getLayoutInflater(context);
        // Inflated with no parent; the root is placed later by showKeyboardContent.
        AbcBarBinding binding = (AbcBarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_content, null, false,
                null);
        binding.background.setImageDrawable(styles.backgroundStyles.getColorDrawable());
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.mocha_social_hub_item_margin_horizontal);
        SpacingItemDecoration decoration = new SpacingItemDecoration(spacing, 4);
        binding.list.addItemDecoration(decoration);
        int warningColor = styles.getColors().getWarningStatusColor();
        TextView errorText = binding.errorText;
        errorText.setTextColor(warningColor);
        ColorStateList tintList = ColorStateList.valueOf(styles.getColors().getWarningStatusColor());
        // From API 24 the compat helper applies the tint. Below that, the tint is applied only if
        // the TextView implements TintableCompoundDrawablesView, and otherwise it is skipped.
        if (Build.VERSION.SDK_INT >= 24) {
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(errorText, tintList);
        } else if (errorText instanceof androidx.core.widget.TintableCompoundDrawablesView) {
            ((androidx.core.widget.TintableCompoundDrawablesView) errorText).setSupportCompoundDrawablesTintList(tintList);
        }
        int textColor = styles.getColors().getKeyboardTextColor();
        // Text color at 10% of its alpha
        int separatorColor = androidx.core.graphics.ColorUtils.setAlphaComponent(textColor, (int) (Color.alpha(textColor) * 10 * 0.01F));
        Drawable separator = Objects.requireNonNull(
                androidx.core.content.ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_error_bar_separator_shape));
        // A colour of 0 leaves the separator shape untinted.
        if (separatorColor != 0) {
            separator.setTint(separatorColor);
        }
        binding.errorBottomLine.setBackground(separator);
        this.binding = binding;
        // Each lazy is created here but runs its ViewInitializer only on its first getValue().
        this.videoBindingLazy = kotlin.LazyKt.lazy(new ViewInitializer(this, 1));
        recyclerLazy = kotlin.LazyKt.lazy(new ViewInitializer(this, 0));
        lifecycleObserver = new MiviLorLifecycleObserver(this);
    }

    public final void attachVideo() {
        VideoPlayer player = this.videoPlayer;
        // Nothing happens without a player or without a video view from it.
        if (player != null) {
            View videoView = player.getVideoView();
            if (videoView != null) {
                KeyboardViewManager viewManager = (KeyboardViewManager) viewsHandler;
                // Any full-screen view is removed before the video layout is shown in the content
                // area.
                viewManager.removeFullScreenView();
                VideoAdBinding videoBinding = (VideoAdBinding) videoBindingLazy.getValue();
                // A view that already has a parent is left where it is, since addView throws
                // IllegalStateException for such a view. stopVideo detaches it so the next call
                // can add it here.
                if (videoView.getParent() == null) {
                    videoBinding.videoContainer.addView(videoView);
                }
                View root = videoBinding.getRoot();
                viewManager.showKeyboardContent(root);
            }
        }
    }

    /**
     * message is a string resource id passed to setText(int).
     */
    public final void showMessage(int message) {
        AbcBarBinding binding = this.binding;
        // The error group is shown over the content while the list itself stays as it is.
        binding.errorGroup.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        ContentAdapter listAdapter;
        // Only a ContentAdapter has its loading flag cleared and is redrawn; any other adapter, or
        // none, is left untouched.
        if (adapter instanceof ContentAdapter) {
            listAdapter = (ContentAdapter) adapter;
        } else {
            listAdapter = null;
        }
        if (listAdapter != null) {
            listAdapter.loading = false;
            listAdapter.notifyDataSetChanged();
        }
        binding.errorText.setText(message);
    }

    public final void showContent(boolean showFilters) {
        AbcBarBinding binding = this.binding;
        // The error group is hidden first, so showing content always clears an earlier message.
        binding.errorGroup.setVisibility(View.GONE);
        KeyboardViewManager viewManager = (KeyboardViewManager) viewsHandler;
        viewManager.removeFullScreenView();
        View root = binding.getRoot();
        viewManager.showKeyboardContent(root);
        // Any playing video is stopped and detached, because the feed has replaced its layout in
        // the content area.
        stopVideo();
        // false passes null, so the bar gets no context view; the filter list is built on the
        // first true call.
        RecyclerView contextView = showFilters ? (RecyclerView) recyclerLazy.getValue() : null;
        binding.abcBar.setContextView(contextView);
    }

    public final void stopVideo() {
        VideoPlayer player = this.videoPlayer;
        if (player != null) {
            // The player is reset, then stopped, before its view is detached.
            player.reset(true);
            player.stop();
            View videoView = player.getVideoView();
            // The video view is removed from whatever parent holds it, so attachVideo can add it
            // to the container again later.
            ViewParent parent = videoView != null ? videoView.getParent() : null;
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.removeView(player.getVideoView());
            }
        }
    }
}
