package app.links;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.browser.di.BrowserComponentHolder;
import app.browser.di.DaggerBrowserComponent;
import app.browser.overlay.BrowserPopupLifecycleOwner;
import app.browser.overlay.BrowserPopupListener;
import app.browser.overlay.BrowserStyles;
import app.browser.overlay.ExpandableBrowserPresenter;
import app.callbacks.KeyPressedCallback;
import app.di2.DaggerAppComponent;
import app.injection2.Provider2;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardComponents;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.MochaKeysHandler;
import app.ime.bridge.ViewsHandler;
import app.keyboard.AppComponent;
import app.search.SearchEventDispatcher;
import app.search.SearchPanelPresenter;
import app.search.SearchScreenBase;
import app.ui.binding2.BrowserBinding;
import app.ui.binding2.BrowserToolbarBinding;
import app.util.BitmapUtils;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.emoji.data.ServiceFactoryLambda;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * LinkOpener's in-keyboard browser: builds the browser popup from the browser component, shows the
 * link in it and lets every popup listener give up its input focus. The browser component sets
 * InKeyboardBrowser.opener to open once it is built.
 */
public final class BrowserPopupOpener {
    private BrowserPopupOpener() {
    }

    @SuppressWarnings("unchecked")
    public static Unit open(Context context, String url) {
        BrowserComponentHolder browserComponent = BitmapUtils.browserComponent;
        // Without a stored browser component, execution never passes this branch; the throw
        // always fires if C0 returns.
        if (browserComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browserComponent");
            throw null;
        }
        // Builds the in-keyboard browser popup and shows the link in it
        DaggerBrowserComponent component = (DaggerBrowserComponent) browserComponent;
        Context appContext = ((DaggerAppComponent) (AppComponent) component.appComponent).context;
        dagger.internal.Preconditions.checkNotNullFromComponent(appContext);
        BrowserStyles styles = component.browserStyles();
        KeyboardComponents keyboardComponents = (KeyboardComponents) component.keyboardComponents;
        ViewsHandler viewsHandler = keyboardComponents.getViewsHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(viewsHandler);
        LifecycleOwner lifecycleOwner = keyboardComponents.getLifecycleOwner();
        dagger.internal.Preconditions.checkNotNullFromComponent(lifecycleOwner);
        KeysHandler keysHandler = keyboardComponents.getKeysHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(keysHandler);
        BrowserPopupLifecycleOwner popupLifecycleOwner = (BrowserPopupLifecycleOwner) ((Provider2) component.popupLifecycleOwnerProvider).get();
        ExpandableBrowserPresenter presenter = new ExpandableBrowserPresenter(appContext, styles, viewsHandler, lifecycleOwner, keysHandler, popupLifecycleOwner);
        ((LifecycleOwnerImpl) lifecycleOwner).addObserver(presenter);
        MochaKeysHandler mochaKeysHandler = (MochaKeysHandler) keysHandler;
        KeyPressedCallback keyPressedCallback = presenter.keyPressedCallback;
        // Key presses reach the presenter only through this callback list.
        mochaKeysHandler.keyboard.keyPressedCallbacks.add(keyPressedCallback);
        presenter.binding = BrowserBinding.bind(CommonUtilsKt.layoutInflater(appContext).inflate(R.layout.mocha_jalbedor_browser_view, null, false));
        presenter.bindViews();
        BrowserBinding binding = presenter.binding;
        // If binding is still null, no popup is shown, but the search listeners below are
        // still reset.
        if (binding != null) {
            ((ExpandableBrowserView) binding.expandableBrowser).setExpandableViewHandler(presenter.expandableViewHandler);
            ((ExpandableBrowserView) binding.expandableBrowser).setAlwaysListenViews(kotlin.collections.CollectionsKt.listOf((ConstraintLayout) binding.container));
            ExpandableBrowserView expandableBrowser = (ExpandableBrowserView) binding.expandableBrowser;
            ServiceFactoryLambda expandListener = presenter.expandListener;
            expandableBrowser.expandListeners.add(expandListener);
            ((BrowserToolbarBinding) binding.toolbar).browserToolbar.setHomepageOverride(url);
            ((BrowserWebView) binding.webView).loadUrl(url);
            ExpandableBrowserView root = (ExpandableBrowserView) binding.root;
            ((KeyboardViewManager) viewsHandler).showView(root);
            ((ExpandableBrowserView) binding.expandableBrowser).expand();
        }
        // Lets every popup listener release its input focus while the browser is shown
        for (BrowserPopupListener listener : (Set<BrowserPopupListener>) CollectionsKt.toSet(popupLifecycleOwner.listeners)) {
            // Every listener must be a SearchPanelPresenter; any other type fails this cast.
            SearchPanelPresenter searchPanel = (SearchPanelPresenter) listener;
            SearchScreenBase screen = searchPanel.searchScreen;
            if (screen != null) {
                screen.cancelSearch();
            }
            SearchScreenBase screen2 = searchPanel.searchScreen;
            if (screen2 != null) {
                screen2.clearText();
            }
            SearchScreenBase screen3 = searchPanel.searchScreen;
            View view;
            if (screen3 != null) {
                view = screen3.getInputView();
            } else {
                view = null;
            }
            if (view != null) {
                view.setOnFocusChangeListener(null);
            }
            SearchEventDispatcher dispatcher = new SearchEventDispatcher(searchPanel, 2);
            ((InputHandler) searchPanel.inputHandler).post(dispatcher);
        }
        return Unit.INSTANCE;
    }
}
