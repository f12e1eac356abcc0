/*
 * Runs the setup once for one InlineVideoPlayer. It tries playerChannel first and builds a player
 * with playerCreator and sourceFactory only when that read yields an ip.m_2. A new media source is
 * loaded only when the player's current item differs from the requested one, and the chosen player
 * is stored in exoPlayer at the end.
 */
package app.ads.inline;

import android.content.Context;
import android.view.TextureView;

import ca.x1_2;

// Attaches a pooled or new player to the texture view and starts playback
public final class PlayerSetupCoroutine extends hm.i_2 implements nm.n_2 {

	public final InlineVideoPlayer player;

	public PlayerSetupCoroutine(InlineVideoPlayer videoPlayer, fm.e_2 continuation) {
		super(2, continuation);
		this.player = videoPlayer;
	}

	@Override
	public final fm.e_2 create(Object object, fm.e_2 cont) {
		return new PlayerSetupCoroutine(player, cont);
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// invoke builds a fresh instance through create and runs its body directly. The body never
		// returns the suspend marker, so the whole setup completes within this call.
		PlayerSetupCoroutine mCoroutine
			= (PlayerSetupCoroutine) create((gp.z_2) object,
			(fm.e_2) object2);
		bm.y_2 unit = bm.y_2.a;

		mCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
		m5.j0_2.x0(object);
		InlineVideoPlayer inlineVideoPlayer = player;

		TextureView textureView = inlineVideoPlayer.textureView;

		// 0 is View.VISIBLE.
		textureView.setVisibility(0);

		Context context = textureView.getContext();
		bh.e_2.s(context, "textureView.context");

		PlayerPool mPlayerPool = PlayerPool.INSTANCE;
		mPlayerPool.getClass();

		ip.g_2 mChannel = PlayerPool.playerChannel;
		Object obj = mChannel.g();

		// No pooled player available: create a new one
		if (obj instanceof ip.m_2) {
			ip.n_2.a(obj);

			PlayerPool mPlayerPool2 = PlayerPool.INSTANCE;

			PlayerFactoryProvider mPlayerCreator = PlayerPool.playerCreator;

			eb.k_2 mSourceFactory = (eb.k_2) PlayerPool.sourceFactory.getValue();

			obj = (ca.o_2) mPlayerCreator.invoke(context, mSourceFactory);
		}

		ca.o_2 mPlayer = (ca.o_2) obj;

		mPlayer.i(inlineVideoPlayer);

		float f = (float) inlineVideoPlayer.volume;
		// The volume is scaled by 0.01 before being passed to m; for example, a volume of 50 gives
		// 0.5f.
		mPlayer.m(f * 0.01f);

		ca.f_2 mPlayer2 = (ca.f_2) mPlayer;

		x1_2 currentTimeline = mPlayer2.s();

		// This is null when the timeline's p() is true; otherwise it is the c field of what n
		// returns for index l().
		ca.n0_2 mediaItem
			= currentTimeline.p() ? null : currentTimeline.n(mPlayer2.l(), mPlayer2.a, 0L).c;

		ca.n0_2 otherMediaItem = inlineVideoPlayer.mediaItem;
		// mediaItem must be set before this coroutine runs. When it is null, the coroutine ends in
		// throw null, which raises a NullPointerException.
		if (otherMediaItem == null) {
			bh.e_2.C0("mediaItem");
			throw null;
		}

		// When bh.e_2.j returns true for the two items, this block is skipped, so a reused player
		// gets no u, a, k, seek or b calls.
		if (!bh.e_2.j(mediaItem, otherMediaItem)) {
			mPlayer.u(textureView);

			PlayerPool mPlayerPool3 = PlayerPool.INSTANCE;

			eb.k_2 mediaSourceFactory
				= (eb.k_2) PlayerPool.sourceFactory.getValue();

			ca.n0_2 mediaItem2 = inlineVideoPlayer.mediaItem;
			if (mediaItem2 != null) {
				eb.a_2 mediaSource = mediaSourceFactory
					.a(mediaItem2);

				bh.e_2.s(mediaSource, "ExoPlayerProvider.defaul\u2026ateMediaSource(mediaItem)");

				mPlayer.a(mediaSource);
				mPlayer.k();

				long j = inlineVideoPlayer.startPosition;
				// Only a positive startPosition leads to a call to e. With 0 or less, e is not
				// called.
				if (j > 0) {
					mPlayer2.e(mPlayer2.l(), j);
				}

				mPlayer.b();
			} else {
				bh.e_2.C0("mediaItem");
				throw null;
			}
		}

		mPlayer2.n(true);

		// exoPlayer is assigned last, so it stays unchanged if any earlier step throws.
		inlineVideoPlayer.exoPlayer = mPlayer;

		return bm.y_2.a;
	}
}
