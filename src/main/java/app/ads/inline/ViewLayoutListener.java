package app.ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ads.host.AdHostView;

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
			xb.t_2 state = player.videoSize;
			// Does nothing until a video size has been recorded.
			if (state != null) {
				player.b(state);
			}
			break;
		}
		default: {
			AdHostView hostView = (AdHostView) this.target;
			int flags = AdHostView.DEFAULT_FLAGS;
			Intrinsics.checkNotNullParameter(hostView, "this$0");
			// Layout changes on views other than AdContainerView are ignored.
			AdContainerView adContainerView = view instanceof AdContainerView ? (AdContainerView) view : null;
			// Fires on every layout with children, so TRUE may be sent repeatedly.
			if (adContainerView != null && adContainerView.getChildCount() != 0) {
				hostView.adShownFlow.l(Boolean.TRUE);
			}
		} break;
		}
	}
}
