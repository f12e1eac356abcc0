package app.links;

import android.content.Context;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.collections.CollectionsKt;
import app.browser.overlay.BrowserStyles;
import app.browser.overlay.ExpandableBrowserPresenter;
import app.browser.overlay.ViewRegistry;
import app.di2.CommonUtilsKt;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardComponents;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.MochaKeysHandler;
import app.ime.bridge.ViewsHandler;
import app.search.SearchEventDispatcher;
import app.search.SearchPanelPresenter;
import app.search.SearchScreenBase;
import app.theme.BrowserComponentImpl;
import app.ui.binding2.BrowserBinding;
import app.ui.binding2.BrowserToolbarBinding;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import util.BitmapUtils;

/**
 * LinkOpener's in-keyboard browser: builds the browser popup over the keyboard and toolbar from the
 * browser component, shows the link in it and takes the typing away from the open search panels
 * until the popup closes (ExpandableBrowserPresenter.onStop gives it back).
 */
public final class BrowserPopupOpener {
    /** The search panels that are open; the popup takes their input focus while it is shown. */
    public static final ViewRegistry searchPanels = new ViewRegistry();

    private BrowserPopupOpener() {
    }

    @SuppressWarnings("unchecked")
    public static Unit open(Context context, String url) {
        BrowserComponentImpl component = BitmapUtils.browserComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browserComponent");
            throw null;
        }
        BrowserStyles styles = component.createFooterController();
        KeyboardComponents keyboardComponents = component.source;
        ViewsHandler viewsHandler = keyboardComponents.getViewsHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(viewsHandler);
        LifecycleOwner lifecycleOwner = keyboardComponents.getLifecycleOwner();
        dagger.internal.Preconditions.checkNotNullFromComponent(lifecycleOwner);
        KeysHandler keysHandler = keyboardComponents.getKeysHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(keysHandler);

        ExpandableBrowserPresenter presenter = new ExpandableBrowserPresenter(context, styles, viewsHandler, lifecycleOwner, keysHandler, searchPanels);
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(presenter);
        // Key presses reach the presenter through this callback: back closes the popup.
        ((MochaKeysHandler) keysHandler).ime.getKeyPressedCallbacks().add((Function2) presenter.keyPressedCallback);
        presenter.binding = BrowserBinding.bind(CommonUtilsKt.getLayoutInflater(context).inflate(R.layout.mocha_jalbedor_browser_view, null, false));
        BrowserBinding binding = presenter.binding;
        ExpandableBrowserView browser = (ExpandableBrowserView) binding.root;
        // The presenter sizes the view while it is dragged, and closes it when it is collapsed.
        browser.setExpandableViewHandler(presenter.viewsCallback);
        browser.setAlwaysListenViews(CollectionsKt.listOf((ConstraintLayout) binding.header));
        browser.onExpandCallbacks.add(presenter.focusListener);
        ((BrowserToolbarBinding) binding.toolbarBinding).toolbar.setHomepageOverride(url);
        ((android.webkit.WebView) binding.webView).loadUrl(url);
        ((KeyboardViewManager) viewsHandler).showViewOverKeyboardAndToolbar(browser);
        presenter.showDragBar();
        browser.animateToExpanded();

        // Every open search panel gives up its input focus and its typing while the browser is shown.
        for (Object element : CollectionsKt.toSet(searchPanels.views)) {
            SearchPanelPresenter searchPanel = (SearchPanelPresenter) element;
            SearchScreenBase screen = searchPanel.view;
            View searchField = screen != null ? (View) screen.getSearchField() : null;
            if (searchField != null) {
                searchField.setOnFocusChangeListener(null);
            }
            ((InputHandler) searchPanel.editor).removeTextTypeCallback(new SearchEventDispatcher(searchPanel, 1));
            ((InputHandler) searchPanel.editor).removeTextTypeCallback(new SearchEventDispatcher(searchPanel, 3));
        }
        return Unit.INSTANCE;
    }
}
