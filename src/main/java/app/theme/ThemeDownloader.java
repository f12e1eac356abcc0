/*
 * Holds a theme's download URL, checked non-null, and a connection field that the constructor
 * leaves null.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

public final class ThemeDownloader implements ThemeCallback {
    public HttpURLConnection connection;
    public final String themeUrl;

    public ThemeDownloader(String themeUrl) {
        Intrinsics.checkNotNullParameter(themeUrl, "themeUrl");
        this.themeUrl = themeUrl;
    }
}
