/*
 * Configures the shared vibes panel for stickers. It fixes the vibe type to STICKER, builds the
 * view parameters for the panel from the current theme and resources, and supplies the pack stream
 * and SDK fetch that the base presenter calls. Packs come from the sticker repository as an
 * Observable passed through a mapping function. Search returns nothing. onAttach and onDetach
 * toggle a key highlight around the base class's own attach and detach work, and an empty result
 * shows the sticker content preview.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import javax.inject.Provider;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.Analytics;

import io.reactivex.Observable;

import app.inject.StickerRepository;

import drawables.DrawableLoader;

import app.search.PanelType;
import app.search.SearchScreenBase;

import theme.BackgroundDrawableFactory;

import app.links.Preferences;

import app.vibes.BaseVibesPresenter;
import app.vibes.VibeDownloader;
import app.vibes.VibeInsertionHandler;
import app.vibes.VibeViewParams;

import emoji.EmojiCache;

import app.ime.bridge.CatalogSource;

import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ViewsHandler;

import app.newsfeed.MappingFunction;

import app.browser.overlay.ViewRegistry;

public final class StickersContentPresenter extends BaseVibesPresenter {
    public final VibeViewParams contentItem;
    public final StickerRepository vibesRepo;
    public final Vibe.Type vibeType;

    public StickersContentPresenter(CoroutineDispatcher ioDispatcher, Context context, Toolbar2 toolbar2, CatalogSource catalogSource, LifecycleOwner lifecycleOwner, Preferences preferences, KeyboardNavigator pageNavigator, EmojiCache emojiCache, ViewsHandler viewsHandler, StickersVibesPresenter stickersVibesPresenter, BackgroundDrawableFactory backgroundDrawableFactory, StickerRepository stickerRepository, StickerMimeTypeFilter stickerMimeTypeFilter, VibeInsertionHandler vibeInsertionHandler, Provider providerRef, Analytics analytics, ViewRegistry viewRegistry, NimbusFullscreenAdvert nimbusFullscreenAdvert) {
        // The base class gets every collaborator except the sticker repository, which only this
        // class keeps, for createVibesObservable.
        super(ioDispatcher, context, toolbar2, catalogSource, lifecycleOwner, preferences, pageNavigator, emojiCache, viewsHandler, stickersVibesPresenter, backgroundDrawableFactory, stickerMimeTypeFilter, vibeInsertionHandler, providerRef, analytics, viewRegistry, nimbusFullscreenAdvert);
        Intrinsics.checkNotNullParameter(ioDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toolbar2, "toolbar");
        Intrinsics.checkNotNullParameter(catalogSource, "editor");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(preferences, "schedulers");
        Intrinsics.checkNotNullParameter(pageNavigator, "navigator");
        Intrinsics.checkNotNullParameter(emojiCache, "errorPresenter");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(stickersVibesPresenter, "vibesButton");
        Intrinsics.checkNotNullParameter(backgroundDrawableFactory, "styles");
        Intrinsics.checkNotNullParameter(stickerRepository, "vibesRepo");
        Intrinsics.checkNotNullParameter(stickerMimeTypeFilter, "vibesCapabilityResolver");
        Intrinsics.checkNotNullParameter(vibeInsertionHandler, "sendVibe");
        Intrinsics.checkNotNullParameter(providerRef, "viewProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(viewRegistry, "browserPopupLifecycleOwner");
        Intrinsics.checkNotNullParameter(nimbusFullscreenAdvert, "nimbusFullscreenAdvert");
        this.vibesRepo = stickerRepository;
        this.vibeType = Vibe.Type.STICKER;
        // The tint starts from the current theme's keyboard text colour.
        int u = backgroundDrawableFactory.currentTheme().getKeyboardTextColor();
        // the theme color at half of its own alpha
        int tint = androidx.core.graphics.ColorUtils.setAlphaComponent(u, (int) (((float) Color.alpha(u)) * 50.0f * 0.01f));
        Context context2 = backgroundDrawableFactory.context;
        Drawable drawable = DrawableLoader.load(context2, "context", context2, R.drawable.mocha_vibes_add_sticker_packs);
        // For example, opaque white 0xFFFFFFFF has alpha 255, which halves to 127.5 and truncates
        // to 127, giving tint 0x7FFFFFFF. The tint is 0 only when the RGB is black and the halved
        // alpha truncates to 0; then the drawable keeps its own colours.
        if (tint != 0) {
            drawable.setTint(tint);
        }
        // The last argument is the preview height: the stickers preview size plus the vertical
        // margin once above and once below. A 100px size with an 8px margin gives 116px.
        this.contentItem = new VibeViewParams(drawable, null, false, R.string.mocha_vibes_stickers_search_hint, R.integer.mocha_vibes_stickers_span_count, context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_stickers_size) + (context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_stickers_vertical_margin) * 2));
    }

    @Override
    public final Observable createVibesObservable() {
        StickerRepository stickerRepository = this.vibesRepo;
        Vibe.Type type = this.vibeType;
        VibeDownloader vibeDownloader = (VibeDownloader) stickerRepository;
        vibeDownloader.getClass();
        Intrinsics.checkNotNullParameter(type, "type");
        // Each subscriber triggers a StickerVibesOnSubscribe for the STICKER type, run against the
        // repository cast to VibeDownloader. That cast fails if the repository is not a
        // VibeDownloader.
        Observable create = Observable.create(new StickerVibesOnSubscribe(vibeDownloader, type));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        // Each emitted value passes through a MappingFunction of kind 8 built on the BackoffLambda
        // list sink before it reaches the base presenter.
        Observable mapped = create.map(new MappingFunction(8, BackoffLambda.Companion.getListSink()));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    public final Vibe.Type getVibeType() {
        return this.vibeType;
    }

    @Override
    public final Object getValue() {
        return this.contentItem;
    }

    @Override
    public final Object loadVibes(kotlin.coroutines.Continuation continuation) {
        // Fetches through the MochaSdk singleton rather than the repository. The Object it returns
        // is either the result or Kotlin's suspension marker for the given continuation.
        return MochaSdk.INSTANCE.Vibes().fetchVibes(this.vibeType, continuation);
    }

    @Override
    public final void onAttach() {
        // The highlight is turned off after the base release and, in onDetach, on before the
        // base reload, so it brackets the advert's lifetime.
        super.onAttach();
        this.editor4.setKeyHighlight(-11, false);
    }

    @Override
    public final void onDetach() {
        this.editor4.setKeyHighlight(-11, true);
        super.onDetach();
    }

    @Override
    public final Object search(CharSequence charSequence, kotlin.coroutines.Continuation continuation) {
        // Returns null for every query without searching anything.
        return null;
    }

    @Override
    public final void showEmptyState() {
        SearchScreenBase searchScreenBase = this.view;
        // With no view bound, nothing is shown.
        if (searchScreenBase != null) {
            searchScreenBase.showContentPreview(PanelType.sticker);
        }
    }
}
