/*
 * Builds two shared ProviderFactory constants once, at class load, named for small and large ad
 * sizes.
 */
package ads2;

import app.di3.ProviderFactory;

public abstract class AdSizes {
    public static final ProviderFactory smallAdSize;
    public static final ProviderFactory largeAdSize;

    static {
        smallAdSize = new ProviderFactory(27);
        largeAdSize = new ProviderFactory(28);
    }
}
