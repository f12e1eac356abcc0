/*
 * Registers the shared MobileFuseAdFactory under the key "mobilefusesdk" in both InlineRenderer
 * maps.
 */
package app.ads.inline;

import adsdk.AdapterRegistrar;

public final class MobileFuseRegistrar implements AdapterRegistrar {

    @Override
    public void registerAdapters() {
        InlineRenderer.renderers.put("mobilefusesdk", MobileFuseAdFactory.INSTANCE);
        InlineRenderer.renderersByType.put("mobilefusesdk", MobileFuseAdFactory.INSTANCE);
    }
}
