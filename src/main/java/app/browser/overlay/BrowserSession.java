/*
 * Hosts an embedded web browser as keyboard content. The constructor inflates the browser layout
 * and loads the search URL into its WebView. onAttach shows the root view through the views
 * handler, logs a screen-shown event and runs showCallback. onDetach hides the keyboard, removes
 * the content, drops the binding and runs hideCallback. The binding is the only mutable state, so
 * after onDetach a later onAttach still logs and calls back but shows no view.
 */
package app.browser.overlay;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.ViewGroup;

import app.analytics2.Analytics;
import app.ime.bridge.AdvertHost;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.keyboard.session.AnalyticsEventSink;
import app.analytics2.EventUtils;
import app.di2.CommonUtilsKt;
import app.ui.binding2.BrowserBinding;

import browser.callbacks.BrowserCallback;
import browser.keyboard.KeyboardHandler;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.MochaSdk;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;

public final class BrowserSession implements AdvertHost {
    public final ViewsHandler viewsHandler;
    public final KeyboardHandler keyboardHandler;
    public final kotlin.jvm.functions.Function0 showCallback;
    public final kotlin.jvm.functions.Function0 hideCallback;
    public final Analytics analytics;
    /**
     * Set in the constructor and cleared by onDetach; onAttach shows the view only while it is
     * non-null.
     */
    public BrowserBinding binding;

    public BrowserSession(ViewsHandler viewsHandler, KeyboardHandler keyboardHandler,
                          BrowserCallback showCallback, BrowserCallback hideCallback,
                           Analytics analytics, Context context) {
        super();
        this.viewsHandler = viewsHandler;
        this.keyboardHandler = keyboardHandler;
        this.showCallback = showCallback;
        this.hideCallback = hideCallback;
        this.analytics = analytics;

        // These checks run after the fields are assigned, but still before inflation, so a null
        // argument throws before any layout work.
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(keyboardHandler, "keyboardHandler");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(context, "context");


        // Inflated without a parent. The root is attached only when onAttach passes it to
        // showKeyboardContent.
        BrowserBinding binding = BrowserBinding.bind(CommonUtilsKt.getLayoutInflater(context).inflate(R.layout.mocha_jalbedor_browser_view, (ViewGroup) null, false));
        this.binding = binding;

        // The page starts loading here, before the view is attached anywhere, so it has content by
        // the time onAttach shows it.
        android.webkit.WebView webView = (android.webkit.WebView) this.binding.webView;
        if (webView != null) {
            // A null format from the SDK config falls back to the Google home page, the same rule
            // onAttach uses; the string is loaded as is, with nothing substituted into it.
            String url = MochaSdk.Config().getIkbSearchUrlFormat();
            if (url == null) {
                url = "https://www.google.com/";
            }
            webView.loadUrl(url);
        }

    }

    /**
     * Returns null; onAttach names its screen, EMBW, directly in the event it logs.
     */
    @Override
    public final AnalyticsScreen getAnalyticsScreen() {
        return null;
    }

    /**
     * Undoes onAttach in turn: hides the keyboard, removes the browser content, clears the
     * binding, sets the -11 highlight, and runs hideCallback last.
     */
    @Override
    public final void onDetach() {
        KeyboardHandler keyboardHandler = this.keyboardHandler;
        keyboardHandler.hideKeyboard();
        ((KeyboardViewManager) this.viewsHandler).removeKeyboardContent();
        // Once cleared, onAttach skips showing content. It still logs the screen event and
        // runs showCallback.
        this.binding = null;
        InputHandler inputController = (InputHandler) keyboardHandler.inputController;
        // Same key code as in onAttach, with true here and false there. Keep the two in step.
        inputController.setKeyHighlight(-11, true);
        this.hideCallback.invoke();
    }

    @Override
    public final void onAttach() {
        BrowserBinding binding = this.binding;
        if (binding != null) {
            ExpandableBrowserView container = (ExpandableBrowserView) binding.root;
            Intrinsics.checkNotNullExpressionValue(container, "getRoot(...)");
            ((KeyboardViewManager) this.viewsHandler).showKeyboardContent(container);
        }

        // Read again rather than stored, so the logged URL follows the current SDK config value.
        String searchUrlFormat = MochaSdk.Config().getIkbSearchUrlFormat();
        String url = searchUrlFormat;
        if (searchUrlFormat == null) {
            url = "https://www.google.com/";
        }

        Analytics analytics = this.analytics;
        // getClass serves only as a null check on analytics before it is used.
        analytics.getClass();

         // The event carries the EMBW screen and the URL resolved above; trackEvent receives false
         // as its second argument.
         AnalyticsEvent event = EventUtils.buildScreenShownEvent(AnalyticsScreen.EMBW, url);
         // The Analytics instance must also be an AnalyticsEventSink, or this cast throws
         // ClassCastException.
         AnalyticsEventSink sink = (AnalyticsEventSink) analytics;
         sink.trackEvent(event, false);
         InputHandler inputController = (InputHandler) this.keyboardHandler.inputController;
         inputController.setKeyHighlight(-11, false);
         // showCallback runs last, after the content, event and highlight are in place.
         this.showCallback.invoke();
    }
}
