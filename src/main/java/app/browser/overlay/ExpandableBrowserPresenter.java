/*
 * Presents the expandable browser over the keyboard as both a lifecycle listener and a key
 * receiver. onResume tints and shows the drag bar. onStop is also reached from onKeyboardChanged
 * and from a back press, and it takes everything down: the collapse listener on the container,
 * this lifecycle listener, the overlay view and the key callback. It then gives each registered
 * search panel back its focus listener and a text-type callback, and clears the binding. The
 * binding is the shared state: the drag bar work, the container step in onStop and back-key
 * handling each act only while it is non-null.
 */
package app.browser.overlay;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.MochaKeysHandler;
import app.ime.bridge.ViewsHandler;
import app.search.SearchEventDispatcher;
import app.search.SearchPanelPresenter;
import app.search.SearchScreenBase;
import app.theme2.ThemeRepository;
import app.ui.binding2.BrowserBinding;
import app.ui.dispatch.DispatchLambda;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;

public final class ExpandableBrowserPresenter implements LifecycleListener, app.ui.dispatch.KeyPressReceiver {
    public final BrowserStyles styles;
    public final ViewsHandler viewsHandler;
    public final LifecycleOwner hostRegistry;
    public final KeysHandler keyboardHost;
    public final ViewRegistry viewRegistry;
    /**
     * Null skips the drag-bar work, the container listener removal in onStop and back-key
     * handling.
     */
    public BrowserBinding binding;
    public final CollapseListener focusListener;
    public final ToolbarHeightHandler viewsCallback;
    public final DispatchLambda keyPressedCallback;

    public ExpandableBrowserPresenter(Context context, BrowserStyles styles, ViewsHandler viewsHandler, LifecycleOwner hostRegistry, KeysHandler keyboardHost, ViewRegistry viewRegistry) {
        this.styles = styles;
        this.viewsHandler = viewsHandler;
        this.hostRegistry = hostRegistry;
        this.keyboardHost = keyboardHost;
        this.viewRegistry = viewRegistry;
        // onStop removes focusListener and keyPressedCallback by these same instances, so they are
        // built once here and, being final, never replaced.
        this.focusListener = new CollapseListener(this);
        this.viewsCallback = new ToolbarHeightHandler(this, viewsHandler);
        this.keyPressedCallback = new DispatchLambda(this, 11);
    }

    public final void showDragBar() {
        BrowserBinding it = this.binding;
        // Each view lookup tolerates a null binding, so showDragBar does nothing to the views
        // before a binding exists or after onStop.
        View dragBarHandle = it != null ? (View) it.dragBar : null;
        if (dragBarHandle != null) {
            BrowserStyles styles = this.styles;
            int themeColor = ((ThemeRepository) styles.themeSource).getSelectedTheme().resources.getKeyboardTextColor();
            // tint the handle with the theme color at 40% of its alpha
            int dragBarColor = 40;
            float alpha = (float) 0.01;
            // Example: a text color with alpha 255 gives 255 * 40 * 0.01 = 102, so the tint keeps
            // its RGB with alpha 102; alpha 2 gives 0.8, which truncates to 0.
            dragBarColor = androidx.core.graphics.ColorUtils.setAlphaComponent(themeColor, (int) ((float) Color.alpha(themeColor) * (float) dragBarColor * alpha));
            Context context = styles.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.mocha_screen_drag_bar);
            Intrinsics.checkNotNull(drawable);
            // mutate gives this view its own drawable state, so the tint doesn't spread to other
            // users of the same resource.
            drawable = drawable.mutate();
            // The whole ARGB value is 0 only for black whose alpha truncated to 0; the drawable
            // then keeps its own color.
            if (dragBarColor != 0) {
                drawable.setTint(dragBarColor);
            }

            Intrinsics.checkNotNullExpressionValue(drawable, "let(...)");
            dragBarHandle.setBackground(drawable);
        }

        BrowserBinding binding = this.binding;
        Group dragBarGroup = binding != null ? (Group) binding.dragBarGroup : null;
        if (dragBarGroup != null) {
            // 0 is View.VISIBLE.
            dragBarGroup.setVisibility(0);
        }

    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onResume() {
        // Each resume reapplies the current theme color, so a theme changed while paused shows on
        // the handle.
        this.showDragBar();
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onKeyboardChanged() {
        // A keyboard change closes the browser the same way a back press does.
        this.onStop();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        BrowserBinding binding = this.binding;
        if (binding != null) {
            // Removing focusListener from onExpandCallbacks stops expand events from reaching this
            // presenter.
            ExpandableBrowserView container = (ExpandableBrowserView) binding.container;
            if (container != null) {
                CollapseListener listener = this.focusListener;
                Intrinsics.checkNotNullParameter(listener, "listener");
                container.onExpandCallbacks.remove(listener);
            }
        }

        ((LifecycleOwnerImpl) this.hostRegistry).removeLifecycleListener(this);
        ((KeyboardViewManager) this.viewsHandler).removeViewOverKeyboardAndToolbar();
        MochaKeysHandler keysHandler = (MochaKeysHandler) this.keyboardHost;
        keysHandler.getClass();
        DispatchLambda callback = this.keyPressedCallback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        keysHandler.ime.getKeyPressedCallbacks().remove(callback);

        // toSet iterates over a copy, so a change to views during the loop doesn't break the
        // iteration.
        for (Object element : CollectionsKt.toSet(this.viewRegistry.views)) {
            SearchPanelPresenter presenter = (SearchPanelPresenter) element;
            SearchScreenBase screenBase = presenter.view;
            View editText = screenBase != null ? (View) screenBase.getSearchField() : null;
            if (editText != null) {
                // Panels with no view or no search field skip this step but still get the callback
                // below.
                editText.setOnFocusChangeListener(presenter.focusListener);
            }

            // A fresh dispatcher is built per panel on every onStop call and added to that panel's
            // editor.
            SearchEventDispatcher dispatcher = new SearchEventDispatcher(presenter, 1);
            ((InputHandler) presenter.editor).addTextTypeCallback(dispatcher);
        }

        // Cleared last, so the steps above can still read the container; afterwards onKeyPressed
        // returns false for back.
        this.binding = null;
    }

    /**
     * The key callback (DispatchLambda kind 11) while the popup browser is shown: the back key
     * closes it and is consumed; other keys go on to the keyboard.
     */
    @Override
    public Boolean onKeyPressed(int keyCode) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && this.binding != null) {
            onStop();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
