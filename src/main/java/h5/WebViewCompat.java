package h5;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import i5.r_2;
import i5.t_2;

import qe.BoundaryAdapter;

import qq.ListenerBoundaryAdapter;

import app.prefs.ListenerAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Helpers for WebView APIs provided by the WebView APK.
 */
public abstract class WebViewCompat {

    public static final int a = 0;

    private static final Uri WILDCARD_URI = Uri.parse("*");

    private static final Uri EMPTY_URI = Uri.parse("");

    /**
     * Registers a listener on the given WebView for messages posted from JavaScript
     * under {@code jsObjectName} by pages matching {@code allowedOriginRules}.
     *
     * @throws UnsupportedOperationException if the feature is not supported.
     */
    public static void addWebMessageListener(
            WebView webView,
            String jsObjectName,
            Set allowedOriginRules,
            WebMessageListener listener) {
        // Must run before any provider call, so an unsupported setup throws here and nothing is
        // registered.
        if (!r_2.d.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current"
                    + " version of the framework and the current WebView APK");
        }

        BoundaryAdapter webViewAdapter = new BoundaryAdapter(t_2.a.createWebView(webView), 21);
        // Every element must be a String, or toArray throws ArrayStoreException; an empty set
        // gives an empty array.
        String[] rules = (String[]) allowedOriginRules.toArray(new String[0]);
        // Cast assumes the adapter's delegate implements the boundary interface; otherwise
        // ClassCastException.
        WebViewProviderBoundaryInterface boundary = (WebViewProviderBoundaryInterface) webViewAdapter.delegate;
        ListenerAdapter listenerAdapter = new ListenerAdapter(listener, 18);
        // The listener reaches the provider only through both adapters; the rules array is passed
        // as built above.
        boundary.addWebMessageListener(jsObjectName, rules, new ListenerBoundaryAdapter(listenerAdapter));
    }

    /**
     * Returns the package info of the loaded WebView provider, read through the hidden
     * {@code android.webkit.WebViewFactory} class by reflection.
     */
    public static PackageInfo b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // WebViewFactory is a hidden framework class. getLoadedPackageInfo is static, so invoke
        // takes null. Lookup or call failures surface as the declared checked exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo")
                .invoke(null);
    }
}
