package app.vibes2;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import androidx.lifecycle.i1_2;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwnerImpl;

import kotlinx.coroutines.CoroutineScope;

import presenters.PresenterProvider;

import sync.MochaSyncStatusContext;

import app.vibes.VibesBaseView;

/**
 * Toolbar button for GIF vibes. It owns the scope and status observer that its sync observer
 * starts and stops.
 */
public final class VibesGifsToolbarButton extends VibesBaseView {
    public final CoroutineScope mainScope;
    /**
     * One instance per button, so the same object is added on start and removed on stop.
     */
    public final i1_2 lifecycleObserver = new i1_2(this, 25);

    public VibesGifsToolbarButton(CatalogSource catalogSource, LifecycleOwner lifecycleOwner, VibesMediaList vibesMediaList, PresenterProvider presenterProvider, KeyboardNavigator keyboardNavigator, MochaSyncStatusContext mochaSyncStatusContext, CoroutineScope coroutineScope) {
        super(catalogSource, vibesMediaList, presenterProvider, keyboardNavigator, lifecycleOwner);
        this.mainScope = coroutineScope;
        setIconRes(R.drawable.mocha_vibes_gifs);
        setLabelRes(R.string.mocha_vibes_gifs_label);
        this.typeName = "gifs";
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(new VibesSyncObserver(this, mochaSyncStatusContext));
    }
}
