/*
 * A vibes toolbar button for GIFs with its own icon and label and the id "gifs". The constructor
 * registers a VibesSyncObserver on the lifecycle owner. On start, that observer launches a sync
 * coroutine in mainScope and adds lifecycleObserver as a sync listener. On stop, it removes the
 * listener again.
 */
package app.vibes2;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwnerImpl;

import kotlinx.coroutines.CoroutineScope;

import dagger.Lazy;

import app.di2.DispatcherPair;

import app.vibes.VibesBaseView;

public final class VibesGifsToolbarButton extends VibesBaseView {
    public final CoroutineScope mainScope;
    /**
     * Created once with the button, so VibesSyncObserver adds and removes the same listener
     * instance.
     */
    public final GifsSyncListener lifecycleObserver = new GifsSyncListener(this);

    public VibesGifsToolbarButton(CatalogSource catalogSource, LifecycleOwner lifecycleOwner, VibesMediaList vibesMediaList, Lazy presenterProvider, KeyboardNavigator keyboardNavigator, DispatcherPair mochaSyncStatusContext, CoroutineScope coroutineScope) {
        super(catalogSource, vibesMediaList, presenterProvider, keyboardNavigator, lifecycleOwner);
        this.mainScope = coroutineScope;
        setIconRes(R.drawable.mocha_vibes_gifs);
        setLabelRes(R.string.mocha_vibes_gifs_label);
        this.id = "gifs";
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(new VibesSyncObserver(this, mochaSyncStatusContext));
    }
}
