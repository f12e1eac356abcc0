/*
 * Adds and removes a WebView message listener under a JavaScript object name. Adding delegates to
 * WebViewMessaging.addWebMessageListener. Removing first checks the web message listener feature
 * flag, then either asks the provider's wrapper for the view to remove jsObjectName or throws
 * UnsupportedOperationException.
 */
package com.iab.omid.library.mobilefuse.utils;

import android.webkit.WebView;

import h5.WebMessageListener;
import webview.WebViewMessaging;
import webviewsupport.FeatureFlags;
import webviewsupport.ProviderFactoryHolder;

import java.util.Set;

public class i_2 {

    public void a(WebView view, String jsObjectName, Set<String> allowedOriginRules, WebMessageListener listener) {
        WebViewMessaging.addWebMessageListener(view, jsObjectName, allowedOriginRules, listener);
    }

    public void a(WebView view, String jsObjectName) {
        // Reading the field makes sure the messaging helper class is initialized.
        int flags = WebViewMessaging.flags;

        // There is no silent fallback: an unsupported runtime gets an exception, not a no-op.
        if (FeatureFlags.webMessageListener.isSupported()) {
            ProviderFactoryHolder.factory.createWebView(view).removeWebMessageListener(jsObjectName);
        } else {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    }
}
