package h5;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Listener for messages posted from JavaScript in a Web page.
 */
public interface WebMessageListener {

    /**
     * Called when the page posts a message.
     *
     * @param view         The WebView the message came from.
     * @param message      The message sent from the JavaScript.
     * @param sourceOrigin The origin of the frame that sent the message.
     * @param isMainFrame  Whether the message came from the top-level frame.
     * @param replyProxy   Proxy for posting a reply back to the page.
     */
    void onPostMessage(WebView view, WebMessage message,
                       Uri sourceOrigin, boolean isMainFrame,
                       JavaScriptReplyProxy replyProxy);
}
