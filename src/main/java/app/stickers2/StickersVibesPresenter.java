/*
 * Represents the stickers entry of the vibes toolbar. The constructor sets the entry's icon, label
 * and id, and registers a StickersVibeListener on the lifecycle owner so that pack loading follows
 * start and stop. Its last step starts a ButtonNotificationCountHandler for the button. The
 * listener stores its subscription in a field here and runs its coroutines in the mainScope held
 * here. render redraws the button.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import kotlinx.coroutines.CoroutineScope;

import app.toolbar.ButtonNotificationCountHandler;

import io.reactivex.disposables.Disposable;

import app.inject.StickerRepository;

import app.links.Preferences;

import app.vibes.VibesBaseView;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.KeyboardNavigator;

import dagger.Lazy;

public final class StickersVibesPresenter extends VibesBaseView {
    /**
     * The caller supplies this scope; StickersVibeListener launches the pack refresh in it and
     * cancels its Job on stop.
     */
    public final CoroutineScope mainScope;
    /**
     * Set by StickersVibeListener.onStart and disposed in its onStop; null until the first start.
     */
    public Disposable stickersSubscription;
    /** Whether the SDK lists any sticker pack. */
    public boolean hasPacks;

    public StickersVibesPresenter(Context context, CatalogSource catalogSource, LifecycleOwner lifecycleOwner, StickerMimeTypeFilter stickerMimeTypeFilter, Lazy presenterProvider, KeyboardNavigator pageNavigator, StickerRepository stickerRepository, Preferences preferences, CoroutineScope mainScope) {
        super(catalogSource, stickerMimeTypeFilter, presenterProvider, pageNavigator, lifecycleOwner);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(catalogSource, "editor");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(stickerMimeTypeFilter, "vibesCapabilityResolver");
        Intrinsics.checkNotNullParameter(presenterProvider, "presenter");
        Intrinsics.checkNotNullParameter(pageNavigator, "navigator");
        Intrinsics.checkNotNullParameter(stickerRepository, "vibesRepo");
        Intrinsics.checkNotNullParameter(preferences, "schedulers");
        Intrinsics.checkNotNullParameter(mainScope, "mainScope");
        this.mainScope = mainScope;
        // The handler is built with this presenter, the "Stickers" string and a PackIdsCoroutine.
        // It is started only after the listener below has been registered.
        ButtonNotificationCountHandler buttonNotificationCountHandler = new ButtonNotificationCountHandler(context, lifecycleOwner, this, "Stickers", new PackIdsCoroutine());
        setIconRes(R.drawable.mocha_vibes_stickers);
        setLabelRes(R.string.mocha_vibes_stickers_label);
        this.id = "stickers";
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(new StickersVibeListener(this, stickerRepository, preferences));
        buttonNotificationCountHandler.start();
    }

    /**
     * Redraws the button after the pack list changed. (ToolbarItem.visible is the button's panel being
     * open, which the toolbar draws as the active highlight; the panel sets it.)
     */
    public final void render() {
        // Carries no pack data of its own; it only asks the base view to refresh, so callers must
        // update state before calling it.
        notifyChanged();
    }
}
