package app.ads.inline;

import android.view.ViewGroup;

import java.util.ArrayList;

import ads.render.ForwardingAdListener;
import app.loading.Ad;

public interface InlineRenderer {

	public static final u.a0_2 renderers = createRenderers();

	public static final ArrayList pendingAds = new ArrayList<>();

	/**
	 * InlineAdLauncher looks up by network, then by type. This table is created empty and is
	 * separate from renderers.
	 */
	public static final u.a0_2 renderersByType = new u.a0_2(0);

	static u.a0_2 createRenderers() {
		u.a0_2 renderers = new u.a0_2(0);

		DefaultAdRendererFactory defaultFactory = DefaultAdRendererFactory.INSTANCE;
		// Static and video ads share the one default factory.
		renderers.put("static", defaultFactory);
		renderers.put("video",  defaultFactory);

		return renderers;
	}

	void render(Ad ad, ViewGroup container, ForwardingAdListener listener);
}
