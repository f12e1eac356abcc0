/*
 * A toolbar button that pastes the clipboard text into the editor and enables itself only when
 * that text is non-empty. The constructor registers the button as a listener on the lifecycle
 * owner. onStart then adds a ClipboardCallback to the input handler's pending callbacks and sets
 * the enabled state from the clipboard. onStop removes a callback from that list. A tap first
 * sends a button-tapped analytics event, then commits any clipboard text and clears the handler's
 * textTypeEnabled flag.
 */
package app.toolbar2;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ToolbarItem;
import app.analytics2.EventUtils;
import app.keyboard.session.AnalyticsEventSink;

public final class ClipboardToolbarButton extends ToolbarItem implements LifecycleListener {
    public final CatalogSource editorState;
    public final Analytics analytics;

    /**
     * lifecycleOwner must be a LifecycleOwnerImpl, because the constructor casts it in order to
     * add this button as a listener; any other type throws ClassCastException.
     */
    public ClipboardToolbarButton(CatalogSource catalogSource, LifecycleOwner lifecycleOwner, Analytics analytics) {
        this.editorState = catalogSource;
        this.analytics = analytics;
        setIconRes(R.drawable.mocha_toolbar_clipboard);
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(this);
        setLabelRes(R.string.mocha_clipboard_button_label);
    }

    @Override
    public void performAction() {
        AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.converter, "clipboard", AnalyticsScreen.TOOLBAR, null, null, 12);
        ((AnalyticsEventSink) this.analytics).sendEvent(event, false);
        // editorState has to be an InputHandler at runtime; onStart and onStop make the same cast.
        InputHandler inputHandler = (InputHandler) this.editorState;
        String clipboardText = inputHandler.getClipboardText();
        // A null clipboard commits nothing, but textTypeEnabled is still cleared afterwards.
        if (clipboardText != null) {
            inputHandler.commitText(clipboardText);
        }
        inputHandler.textTypeEnabled = false;
    }

    public final void updateEmptyState(String str) {
        // Null and empty text both disable the button: "" gives false and "a" gives true.
        setEnabled(str != null && str.length() != 0);
    }

    @Override
    public void onKeyboardChanged() {
    }

    @Override
    public void onStart() {
        InputHandler inputHandler = (InputHandler) this.editorState;
        // The callback is added first, and the enabled state is then set from the clipboard as it
        // is at start.
        inputHandler.getPendingCallbacks().add(new ClipboardCallback(this, 0));
        updateEmptyState(inputHandler.getClipboardText());
    }

    @Override
    public void onStop() {
        InputHandler inputHandler = (InputHandler) this.editorState;
        inputHandler.getPendingCallbacks().remove(new ClipboardCallback(this, 1));
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onNetworkChanged() {
    }

    @Override
    public void onWindowHidden() {
    }
}
