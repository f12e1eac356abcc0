package app.vibes;

import android.view.inputmethod.EditorInfo;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.NavigationScreen;
import app.ime.bridge.PageNavigator;
import app.ime.bridge.ScreenNavigator;
import app.search.PanelPresenter;
import ui.VibesCapabilityResolver;

/**
 * Panel presenter for vibes. It also restricts the panel when the current editor has no supported
 * vibe capability.
 */
public abstract class VibesBaseView extends PanelPresenter {
    public final CatalogSource editor5;
    public final VibesCapabilityResolver vibesCapabilityResolver;
    public final xl.a_2 presenter2;
    public final PageNavigator navigator4;

    public VibesBaseView(CatalogSource editor, VibesCapabilityResolver vibesCapabilityResolver,
            xl.a_2 presenter,
            PageNavigator navigator, LifecycleOwner lifecycleOwner) {
        super(editor, presenter, navigator, lifecycleOwner);

        bh.e_2.t(editor, "editor");
        bh.e_2.t(vibesCapabilityResolver, "vibesCapabilityResolver");
        bh.e_2.t(presenter, "presenter");
        bh.e_2.t(navigator, "navigator");
        bh.e_2.t(lifecycleOwner, "lifecycleOwner");

        this.editor5 = editor;
        this.vibesCapabilityResolver = vibesCapabilityResolver;
        this.presenter2 = presenter;
        this.navigator4 = navigator;
    }

    @Override
    public final void performAction() {
        Object screen = presenter2.get();
        bh.e_2.s(screen, "get(...)");
        ((ScreenNavigator) navigator4).push((NavigationScreen) screen);
    }

    @Override
    public final void refreshEditorState() {
        // super runs first because it may set restricted. The line below can only add restriction,
        // never clear it.
        super.refreshEditorState();
        EditorInfo editorInfo = ((InputHandler) this.editor5).ime.getCurrentInputEditorInfo();
        // A null EditorInfo is passed to the resolver unchanged. A null result restricts the
        // panel.
        this.setRestricted(this.restricted || this.vibesCapabilityResolver.resolve(editorInfo) == null);
    }
}
