// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the fullscreen ad's view, whose banner click is ClickDispatcher2 kind 1.
package screen;

public final class FullScreenAdView {
    private FullScreenAdView() {
    }
}
