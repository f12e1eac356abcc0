package app.links;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.browser.di.BrowserComponentHolder;
import app.browser.di.DaggerBrowserComponent;
import app.browser.overlay.BrowserPopupLifecycleOwner;
import app.browser.overlay.BrowserPopupListener;
import app.browser.overlay.BrowserStyles;
import app.browser.overlay.ExpandableBrowserPresenter;
import app.callbacks.KeyPressedCallback;
import app.di2.CommonUtilsKt;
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
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.emoji.data.ServiceFactoryLambda;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;

import java.net.URISyntaxException;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Opens links either through an external activity or in the browser popup shown inside the
 * keyboard, and shares links through the system chooser. onCompleted, when set, runs only after an
 * external activity or chooser has been started.
 */
public final class LinkOpener {
    public final Context context;

    public kotlin.jvm.functions.Function0 onCompleted;

    public LinkOpener(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void openLink(String link, boolean asWebPage) {
        try {
            Intrinsics.checkNotNullParameter(link, "link");
            String str = link;
            if (asWebPage) {
                openIntent(link);
                return;
            }
            String l = str;
            if (!bp.m_2.P1(str, "http://", false) && !bp.m_2.P1(str, "https://", false)) {
                l = "https://".concat(str);
            }
            String url = MochaSdk.getMonetisedLinkForDomain(l);
            if (!CommonUtilsKt.isPortrait(this.context) || Pattern.compile("^https://(.*\\.)*google\\.[a-z]{2,}(\\.[a-z]{2})?").matcher(link).find()) {
                openIntent(url);
                return;
            }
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
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void openIntent(String link) throws URISyntaxException {
        // Flag 1 is Intent.URI_INTENT_SCHEME, so "intent:" URIs are parsed into full intents. That
        // is why component and selector are cleared next.
        Intent intent = Intent.parseUri(link, 1);
        // Only let the parsed link reach browsable activities, never a component it names itself
        intent.setComponent(null);
        intent.setSelector(null);
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        intent.addCategory("android.intent.category.BROWSABLE");
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(intent);
        } else {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(androidx.constraintlayout.widget.i_2.i("https://", link)));
            intent2.setFlags(268435456);
            this.context.startActivity(intent2);
        }
        kotlin.jvm.functions.Function0 function0 = this.onCompleted;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * A null chooserTitle falls back to the share string. NEW_TASK is set because starting an
     * activity from a non-Activity context requires it.
     */
    public final void shareLink(String link, String chooserTitle) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", link);
        if (chooserTitle == null) {
            chooserTitle = this.context.getString(R.string.mocha_utils_share);
        }
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        chooser.setFlags(268435456);
        this.context.startActivity(chooser);
        kotlin.jvm.functions.Function0 function0 = this.onCompleted;
        if (function0 != null) {
            function0.invoke();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
