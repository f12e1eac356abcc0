/*
 * Shares video players between inline ads through the static playerChannel. releasePlayer offers a
 * finished player to it, PlayerSetupCoroutine reads from it before building a new player, and
 * onLowMemory and onTrimMemory release whatever it holds. playerFactory and sourceFactory come
 * from ServiceFactory and are read by the setup and preload coroutines.
 */
package app.ads.inline;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import ca.i1_2;
import ud.l1_2;
import reflect.runtime.t1_2;

public final class PlayerPool implements PlayerProvider, ComponentCallbacks2 {

	public static final PlayerPool INSTANCE = new PlayerPool();

	public static final ip.g_2 playerChannel = bh.e_2.c(1,
		ip.a_2.DROP_LATEST, ReleaseLambda.RELEASER);

	public static final bm.n_2 playerFactory
		= androidx.work.h0_2.f0(ServiceFactory.cacheFactory);

	public static final bm.n_2 sourceFactory
		= androidx.work.h0_2.f0(ServiceFactory.dataSourceFactory);

	public static final PlayerFactoryProvider playerCreator = PlayerFactoryProvider.FACTORY;

	public final void releasePlayer(ca.o_2 player) {
		ip.x_2 mChannel = playerChannel;
		Object result = mChannel.p(player);

		Object channelResult;

		// If the first result from p is anything other than an ip.m_2, the method ends without
		// releasing the player.
		if (!(result instanceof ip.m_2)) {
			bm.y_2 unit = (bm.y_2) result;

			channelResult = bm.y_2.a;
		} else {
			// Fall back to a blocking send
			channelResult = ((ip.n_2) l1_2.j0(fm.k_2.a, new ip.p_2(mChannel, player, null))).a;
		}

		// The player is released only when both the first attempt and the blocking fallback
		// returned ip.m_2.
		if (!(channelResult instanceof ip.m_2)) {
			return;
		}

		ip.n_2.a(channelResult);
		player.release();
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		bh.e_2.t(configuration, "newConfig");
	}

	@Override
	public final void onLowMemory() {
		ip.g_2 mChannel = playerChannel;

		Throwable th = null;
		try {
			i1_2 mPlayer = (ca.o_2) ip.n_2.b(mChannel.g());
			if (mPlayer != null) {
				mPlayer.release();
			}

		} catch (Throwable th2) {
			try {
				th = th2;
				throw th2;
			} finally {
				t1_2.o(mChannel, th);
			}
		}
		t1_2.o(mChannel, null);
	}

	@Override
	public final void onTrimMemory(int i) {
		onLowMemory();
	}
}
