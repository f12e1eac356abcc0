/*
 * A panel presenter whose button opens a lazily created screen and stays enabled only while the
 * current editor is supported. performAction pushes the screen from the dagger Lazy onto the
 * navigator. refreshEditorState lets the base class decide first, then also requires the
 * capability resolver to return non-null for the current EditorInfo.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.view.inputmethod.EditorInfo;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.AdvertHost;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ScreenNavigator;
import app.search.PanelPresenter;
import ui.VibesCapabilityResolver;

public abstract class VibesBaseView extends PanelPresenter {
    /**
     * Must also implement InputHandler, because refreshEditorState casts it to read the IME's
     * EditorInfo.
     */
    public final CatalogSource editor5;
    public final VibesCapabilityResolver vibesCapabilityResolver;
    /**
     * Also passed to the base constructor. Lazy.get() must yield an AdvertHost for the cast in
     * performAction.
     */
    public final dagger.Lazy presenter2;
    /**
     * Must also implement ScreenNavigator, because performAction casts it to push screens.
     */
    public final KeyboardNavigator navigator4;

    public VibesBaseView(CatalogSource editor, VibesCapabilityResolver vibesCapabilityResolver,
            dagger.Lazy presenter,
            KeyboardNavigator navigator, LifecycleOwner lifecycleOwner) {
        super(editor, presenter, navigator, lifecycleOwner);

        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(vibesCapabilityResolver, "vibesCapabilityResolver");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        this.editor5 = editor;
        this.vibesCapabilityResolver = vibesCapabilityResolver;
        this.presenter2 = presenter;
        this.navigator4 = navigator;
    }

    @Override
    public final void performAction() {
        Object screen = presenter2.get();
        // Throws if the Lazy returns null, before the cast and push are attempted.
        Intrinsics.checkNotNullExpressionValue(screen, "get(...)");
        ((ScreenNavigator) navigator4).push((AdvertHost) screen);
    }

    @Override
    public final void refreshEditorState() {
        // super runs first because it may disable the button. The line below can only disable it,
        // never enable it.
        super.refreshEditorState();
        EditorInfo editorInfo = ((InputHandler) this.editor5).getIme().getCurrentInputEditorInfo();
        // A null EditorInfo is passed to the resolver unchanged. A null result disables the
        // panel's button.
        this.setEnabled(this.enabled && this.vibesCapabilityResolver.resolve(editorInfo) != null);
    }
}
