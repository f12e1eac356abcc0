package webclients;

import android.webkit.WebViewClient;

/**
 * The WebViewClient of the social hub's video WebViews (built by androidx.lifecycle.i1_2): it keeps
 * the player's pages inside the WebView. controller is the video.TwitchController (kind 1) or
 * video.YoutubeController (kind 2) whose WebView it serves.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final Object controller;
    public final int kind;

    public WebViewClientImpl(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
