/*
 * Runs on the scope saved by create. It builds a request for the getMediaInfo() URL and runs
 * vb.l_2 over a data source from PlayerPool.playerFactory. Afterwards, if the scope passes
 * bh.e_2.h0 while loadPending is set, every callback gets onLoaded.
 */
package app.ads.inline;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.logging.Logger;

// Warms the cache for the ad's media, then reports onLoaded if still pending
public final class VideoPreloadCoroutine extends hm.i_2 implements nm.n_2 {

	public final InlineVideoPlayer player;

	public Object scope;

	public VideoPreloadCoroutine(InlineVideoPlayer player, fm.e_2 continuation) {
		super(2, continuation);
		this.player = player;
	}

	@Override
	public final fm.e_2 create(Object object, fm.e_2 cont) {
		VideoPreloadCoroutine mCoroutine = new VideoPreloadCoroutine(player, cont);

		// invokeSuspend reads the scope from this field. invoke goes through create, so the field
		// is set before the body runs.
		mCoroutine.scope = object;
		return mCoroutine;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		VideoPreloadCoroutine mCoroutine
			= (VideoPreloadCoroutine) create((gp.z_2) object,
			(fm.e_2) object2);
		bm.y_2 unit = bm.y_2.a;

		mCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		Object result;
		bm.y_2 unit = bm.y_2.a;

		gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
		m5.j0_2.x0(object);

		gp.z_2 mCoroutineScope = (gp.z_2) scope;

		InlineVideoPlayer inlineVideoPlayer = player;

		String mVideoUrl = inlineVideoPlayer.getMediaInfo().getUrl();
		bh.e_2.s(mVideoUrl, "mediaInfo.url");

		PlayerPool mPlayerPool = PlayerPool.INSTANCE;
		mPlayerPool.getClass();

		try {
			Map u = Collections.emptyMap();
			Uri uri = Uri.parse(mVideoUrl);
			if (uri == null) {
				throw new IllegalStateException("The uri must be set.");
			}
			ub.p_2 mDataSpec = new ub.p_2(uri,
				0L, 1, null, u, 0L, -1L, null, 4, null);

			vb.e_2 mCacheFactory = (vb.e_2) PlayerPool.playerFactory.getValue();

			vb.f_2 mDataSource = mCacheFactory.a();
			new vb.l_2(mDataSource, mDataSpec).a();

			result = unit;
		} catch (Throwable th) {
			result = m5.j0_2.t(th);
		}

		Throwable exc = bm.l_2.a(result);
		// InterruptedIOException failures are not logged. Logged or not, every failure continues
		// to the callback step.
		if (exc != null && !(exc instanceof InterruptedIOException)) {
			Logger.log(3, "Unable to preload video");
		}

		// loadPending is cleared after the loop, so callbacks fire once per pending load. If the
		// scope check fails, the flag stays set.
		if (bh.e_2.h0(mCoroutineScope) && inlineVideoPlayer.loadPending) {
			for (VideoAdPlayer.VideoAdPlayerCallback callback
				: (List<VideoAdPlayer.VideoAdPlayerCallback>) inlineVideoPlayer.callbacks) {
				callback.onLoaded(inlineVideoPlayer.getMediaInfo());
			}
			inlineVideoPlayer.loadPending = false;
		}

		return unit;
	}
}
