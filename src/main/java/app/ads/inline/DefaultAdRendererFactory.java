/*
 * Creates one InlineAdPresenter per ad. Its load timeout comes from a static override that is
 * consumed by that creation.
 */
package app.ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.loading.Ad;

public final class DefaultAdRendererFactory implements AdRendererFactory {

	public static final DefaultAdRendererFactory INSTANCE = new DefaultAdRendererFactory();

	// Timeout for the next presenter only; -1 means the 5000 ms default
	public static int pendingTimeoutMs = -1;

	@Override
	public final AdPresenter createPresenter(Activity activity, Ad ad) {
		Intrinsics.checkNotNullParameter(ad, "ad");
		int timeoutMs = pendingTimeoutMs;
		// Only values above -1 override the default. For example, 3000 gives 3000 and 0 gives 0,
		// while -1 or -7 give 5000.
		InlineAdPresenter presenter = new InlineAdPresenter(ad, timeoutMs > -1 ? timeoutMs : 5000);
		pendingTimeoutMs = -1;
		return presenter;
	}
}
