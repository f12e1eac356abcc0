/*
 * A toolbar button that opens a search screen when pressed and enables itself according to the
 * field being edited. The constructor registers a PresenterLifecycle with the lifecycle owner, so
 * refreshEditorState runs on each pause. The screen presenter comes through a dagger Lazy. It is
 * created on the first press and reused on later presses.
 */
package app.search;

import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.settings.Settings;

import app.ime.bridge.AdvertHost;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;

import dagger.Lazy;

public abstract class PanelPresenter extends ToolbarItem {
    public final CatalogSource editor;

    public final Lazy presenter;
    public final KeyboardNavigator navigator;
    public boolean pendingShow;

    public PanelPresenter(
            CatalogSource editor, Lazy presenterProvider, KeyboardNavigator navigator, LifecycleOwner lifecycleOwner) {
        super();
        this.editor = editor;
        this.presenter = presenterProvider;
        this.navigator = navigator;

        // The listener keeps a reference to this button and calls refreshEditorState on each
        // onPause.
        PresenterLifecycle lifecycle = new PresenterLifecycle(this);
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(lifecycle);
    }

    @Override
    public void performAction() {
        // Lazy.get builds the presenter once and returns that same instance on every later press.
        Object localObject = this.presenter.get();
        ((ScreenNavigator) navigator).push((AdvertHost) localObject);
    }

    /**
     * Visible when either the enabledInAllFields setting is on or the focused field's class is
     * number or phone.
     */
    public void refreshEditorState() {
        EditorInfo editorInfo;

        // While pendingShow is false, the input type is never read and the button is always
        // enabled.
        if (!this.pendingShow) {
            setEnabled(true);
            return;
        }
        InputHandler inputHandler = (InputHandler) this.editor;
        editorInfo = inputHandler.getIme().getCurrentInputEditorInfo();
        // Masking inputType keeps only its class bits. With no editor info the class is 0, which
        // matches neither number nor phone, so the button is disabled unless the setting is on.
        final int localClassVariation =
                editorInfo != null ? editorInfo.inputType & EditorInfo.TYPE_MASK_CLASS : 0;
        boolean isVisible;
        if (!Settings.instance.getCurrent().enabledInAllFields
                && localClassVariation != EditorInfo.TYPE_CLASS_NUMBER
                && localClassVariation != EditorInfo.TYPE_CLASS_PHONE) {
            isVisible = false;
        } else {
            isVisible = true;
        }
        setEnabled(isVisible);
    }
}
