/*
 * Builds the inline presenter when the ads loader hands over an ads manager. The manager is
 * wrapped with the ad view, display container, player and loader into an InlineAdsManager, which
 * becomes the ad view's presenter. The player's texture view is mounted in the ad view, and the ad
 * view is mounted in the host container. The listener is then told the presenter is ready, and
 * only after that is the ads manager initialised with the owner's renderingSettings.
 */
package app.ads.inline;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

import ads.render.ForwardingAdListener;

public final class AdsManagerLoadedHandler implements AdsLoader.AdsLoadedListener {

	public final AdContainerView adView;
	public final AdDisplayContainer adDisplayContainer;
	public final InlineVideoPlayer player;
	public final AdsLoader adsLoader;
	public final ViewGroup container;
	public final AdPresenterListener listener;
	public final AdsLoaderController owner;

	public AdsManagerLoadedHandler(AdContainerView adContainerView, AdDisplayContainer adDisplayContainer, InlineVideoPlayer inlineVideoPlayer, AdsLoader adsLoader, ViewGroup viewGroup, ForwardingAdListener forwardingAdListener, AdsLoaderController adsLoaderController) {
		this.adView = adContainerView;
		this.adDisplayContainer = adDisplayContainer;
		this.player = inlineVideoPlayer;
		this.adsLoader = adsLoader;
		this.container = viewGroup;
		this.listener = forwardingAdListener;
		this.owner = adsLoaderController;
	}

	@Override
	public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
		AdContainerView adView = this.adView;
		bh.e_2.t(adView, "$adView");

		AdDisplayContainer adDisplayContainer = this.adDisplayContainer;
		bh.e_2.t(adDisplayContainer, "$adDisplayContainer");

		InlineVideoPlayer player = this.player;
		bh.e_2.t(player, "$player");

		AdsLoader adsLoader = this.adsLoader;
		bh.e_2.t(adsLoader, "$this_apply");

		ViewGroup container = this.container;
		bh.e_2.t(container, "$container");

		AdPresenterListener listener = this.listener;
		bh.e_2.t(listener, "$listener");

		AdsLoaderController owner = this.owner;
		bh.e_2.t(owner, "this$0");

		bh.e_2.t(adsManagerLoadedEvent, "it");

		InlineAdsManager inlineAdsManager = new InlineAdsManager(adView, adDisplayContainer, player, adsLoader, adsManagerLoadedEvent.getAdsManager());
		// The static AdsLoaderController.showOverlay flag is read on each load, and 8 is
		// View.GONE. Changing the flag later leaves presenters that were already built untouched.
		if (!AdsLoaderController.showOverlay) {
			inlineAdsManager.overlayView.setVisibility(8);
		}
		adView.presenter = inlineAdsManager;

		// The texture view and the ad view both fill their parents, because -1 is MATCH_PARENT for
		// both width and height.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
		adView.addView(player.textureView, layoutParams);
		container.addView(adView, new ViewGroup.LayoutParams(-1, -1));

		// The listener gets the presenter before init runs, so anything it does with the presenter
		// happens before the ads manager is initialised.
		listener.onPresenterReady(inlineAdsManager);
		adsManagerLoadedEvent.getAdsManager().init(owner.renderingSettings);
	}
}
