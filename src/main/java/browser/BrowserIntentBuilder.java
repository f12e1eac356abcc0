package browser;

import tabs.BrowserIntent;

/** Builds the view intent that DeepLinkHandler starts for a URI. */
public final class BrowserIntentBuilder {
    public BrowserIntent build() {
        return new BrowserIntent();
    }
}
