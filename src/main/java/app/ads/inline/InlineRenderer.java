package app.ads.inline;

import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

import ads.render.ForwardingAdListener;
import app.loading.Ad;

public interface InlineRenderer {

	public static final ArrayMap renderers = createRenderers();

	public static final ArrayList pendingAds = new ArrayList<>();

	/**
	 * InlineAdLauncher looks up by network, then by type. This table is created empty and is
	 * separate from renderers.
	 */
	public static final ArrayMap renderersByType = new ArrayMap(0);

	/** The fullscreen renderer factories, by network or type (HtmlAdWrapper's table for interstitials). */
	public static final ArrayMap rewardedRenderersByType = renderers;

	/** The inline renderer of static (HTML) ads, installed in renderersByType. */
	public static final StaticAdRenderer staticRenderer = StaticAdRenderer.install(renderersByType);

	static ArrayMap createRenderers() {
		ArrayMap renderers = new ArrayMap(0);

		DefaultAdRendererFactory defaultFactory = DefaultAdRendererFactory.INSTANCE;
		// Static and video ads share the one default factory.
		renderers.put("static", defaultFactory);
		renderers.put("video",  defaultFactory);

		return renderers;
	}

	void render(Ad ad, ViewGroup container, ForwardingAdListener listener);
}
