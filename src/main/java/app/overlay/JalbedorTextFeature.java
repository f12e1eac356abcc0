/*
 * Toolbar button that opens a chat screen over the keyboard and stays usable only in portrait. The
 * constructor stores its collaborators, sets the icon and label, and registers the item with the
 * lifecycle owner so that onKeyboardChanged is called. Tapping the item runs performAction, which
 * logs an analytics event and pushes a newly built ChatScreenView onto the screen navigator. When
 * the keyboard changes outside portrait, the item is disabled and, if shown, the navigator stack
 * is cleared. All other lifecycle callbacks do nothing.
 */
package app.overlay;

import android.content.ClipboardManager;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;

import app.chat.screen.ChatScreenView;
import app.chat.screen.ChatViewModel;
import app.chat.screen.KeyboardColorProvider;

import app.di2.CommonUtilsKt;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;
import app.ime.bridge.ViewsHandler;

import app.links.LinkOpener;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import compat.ContextServices;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.EventUtils;

import storage.LocalStorage;

import app.analytics2.Analytics;

public final class JalbedorTextFeature extends ToolbarItem implements LifecycleListener {
    /**
     * Cast to ScreenNavigator wherever it is used, so the injected navigator must implement that
     * type or performAction and onKeyboardChanged throw ClassCastException.
     */
    public final KeyboardNavigator navigator;
    public final ViewsHandler viewsHandler;
    public final LocalStorage storage;
    public final Context context;
    public final Analytics analytics;
    public final ChatViewModel viewModel;
    /**
     * Holds the constructor's ioDispatcher argument and is passed unchanged to every
     * ChatScreenView.
     */
    public final CoroutineDispatcher mainDispatcher;
    public final CatalogSource editor;
    public final LinkOpener linkNavigator;
    public final KeyboardColorProvider styles;

    /**
     * Every argument is checked for null before any field is set, so a missing dependency fails
     * here rather than on the first tap; the lifecycle owner must be a LifecycleOwnerImpl or the
     * registration at the end throws ClassCastException.
     */
    public JalbedorTextFeature(KeyboardNavigator navigator, ViewsHandler viewsHandler, ChatViewModel chatViewModel, CoroutineDispatcher ioDispatcher, CatalogSource catalogSource, LinkOpener linkNavigator, KeyboardColorProvider styles, Context context, Analytics analytics, LifecycleOwner lifecycleOwner, LocalStorage localStorage) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(chatViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(ioDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(catalogSource, "editor");
        Intrinsics.checkNotNullParameter(linkNavigator, "linkNavigator");
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(localStorage, "storage");
        this.context = context;
        this.analytics = analytics;
        this.viewModel = chatViewModel;
        this.mainDispatcher = ioDispatcher;
        this.editor = catalogSource;
        this.linkNavigator = linkNavigator;
        this.styles = styles;
        this.navigator = navigator;
        this.viewsHandler = viewsHandler;
        this.storage = localStorage;
        setIconRes(R.drawable.mocha_jalbedor_text_icon);
        setLabelRes(R.string.jalbedor_text_toolbar_button);
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(this);
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onDestroy() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onKeyboardChanged() {
        // Recomputed on each keyboard change from the current context, so turning to landscape
        // makes this true and disables the button.
        boolean notPortrait = !CommonUtilsKt.isPortrait(this.context);
        setEnabled(!notPortrait);
        // Outside portrait an open chat screen is closed and the item hidden.
        if (notPortrait && this.visible) {
            ((ScreenNavigator) this.navigator).clear();
            setVisible(false);
        }
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onNetworkChanged() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onPause() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onResume() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onStart() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onStop() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onWindowHidden() {
    }

    @Override // app.ime.bridge.ToolbarItem
    public final void performAction() {
        // The tap is logged before the screen is built, so it is recorded even if building the
        // screen fails.
        this.analytics.log(EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.Companion, "openai", AnalyticsScreen.TOOLBAR, null, null, 12), false);
        // A new screen is created on every tap; the two FilterBindingComponent objects wrap this
        // item with indices 0 and 1, and the clipboard manager is fetched from the context each
        // time.
        ChatScreenView chatScreenView = new ChatScreenView(this.viewsHandler, new FilterBindingComponent(this, 0), new FilterBindingComponent(this, 1), this.viewModel, this.mainDispatcher, this.editor, this.linkNavigator, this.styles, this.context, ContextServices.getSystemService(this.context, ClipboardManager.class), this.storage);
        ((ScreenNavigator) this.navigator).push(chatScreenView);
    }
}
