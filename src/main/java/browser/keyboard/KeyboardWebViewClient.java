/*
 * Drives the embedded browser page. Navigation stays inside the web view only for http and https
 * addresses. onPageStarted clears the page state and the injection flag; onReceivedError may mark
 * the load as ERROR; onPageFinished injects the page scripts once per load and, once progress is
 * 100, picks OFFLINE, ERROR or HIDDEN and applies it to the parent ExpandableBrowserView's symbol,
 * message and toolbar. The injected scripts call JsBridge, and WebInputConnection calls the
 * onEnterClicked and onBackspaceClicked functions they define. trackPageShown uses currentUrl to
 * skip repeated addresses and repeated search queries before it sends analytics.
 */
package browser.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics2.Analytics;

import kotlin.jvm.internal.Intrinsics;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.LinkedHashSet;


import network.NetworkAvailabilityKt;

import app.keyboard.session.AnalyticsEventSink;

import state.UiState;

import kotlin.text.StringsKt;

import app.analytics2.EventUtils;


public final class KeyboardWebViewClient extends WebViewClient {
    /**
     * Receives the search event and the web_page_shown event built in trackPageShown.
     */
    public final Analytics analytics;
    /**
     * Returns the reference address whose base domain decides whether trackPageShown reports a
     * page's origin or 'hidden'; it is invoked for every page that gets reported.
     */
    public final Function0 urlProvider;
    // Scripts injected into loaded pages; they report input events through window.JSBridge.
    public final String inputScript;
    /**
     * Calls beginInput when a touch ends on an INPUT or TEXTAREA. The listener is registered for
     * the capture phase, so page handlers that stop propagation do not hide the touch.
     */
    public final String touchScript;
    /**
     * Calls endInput on every focusout in the document, not only on fields, sending the target's
     * value or '' when it has none.
     */
    public final String focusScript;
    /**
     * Injected only on the first history entry. On every DOM change it scrolls so that the first
     * input on the page sits 40 px above the middle of the viewport; for example, a field top of
     * 900, viewport height 800 and field height 40 give scrollTo(0, 560).
     */
    public final String scrollToInputScript;
    /**
     * On any DOM change, compares location.href with the last seen address and calls onUrlChanged
     * once per change, so in-page address changes that start no new load still reach JsBridge.
     */
    public final String urlObserverScript;
    /**
     * Last address that trackPageShown reported. It starts empty, which has no search query, so
     * the first non-blank address is never skipped as a repeat.
     */
    public String currentUrl;
    /**
     * Callbacks run in insertion order on every page start; being a set, it holds a given function
     * object only once.
     */
    public final LinkedHashSet pageStartedListeners;
    public final LinkedHashSet pageFinishedListeners;
    /**
     * Null from page start until onPageFinished decides it; onReceivedError can set ERROR in
     * between, and onPageFinished keeps that while the network is up.
     */
    public UiState pageState;
    /**
     * Set by the first onPageFinished of a load so that later finish calls of the same load do not
     * inject the scripts again; onPageStarted resets it.
     */
    public boolean scriptsInjected;
    /**
     * When true, the next onPageFinished at progress 100 clears the back history once and resets
     * the flag.
     */
    public boolean clearHistoryPending;

    public KeyboardWebViewClient(final Analytics analytics, final Function0<String> urlProvider) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        this.urlProvider = urlProvider;
        // onTextAdded inserts at the caret, replacing any selection, through the native value
        // setter so frameworks that wrap value still see the change, then fires a bubbling input
        // event. For example, value 'abc' with the caret at 1 and text 'X' becomes 'aXbc' with the
        // caret at 2. onBackspaceClicked removes the selection or the one character before the
        // caret, and scrollToCursor guesses character width as clientWidth divided by the field's
        // size.
        this.inputScript = "\n            function onEnterClicked() {\n                const activeElement = document.activeElement;\n                const form = activeElement.closest('form');\n                if(!form) {\n                    return;\n                }\n                const submitButton = form.querySelector('input[type=\"submit\"], button[type=\"submit\"]');\n                if (submitButton) {\n                    submitButton.click();\n                } else {\n                    const googleButton = form.querySelector(\"button.gsc-search-button, button.gsc-search-button-v2\");\n                    if (googleButton) {\n                        googleButton.click();\n                    } else {\n                        form.submit();\n                    }\n                }\n                window.JSBridge.onSubmit();\n            }\n            function onTextAdded(textToAdd) {\n                var activeElement = document.activeElement;\n                if (!activeElement || (activeElement.tagName !== 'INPUT' && activeElement.tagName !== 'TEXTAREA')) {\n                    return;\n                }\n                var txt = activeElement.value;\n                var cursorPosition = (typeof activeElement.selectionStart === \"number\" && activeElement.selectionStart >= 0) ?\n                    activeElement.selectionStart :\n                    txt.length;\n                if(cursorPosition < activeElement.selectionEnd) {\n                    txt = [txt.slice(0, cursorPosition), txt.slice(activeElement.selectionEnd)].join('');\n                }\n                txt = [txt.slice(0, cursorPosition), textToAdd, txt.slice(cursorPosition)].join(\"\");\n\n                if (activeElement.tagName === 'INPUT') {\n                    var nativeInputValueSetter = Object.getOwnPropertyDescriptor(window.HTMLInputElement.prototype, \"value\").set;\n                    nativeInputValueSetter.call(activeElement, txt);\n                } else if (activeElement.tagName === 'TEXTAREA') {\n                    var nativeTextAreaValueSetter = Object.getOwnPropertyDescriptor(window.HTMLTextAreaElement.prototype, \"value\").set;\n                    nativeTextAreaValueSetter.call(activeElement, txt);\n                }\n\n                activeElement.focus();\n                const addedTextLength = textToAdd.length;\n                if (typeof activeElement.selectionStart === \"number\") {\n                    activeElement.setSelectionRange(cursorPosition+addedTextLength, cursorPosition+addedTextLength);\n                }\n                var ev = new Event('input', { bubbles: true});\n                activeElement.dispatchEvent(ev);\n                scrollToCursor(activeElement);\n            }\n            function onBackspaceClicked() {\n                const activeElement = document.activeElement;\n                var txt = activeElement.value;\n                var cursorPosition = (typeof activeElement.selectionStart === \"number\" && activeElement.selectionStart >= 0) ?\n                    activeElement.selectionStart :\n                    txt.length;\n                if(cursorPosition < activeElement.selectionEnd) {\n                    txt = [txt.slice(0, cursorPosition), txt.slice(activeElement.selectionEnd)].join('');\n                } else if(cursorPosition>0) {\n                    txt = [txt.slice(0, cursorPosition-1), txt.slice(cursorPosition)].join('');\n                    cursorPosition--;\n                }\n                var valuePrototype = activeElement.tagName === 'TEXTAREA' ? window.HTMLTextAreaElement.prototype : window.HTMLInputElement.prototype;\n                var nativeInputValueSetter = Object.getOwnPropertyDescriptor(valuePrototype, \"value\").set;\n                nativeInputValueSetter.call(activeElement, txt);\n                activeElement.focus();\n                if (typeof activeElement.selectionStart === \"number\") {\n                    activeElement.setSelectionRange(cursorPosition, cursorPosition);\n                }\n                const ev = new Event('input', { bubbles: true});\n                activeElement.dispatchEvent(ev);\n                scrollToCursor(activeElement);\n            }\n            function scrollToCursor(activeElement) {\n                const txt = activeElement.value;\n                const cursorPosition = (typeof activeElement.selectionStart === \"number\" && activeElement.selectionStart >= 0) ?\n                         activeElement.selectionStart :\n                         txt.length;\n                const inputWidth = activeElement.clientWidth;\n                const charWidthApproximation = inputWidth / activeElement.size;\n                const scrollPos = cursorPosition * charWidthApproximation - inputWidth / 2;\n                activeElement.scrollLeft = scrollPos;\n            }\n        ";
        this.touchScript = "\n            window.addEventListener('touchend', function(event) {\n              if (event.target.tagName.toUpperCase() === 'INPUT' || event.target.tagName.toUpperCase() === 'TEXTAREA') {\n                    window.JSBridge.beginInput();\n                }\n            }, true);\n        ";
        this.focusScript = "\n            document.addEventListener('focusout', function(event) {\n                const text = event.target.value ? event.target.value : '';\n                window.JSBridge.endInput(text);\n            });\n        ";
        this.scrollToInputScript = "\n        function scrollToInput(inputField) {\n            const offsetToShowSubmitButton = 40;\n            const inputRect = inputField.getBoundingClientRect();\n            const scrollTop = inputRect.top - (window.innerHeight / 2) + (inputRect.height / 2) + offsetToShowSubmitButton;\n\n            window.scrollTo(0, scrollTop);\n        }\n        function waitForInput() {\n            var observer = new MutationObserver(function(mutations) {\n                const inputField = document.querySelector('input');\n                if (inputField) {\n                    scrollToInput(inputField);\n                }\n            })\n            observer.observe(document.body, {childList: true, subtree: true});\n        }\n        waitForInput();\n    ";
        this.urlObserverScript = "\n            var previousPageUrl = window.location.href;\n            const urlObserver = new MutationObserver(function(mutations) {\n                mutations.forEach(function(mutation) {\n                    if (window.location.href !== previousPageUrl) {\n                         window.JSBridge.onUrlChanged(window.location.href);\n                         previousPageUrl = window.location.href;\n                    }\n                })\n            })\n            urlObserver.observe(document.body, { childList: true, subtree: true });\n    ";
        this.currentUrl = "";
        this.pageStartedListeners = new LinkedHashSet();
        this.pageFinishedListeners = new LinkedHashSet();
    }

    // Only http and https links load inside the web view.
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final String string = request.getUrl().toString();
        return string != null && !StringsKt.startsWith(string, "https://", false) && !StringsKt.startsWith(string, "http://", false);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String s) {
        // Same rule for the string overload; a null address returns false and is left to the web
        // view.
        return s != null && !StringsKt.startsWith(s, "https://", false) && !StringsKt.startsWith(s, "http://", false);
    }

    @Override
    public final void onPageStarted(final WebView obj, final String s, final Bitmap bitmap) {
        // Clears the previous page's state so an ERROR from it is not carried into this load, and
        // re-arms script injection for the new page.
        this.pageState = null;
        this.scriptsInjected = false;
        ViewParent parent;
        if (obj != null) {
            parent = obj.getParent();
        } else {
            parent = null;
        }
        final boolean b = parent instanceof ExpandableBrowserView;
        ExpandableBrowserView expandableBrowserView = null;
        if (b) {
            expandableBrowserView = (ExpandableBrowserView)parent;
        }
        // Resets the page position only when the web view sits directly inside an
        // ExpandableBrowserView.
        if (expandableBrowserView != null) {
            expandableBrowserView.setBrowserPagePosition(null);
        }
        // Every page-start listener runs on each start, including a repeated start of the same
        // address.
        final Iterator iterator = this.pageStartedListeners.iterator();
        while (iterator.hasNext()) {
            ((Function0)iterator.next()).invoke();
        }
        super.onPageStarted(obj, s, bitmap);
    }

    @Override
    public final void onPageFinished(final WebView obj, final String s) {
        Intrinsics.checkNotNullParameter(obj, "webView");
        // Holds the old injection flag, not the history flag. The flag is set before the test, so
        // only the first finish call of a load injects.
        boolean clearHistoryPending = this.scriptsInjected;
        this.scriptsInjected = true;
        if (!clearHistoryPending) {
            // All four scripts go into one evaluation, which defines the functions
            // WebInputConnection calls and installs the listeners that call JsBridge.
            obj.evaluateJavascript(this.inputScript + this.touchScript + this.focusScript + this.urlObserverScript, null);
            // The auto-scroll to the first input is added only when the web view cannot go back,
            // that is on the first history entry.
            if (!obj.canGoBack()) {
                obj.evaluateJavascript(this.scrollToInputScript, null);
            }
        }
        // A finish below full progress stops here, so history clearing, listeners, the status
        // views and analytics wait for the finish at 100, while the injection above has already
        // happened on the earlier call.
        if (obj.getProgress() != 100) {
            return;
        }
        clearHistoryPending = this.clearHistoryPending;
        final int n = 0;
        // Clearing after the load completes drops the entries before this page; resetting the flag
        // makes it happen only once.
        if (clearHistoryPending) {
            obj.clearHistory();
            this.clearHistoryPending = false;
        }
        final Iterator iterator = this.pageFinishedListeners.iterator();
        while (iterator.hasNext()) {
            ((Function0)iterator.next()).invoke();
        }
        final Context context = obj.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        final PageStatus offline = PageStatus.OFFLINE;
        final PageStatus error = PageStatus.ERROR;
        final PageStatus hidden = PageStatus.HIDDEN;
        UiState pageState;
        // No network gives OFFLINE even when an error was recorded; otherwise an ERROR from
        // onReceivedError is kept, and everything else becomes HIDDEN, so the state is never null
        // after this choice.
        if (!NetworkAvailabilityKt.isNetworkAvailable(context)) {
            pageState = offline;
        }
        else if (Intrinsics.areEqual(this.pageState, (Object)error)) {
            pageState = this.pageState;
        }
        else {
            pageState = hidden;
        }
        this.pageState = pageState;
        if (pageState != null) {
            final ViewParent parent = obj.getParent();
            ExpandableBrowserView browserView;
            if (parent instanceof ExpandableBrowserView) {
                browserView = (ExpandableBrowserView)parent;
            }
            else {
                browserView = null;
            }
            if (browserView != null) {
                final ImageView imageView = browserView.findViewById(R.id.no_connection_symbol);
                if (imageView != null) {
                    // Visibility 0 is VISIBLE and 8 is GONE: the no-connection symbol shows for
                    // OFFLINE and ERROR and is hidden for HIDDEN.
                    imageView.setVisibility(Intrinsics.areEqual(pageState, hidden) ^ true ? 0 : 8);
                }
                final TextView textView = browserView.findViewById(R.id.browser_error_message);
                if (textView != null) {
                    if (Intrinsics.areEqual(pageState, hidden)) {
                        textView.setVisibility(8);
                    }
                    else if (Intrinsics.areEqual(pageState, error)) {
                        textView.setText(browserView.getContext().getText(R.string.something_went_wrong));
                        textView.setVisibility(0);
                    }
                    else if (Intrinsics.areEqual(pageState, offline)) {
                        textView.setText(browserView.getContext().getText(R.string.no_connection));
                        textView.setVisibility(0);
                    }
                }
                // The page position is reset again after the finished load so the view starts from
                // its default position.
                browserView.setBrowserPagePosition(null);
                final View viewById = browserView.findViewById(R.id.browser_toolbar);
                Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                // The toolbar is shown only for a normally loaded page that has back history.
                int visibility = n;
                if (!Intrinsics.areEqual(pageState, hidden) || !obj.canGoBack()) {
                    visibility = 8;
                }
                viewById.setVisibility(visibility);
            }
        }
        // The page is reported even when the web view has no ExpandableBrowserView parent, but
        // only on a finish at progress 100.
        this.trackPageShown(s);
    }

    /** Returns the search query of a URL, taken from its "q" or "search_term" parameter. */
    public static String extractSearchQuery(final String s) {
        final Uri parse = Uri.parse(s);
        String s2;
        if ((s2 = parse.getQueryParameter("q")) == null) {
            s2 = parse.getQueryParameter("search_term");
        }
        return s2;
    }

    /**
     * Reports a newly shown page. Its address is reported only when it shares its domain
     * with the provided URL, otherwise "hidden" is sent.
     */
    public final void trackPageShown(final String currentUrl) {
        // A null or blank address sends nothing and leaves currentUrl unchanged.
        if (currentUrl != null && !StringsKt.isBlank(currentUrl)) {
            // A repeat of the last reported address sends nothing, for example a second finish of
            // the same page.
            if (Intrinsics.areEqual(currentUrl, this.currentUrl)) {
                return;
            }
            final String currentUrl2 = this.currentUrl;
            final String extractSearchQuery = extractSearchQuery(currentUrl);
            final String extractSearchQuery2 = extractSearchQuery(currentUrl2);
            if (extractSearchQuery != null && extractSearchQuery2 != null && Intrinsics.areEqual(extractSearchQuery, extractSearchQuery2)) {
                return;
            }
            this.currentUrl = currentUrl;
            final Uri pageUri = android.net.Uri.parse(currentUrl);
            final Uri providedUri = android.net.Uri.parse((String)this.urlProvider.invoke());
            String pageHost;
            String pageDomain;
            if (pageUri != null && (pageHost = pageUri.getHost()) != null) {
                pageDomain = baseDomain(pageHost);
            }
            else {
                pageDomain = null;
            }
            String providedDomain = null;
            if (providedUri != null) {
                final String providedHost = providedUri.getHost();
                if (providedHost != null) {
                    providedDomain = baseDomain(providedHost);
                }
            }
            String s;
            if (Intrinsics.areEqual(pageDomain, (Object)providedDomain) && pageUri != null) {
                s = pageUri.getScheme() + "://" + pageUri.getHost();
            }
            else {
                s = "hidden";
            }
            final String extractSearchQuery3 = extractSearchQuery(currentUrl);
            final Analytics analytics = this.analytics;
            // A non-empty search query first sends an event built from the query, the EMBW screen
            // and the query length as text, for example '4' for 'cats'. The web_page_shown event
            // follows for the same page.
            if (extractSearchQuery3 != null && extractSearchQuery3.length() > 0) {
                analytics.getClass();
                final AnalyticsScreen web_SEARCH = AnalyticsScreen.EMBW;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(extractSearchQuery3.length());
                sb2.append("");
                final AnalyticsEvent buildButtonTappedEventWithDefaults$default = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.Companion, extractSearchQuery3, web_SEARCH, sb2.toString(), null, 8);
                analytics.track(buildButtonTappedEventWithDefaults$default, false);
            }
            analytics.getClass();
            Intrinsics.checkNotNullParameter(s, "webPageURL");
            // Every page that passes the checks ends with one web_page_shown event carrying name
            // 'embw' and either the origin or 'hidden' as extra.
            final AnalyticsEvent analyticsEvent = new AnalyticsEvent("web_page_shown", 0);
            analyticsEvent.putString("name", "embw");
            analyticsEvent.putString("extra", s);
            analytics.track(analyticsEvent, false);
        }
    }

    /** Returns the host without its first label, or an empty result when it has no dot. */
    public static String baseDomain(final String s) {
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) == '.') {
                final String substring = s.substring(i);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return StringsKt.drop(substring, 1);
            }
            ++i;
        }
        return StringsKt.drop("", 1);
    }

    @Override
    public final void onReceivedError(final WebView view, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        // Only a main-frame failure, or a call without a request, marks the load as ERROR; a
        // failed subresource such as an image leaves the state alone. The next onPageFinished
        // reads this value and onPageStarted clears it.
        if (webResourceRequest == null || webResourceRequest.isForMainFrame()) {
            this.pageState = PageStatus.ERROR;
        }
        super.onReceivedError(view, webResourceRequest, webResourceError);
    }
}
