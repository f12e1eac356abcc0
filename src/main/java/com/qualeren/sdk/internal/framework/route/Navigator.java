/*
 * Routes a URL to an app or a browser. Without a package name the URL always opens in a browser.
 * With one, it first tries a non-browser deep link, then the package's launch intent. If the
 * package has no launch intent, it tries a Play Store fallback as a deep link, or else opens the
 * fallback or the original URL in a browser.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Navigator {
    public final DeepLinkHandler deepLinkHandler;
    public final PackageNameHandler packageNameHandler;
    public final IntentHandler intentHandler;

    public Navigator(DeepLinkHandler deepLinkHandler, PackageNameHandler packageNameHandler,
            IntentHandler intentHandler) {
        this.deepLinkHandler = deepLinkHandler;
        this.packageNameHandler = packageNameHandler;
        this.intentHandler = intentHandler;
    }

    public final void openInBrowser(Uri uri) {
        Intent browserIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null));
        Intent intent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(uri)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The selector makes the system resolve the launch as a browser for an http link while
        // still delivering the real URI as data.
        intent.setSelector(browserIntent);
        ((DefaultIntentHandler) intentHandler).launch(intent);
    }

    public final void navigate(String url, String packageName, String fallbackUrl) {
        Uri uri = Uri.parse(url);
        Uri fallbackUri;
        if (fallbackUrl != null) {
            fallbackUri = Uri.parse(fallbackUrl);
        } else {
            fallbackUri = null;
        }
        if (packageName != null) {
            // open Deep link
            DeepLinkHandler deepLinkHandler = this.deepLinkHandler;
            if (!deepLinkHandler.tryOpenDeepLink(uri)) {
                PackageNameHandler packageNameHandler = this.packageNameHandler;
                Intent launchIntent = packageNameHandler.context.getPackageManager()
                        .getLaunchIntentForPackage(packageName);
                if (launchIntent == null) {
                    // Only a fallback whose host is exactly play.google.com is tried as a deep
                    // link; a null fallback fails this test, so tryOpenDeepLink is never given
                    // null.
                    if (Intrinsics.areEqual(fallbackUri != null ? fallbackUri.getHost() : null, "play.google.com")
                            && deepLinkHandler.tryOpenDeepLink(fallbackUri)) {
                        return;
                    }
                    openInBrowser(fallbackUri != null ? fallbackUri : uri);
                } else {
                    ((DefaultIntentHandler) packageNameHandler.intentHandler).launch(launchIntent);
                }
            }
        } else {
            openInBrowser(uri);
        }
    }
}
