/*
 * Turns an ad error event into an AdLoadError with code 4 and the message "Error loading VAST
 * video", carrying the event's error. The error is delivered to the stored listener through its
 * ErrorListener side.
 */
package app.ads.inline;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import ads.render.ForwardingAdListener;
import app.loading.AdLoadError;
import app.loading.ErrorListener;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {

	public final AdPresenterListener listener;

	/**
	 * The ForwardingAdListener is stored as an AdPresenterListener, and onAdError casts it to
	 * ErrorListener, so it must implement both.
	 */
	public AdErrorForwarder(ForwardingAdListener forwardingAdListener) {
		this.listener = forwardingAdListener;
	}

	@Override
	public final void onAdError(AdErrorEvent adErrorEvent) {
		AdPresenterListener listener = this.listener;
		bh.e_2.t(listener, "$listener");

		bh.e_2.t(adErrorEvent, "it");

		((ErrorListener) listener).onError(new AdLoadError(
			4, "Error loading VAST video", adErrorEvent.getError()));
	}
}
