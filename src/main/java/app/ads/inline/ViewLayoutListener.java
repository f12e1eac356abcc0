/*
 * Provides one layout-change listener class for two kinds of target, chosen by kind. Kind 0 holds
 * an InlineVideoPlayer, and any other value holds a NimbusAdView. The layout coordinates are
 * ignored; only the changed view and the target's state matter.
 */
package app.ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ads.nimbus.NimbusAdView;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {

	public final int kind;
	public final Object target;

	public ViewLayoutListener(Object param, int v) {
		this.kind = v;
		this.target = param;
	}

	// Kind 0 re-applies the video size; otherwise marks the ad shown once the container has children
	@Override
	public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
		switch (kind) {
		case 0: {
			InlineVideoPlayer player = (InlineVideoPlayer) this.target;
			Intrinsics.checkNotNullParameter(player, "this$0");
			androidx.media3.common.VideoSize state = player.videoSize;
			// Nothing happens until the player has a videoSize. After that, b is called with the
			// stored size on every layout change.
			if (state != null) {
				player.b(state);
			}
			break;
		}
		default: {
			NimbusAdView hostView = (NimbusAdView) this.target;
			Intrinsics.checkNotNullParameter(hostView, "this$0");
			b0_2 adContainerView = view instanceof b0_2 ? (b0_2) view : null;
			// adShownFlow becomes TRUE only when the changed view is a b0_2 with at least one
			// child. This listener never sets it back to false.
			if (adContainerView != null && adContainerView.getChildCount() != 0) {
				hostView.adShownFlow.setValue(Boolean.TRUE);
			}
		} break;
		}
	}
}
