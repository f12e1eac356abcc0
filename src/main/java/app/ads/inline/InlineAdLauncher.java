/*
 * Chooses an inline renderer for an ad from InlineRenderer.renderersByType and passes it the ad,
 * the container and a ForwardingAdListener. When no renderer matches, the listener instead
 * receives an AdLoadError with code 4 naming the network and type.
 */
package app.ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import ads.render.ForwardingAdListener;
import app.loading.Ad;
import app.loading.AdLoadError;
import app.loading.ErrorListener;
import app.prefs.TrackedAd;

public final class InlineAdLauncher {

	public static void render(Ad ad, ViewGroup viewGroup, AdPresenterListener presenterListener) {
		Intrinsics.checkNotNullParameter(ad, "ad");
		Intrinsics.checkNotNullParameter(viewGroup, "container");
		Intrinsics.checkNotNullParameter(presenterListener, "listener");
		androidx.collection.ArrayMap map = InlineRenderer.renderersByType;
		// Look up by network first, then fall back to the ad type
		InlineRenderer renderer = (InlineRenderer) map.get(ad.network());
		if (renderer == null) {
			renderer = (InlineRenderer) map.get(ad.type());
		}
		if (renderer != null) {
			// The renderer receives the TrackedAd's ad field, and the same TrackedAd goes to the
			// ForwardingAdListener. In the failure branch, presenterListener must also be an
			// ErrorListener.
			TrackedAd trackedAd = new TrackedAd(ad, InlineRenderer.pendingAds);
			renderer.render((Ad) trackedAd.ad, viewGroup, new ForwardingAdListener(presenterListener, trackedAd));
		} else {
			((ErrorListener) presenterListener).onError(new AdLoadError(4,
				"No renderer installed for inline " + ad.network() + " " + ad.type(), null));
		}
	}
}
